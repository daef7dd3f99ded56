/*
 * Builds a Group from a GroupD: it copies id, name, description and minimum age, maps images and
 * place through their mappers synchronously, and decodes two attribute bit fields into enum lists
 * with Converter.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.GroupD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupAttribute;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupMyAttribute;
import ru.velsalin.gpsmonitorNew.presenter.vo.Img;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;

import rx.Observable;
import rx.functions.Func1;

public class GroupMapper extends BaseMapper implements Func1<GroupD,Group> {
    @Inject
    public GroupMapper() {
    }

    @Override
    public Group call(GroupD groupD) {
        // Null input gives null, and GroupListMapper keeps it as a null entry.
        if(groupD==null) return null;

        Group group=new Group();
        group.setId(groupD.getId());
        group.setName(groupD.getName());

        if(groupD.getImg()!=null) {

            final List<Img> imgs= Observable.just(groupD.getImg())
                    .map(new ImgMapper())
                    .toBlocking().first();

            // Images are added to the Group's existing list, not swapped in.
            group.getImgList().addAll(imgs);
        }
        // The base picture URL is prefixed only for a non-empty link; otherwise imageLink stays
        // unset.
        if(!TextUtils.isEmpty(groupD.getImageLink()))
            group.setImageLink(basePicUrl().concat(groupD.getImageLink()));

        if(groupD.getPlace()!=null) {
            final Place place= Observable.just(groupD.getPlace())
                    .map(new PlaceMapper()).toBlocking().first();
            group.setPlace(place);
        }

        // Each set bit selects the constant whose getIndex equals its position; for example, 6
        // selects indexes 1 and 2.
        final Converter<GroupAttribute> groupAttributeConverter=new Converter<>(GroupAttribute.values());
        group.setAttributes(groupAttributeConverter.getList(groupD.getAttributeBitFields()));

        final Converter<GroupMyAttribute> groupMyAttributeConverter=new Converter<>(GroupMyAttribute.values());
        group.setMyAttributes(groupMyAttributeConverter.getList(groupD.getMyAttributeBitFields()));

        group.setDescription(groupD.getDescription());
        group.setMinAge(groupD.getMinAge());

        return group;
    }
}
