/*
 * Turns one main-item record into a presentation MainItem that holds either a device or a group.
 * The device takes priority: when both are present, only the device is mapped and the group is
 * ignored. Otherwise the group goes through GroupMapper. A null record, or one with neither a
 * device nor a group, throws a RuntimeException.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.MainItemD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.MainItem;

import rx.Observable;
import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
public class MainItemMapper extends BaseMapper implements Func1<MainItemD, MainItem> {
    @Inject
    public MainItemMapper() {
    }

    @Override
    public MainItem call(MainItemD mainItemD) {

        if (mainItemD == null) throw new RuntimeException("Incorrect server response: mainItemD == null");

        MainItem mainItem = new MainItem();

        if (mainItemD.getDevice() != null) {
            // just, map and toBlocking().first() apply DeviceMapper exactly once on the calling
            // thread and return its result.
            Device device = Observable.just(mainItemD.getDevice())
                    .map(new DeviceMapper())
                    .toBlocking()
                    .first();

            mainItem.setDevice(device);
        } else if (mainItemD.getGroup() != null) {
            // Reached only when the device is null; the group is mapped the same way, with one
            // synchronous GroupMapper call.
            Group group = Observable.just(mainItemD.getGroup())
                    .map(new GroupMapper())
                    .toBlocking()
                    .first();

            mainItem.setGroup(group);
        } else throw new RuntimeException("Incorrect server response: mainItem does not contain either a device or a group");

        return mainItem;
    }
}
