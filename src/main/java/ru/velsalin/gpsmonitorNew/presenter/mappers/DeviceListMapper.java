/*
 * Maps a list of DeviceD to an ArrayList of Device by running each element through a new
 * DeviceMapper, synchronously and in order.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

import rx.Observable;
import rx.functions.Func1;

public class DeviceListMapper extends BaseMapper implements Func1<List<DeviceD>, ArrayList<Device>> {

    @Inject
    DeviceListMapper() {
    }

    @Override
    public ArrayList<Device> call(List<DeviceD> devices) {
        // A null list gives an empty list; null elements become null entries, since DeviceMapper
        // returns null for them.
        if (devices == null) return new ArrayList<>();
        return Observable.from(devices)
                .map(new DeviceMapper())
                .toList().map(ArrayList::new).toBlocking().first();
    }

}
