/*
 * Builds a presenter Device from a DeviceD by copying plain fields and prefixing the image link
 * with the base picture URL. Nested parts go to ImgMapper, GeoLocationMapper and
 * TrackingPlaceListMapper, each run synchronously on the calling thread through
 * toBlocking().first(). Four int bit fields (status, permissions, settings and alarms) are decoded
 * into enum lists by a Converter over each enum's values().
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Alarm;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceStatus;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.Img;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationMechanism;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationProvider;
import ru.velsalin.gpsmonitorNew.presenter.vo.MySetting;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;
import ru.velsalin.gpsmonitorNew.view.map.MapProvider;

import rx.Observable;
import rx.functions.Func1;

public class DeviceMapper extends BaseMapper implements Func1<DeviceD,Device> {
    @Inject
    public DeviceMapper() {
    }

    @Override
    public Device call(DeviceD deviceD) {
        // A null DeviceD gives null, which DeviceListMapper passes through as a null entry.
        if(deviceD==null) return null;

        Device device=new Device();
        device.setLookupKey(deviceD.getLookupKey());
        device.setId(deviceD.getId());
        device.setName(deviceD.getName());

        if(deviceD.getImg()!=null){
            final List<Img> imgs= Observable.just(deviceD.getImg())
                    .map(new ImgMapper())
                    .toBlocking().first();

            // Images are appended to the list the new Device already holds rather than replacing
            // it.
            device.getImgList().addAll(imgs);
        }
        // An empty or null link leaves imageLink unset instead of producing a bare base URL.
        if(!TextUtils.isEmpty(deviceD.getImageLink())) {
            device.setImageLink(basePicUrl().concat(deviceD.getImageLink()));
        }

        // The map provider is parsed only when a name is present; otherwise the Device keeps its
        // default.
        if(!TextUtils.isEmpty(deviceD.getMapProvider())) {
            final MapProvider provider = MapProvider.parse(deviceD.getMapProvider());
            device.setMapProvider(provider);
        }
        device.setPhone(deviceD.getPhone());

        // A set bit at an enum constant's getIndex puts that constant in the list. For example, 9
        // (bits 0 and 3) yields the constants with indexes 0 and 3.
        final Converter<DeviceStatus> deviceStatusesConverter=new Converter<>(DeviceStatus.values());
        device.setStatusList(deviceStatusesConverter.getList(deviceD.getStatusBitFields()));

        if(deviceD.getLocation()!=null) {

            // GeoLocationMapper converts the time fields from seconds to milliseconds.
            final GeoLocation geoLocation= Observable.just(deviceD.getLocation())
                        .map(new GeoLocationMapper()).toBlocking().first();
            device.setLocation(geoLocation);
        }

        final Converter<Permission> permissionConverter=new Converter<>(Permission.values());
        device.setPermissions(permissionConverter.getList(deviceD.getPermissionBitFields()));

        final Converter<MySetting> mySettingConverter=new Converter<>(MySetting.values());
        device.setSettingList(mySettingConverter.getList(deviceD.getSettingBitFields()));

        // Fence points are set only for a non-empty list, so an empty one leaves the Device's own
        // value in place.
        if(deviceD.getFencePoints()!=null && !deviceD.getFencePoints().isEmpty()) {
            final List<GeoLocation> fencePoints = Observable.from(deviceD.getFencePoints())
                    .map(new GeoLocationMapper())
                    .toList().map(ArrayList::new).toBlocking().first();
            device.setFencePoints(fencePoints);
        }

        final Converter<Alarm> alarmConverter = new Converter<>(Alarm.values());
        device.setAlarms(alarmConverter.getList(deviceD.getAlarmBitFields()));

        device.setInFence(deviceD.isInFence());
        if(deviceD.getTrackingPlaceDS()!=null) {
            final List<TrackingPlace> trackingPlaces= Observable.just(deviceD.getTrackingPlaceDS())
                    .map(new TrackingPlaceListMapper()).toBlocking().first();

            device.setTrackingPlaceList(trackingPlaces);
        }

        // The mechanism and provider strings are passed to parse even when absent. The period and
        // accuracy Integers are copied as they are and may be null.
        LocationMechanism locationMechanism = LocationMechanism.parse(deviceD.getMechanism());
        LocationProvider locationProvider = LocationProvider.parse(deviceD.getProvider());

        Integer periodW = deviceD.getPeriodW();
        Integer periodI = deviceD.getPeriodI();
        Integer periodM = deviceD.getPeriodM();
        Integer accuracy = deviceD.getAccuracy();

        device.setLocationMechanism(locationMechanism);
        device.setLocationProvider(locationProvider);
        device.setPeriodW(periodW);
        device.setPeriodI(periodI);
        device.setPeriodM(periodM);
        device.setAccuracy(accuracy);
        return device;
    }
}
