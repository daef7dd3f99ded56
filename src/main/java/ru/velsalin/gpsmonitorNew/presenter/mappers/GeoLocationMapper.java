/*
 * Converts a GeoLocationD into a GeoLocation by copying coordinates and accuracy, scaling times to
 * milliseconds and parsing optional network-info JSON with Gson. It has no @Inject constructor, so
 * callers create it with new.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import android.text.TextUtils;

import com.google.gson.Gson;

import ru.velsalin.gpsmonitorNew.model.dto.GeoLocationD;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.NetInfo;

import rx.functions.Func1;

public class GeoLocationMapper extends BaseMapper implements Func1<GeoLocationD,GeoLocation> {

    @Override
    public GeoLocation call(GeoLocationD geoLocationD) {
        if(geoLocationD==null) return null;
        GeoLocation geoLocation=new GeoLocation();
        geoLocation.setLatitude(geoLocationD.getLatitude());
        geoLocation.setLongitude(geoLocationD.getLongitude());
        geoLocation.setAccuracy(geoLocationD.getAccuracy());

        // seconds to milliseconds
        geoLocation.setTime(geoLocationD.getTime()*1000l);
        // The long literal makes the product long, so 1,500,000,000 seconds becomes
        // 1,500,000,000,000 ms instead of wrapping. A null end time leaves To unset.
        if (geoLocationD.getTo() != null) {
            geoLocation.setTo(geoLocationD.getTo()*1000l);
        }

        if(!TextUtils.isEmpty(geoLocationD.getNetInfoJson())) {

            // Malformed JSON makes Gson throw its JsonSyntaxException out of call.
            final Gson gson= new Gson();
            final NetInfo netInfo=gson.fromJson(geoLocationD.getNetInfoJson(),NetInfo.class);
            geoLocation.setNetInfo(netInfo);
        }

        return geoLocation;
    }
}
