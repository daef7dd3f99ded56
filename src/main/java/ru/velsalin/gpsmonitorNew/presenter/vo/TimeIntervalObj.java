/*
 * Wraps each TimeInterval constant together with a Context so that toString yields the localized
 * label text. getTimeIntervalObjList builds one wrapper per constant in declaration order, and
 * getTimeInterval hands back the wrapped value.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TimeIntervalObj {
    private Context context;
    private TimeInterval timeInterval;

    /**
     * Private, so instances come only from getTimeIntervalObjList.
     */
    private TimeIntervalObj(Context context, TimeInterval timeInterval) {
        this.context = context;
        this.timeInterval = timeInterval;
    }

    public TimeInterval getTimeInterval() {
        return timeInterval;
    }

    @Override
    public String toString() {
        // The label is resolved on every call, so the wrapped Context must stay usable for as long
        // as the wrapper is displayed.
        return context.getString(timeInterval.getLabelResId());
    }

    public static List<TimeIntervalObj> getTimeIntervalObjList(Context context) {
        List<TimeIntervalObj> timeIntervalObjList = new ArrayList<>();
        for (TimeInterval timeInterval : TimeInterval.values()) {
            timeIntervalObjList.add(new TimeIntervalObj(context, timeInterval));
        }
        return timeIntervalObjList;
    }
}
