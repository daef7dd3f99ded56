/*
 * Checks that a data map's "m" value resolves to PushType.CHANGE_PLACE and wraps that type in a
 * ChangePlacePD; no other key is read.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.ChangePlacePD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class ChangePlacePDMapper extends BasePDMapper implements Func1<Map<String, String>, ChangePlacePD> {

    @Inject
    public ChangePlacePDMapper(){}

    @Override
    public ChangePlacePD call(Map<String, String> map) {
        // A missing "m" and a value resolving to any other type both throw RuntimeException, so
        // callers must pass only matching maps here.
        String m = map.get("m");
        if (m == null) {
            throw new RuntimeException("m is null");
        }
        PushType type = PushType.getInstance(m);
        if (type != PushType.CHANGE_PLACE) {
            throw new RuntimeException("m is "+m);
        }
        return new ChangePlacePD(type);
    }
}
