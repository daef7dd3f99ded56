/*
 * Builds the TrackingPlace value object from a TrackingPlaceD transfer object. It copies the id
 * and the fence flag, parses the schedule text and expands the alarm bit field through a Converter
 * over the Alarm constants. It also converts any nested place synchronously with PlaceMapper.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.TrackingPlaceD;
import ru.velsalin.gpsmonitorNew.other.exceptions.WrongFormatForParsingException;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Alarm;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.presenter.vo.Schedule;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;

import rx.Observable;
import rx.functions.Func1;

public class TrackingPlaceMapper extends BaseMapper implements Func1<TrackingPlaceD, TrackingPlace> {

    @Inject
    public TrackingPlaceMapper() {
    }

    @Override
    public TrackingPlace call(TrackingPlaceD trackingPlaceD) {
        // A null input gives null.
        if (trackingPlaceD == null) {
            return null;
        }

        TrackingPlace trackingPlace = new TrackingPlace();
        trackingPlace.setId(trackingPlaceD.getId());

        final boolean inFence = trackingPlaceD.getInFence() != 0;
        trackingPlace.setInFence(inFence);

        // An empty or null schedule string is skipped. When parsing fails, only a warning is
        // logged and the schedule stays unset, while mapping of the other fields carries on.
        if (!TextUtils.isEmpty(trackingPlaceD.getSchedule())) {
            try {
                trackingPlace.setSchedule(Schedule.parse(trackingPlaceD.getSchedule()));
            } catch (WrongFormatForParsingException ex) {
                // Logs the class name alone when the exception carries no message, which avoids
                // printing a trailing "null".
                if (ex.getMessage() != null) {
                    MyLog.w(getLogTag(), ex.getClass().getSimpleName() + ": " + ex.getMessage());
                } else {
                    MyLog.w(getLogTag(), ex.getClass().getSimpleName());
                }
            }
        }

        // The Converter is given every Alarm constant, and getList receives the raw bit-field
        // value to produce the alarm list.
        Converter<Alarm> converter = new Converter<>(Alarm.values());
        trackingPlace.setAlarmList(converter.getList(trackingPlaceD.getAlarmBitFields()));

        if (trackingPlaceD.getPlace() != null) {
            // Wraps the single place in an Observable only to apply PlaceMapper, then blocks to
            // take the result.
            Place place = Observable.just(trackingPlaceD.getPlace())
                .map(new PlaceMapper())
                .toBlocking().first();
            trackingPlace.setPlace(place);
        }

        return trackingPlace;
    }

}
