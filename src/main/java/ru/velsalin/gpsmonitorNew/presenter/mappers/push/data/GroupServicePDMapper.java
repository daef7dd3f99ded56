/*
 * Converts a data map whose "m" resolves to PushType.GROUP_SERVICE into a GroupServicePD holding
 * the message id, text and group id, name and image link. Any other or missing type throws
 * RuntimeException.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.GroupServicePD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class GroupServicePDMapper extends BasePDMapper implements Func1<Map<String, String>, GroupServicePD> {

    @Inject
    public GroupServicePDMapper(){}

    @Override
    public GroupServicePD call(Map<String, String> map) {
        String m = map.get("m");
        if (m == null) {
            throw new RuntimeException("m is null");
        }
        PushType type = PushType.getInstance(m);
        if (type == PushType.GROUP_SERVICE) {
            // Id and text go to the constructor and group fields follow; no device keys are read
            // for this type.
            GroupServicePD groupServicePD = new GroupServicePD(type, getId(map), getText(map));
            groupServicePD.setGroupId(getGroupId(map));
            groupServicePD.setGroupName(getGroupName(map));
            groupServicePD.setGroupImgLink(getGroupImgLink(map));
            return groupServicePD;
        } else {
            throw new RuntimeException("m is "+m);
        }

    }
}
