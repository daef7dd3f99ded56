/*
 * Wraps a whole message map in an UnknownPDMapper result of type UNKNOWN, without checking "m" or
 * any other key.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.HashMap;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.UnknownPD;

import rx.functions.Func1;

/**
 * Accepts only a HashMap, which is why callers copy their map before passing it in.
 */
public class UnknownPDMapper extends BasePDMapper implements Func1<HashMap<String, String>, UnknownPD> {

    @Inject
    public UnknownPDMapper() {
    }

    @Override
    public UnknownPD call(HashMap<String, String> stringStringMap) {
        // The type is fixed to UNKNOWN whatever "m" holds, and the given map is attached as is.
        UnknownPD notification = new UnknownPD(PushType.UNKNOWN);
        notification.setMap(stringStringMap);
        return notification;
    }
}
