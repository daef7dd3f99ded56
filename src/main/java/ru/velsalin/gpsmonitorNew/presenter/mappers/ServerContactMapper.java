/*
 * Builds a ServerContact from a server contact DTO, copying phone and name and mapping the
 * required device through DeviceMapper.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.model.dto.ServerContactD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ServerContact;

import rx.Observable;
import rx.functions.Func1;

public class ServerContactMapper extends BaseMapper implements Func1<ServerContactD, ServerContact> {

    @Inject
    public ServerContactMapper() {
    }

    @Override
    public ServerContact call(ServerContactD serverContactD) {
        if (serverContactD == null) return null;
        ServerContact serverContact = new ServerContact();
        serverContact.setPhone(serverContactD.getPhone());
        serverContact.setName(serverContactD.getName());
        DeviceD deviceD = serverContactD.getDevice();
        // The device is mandatory here: a DTO without one raises a RuntimeException instead of
        // producing a contact with no device, while a null DTO itself just returns null.
        if (deviceD == null) throw new RuntimeException("Incorrect server response: contact without device");
        Device device = Observable.just(deviceD).map(new DeviceMapper()).toBlocking().first();
        serverContact.setDevice(device);
        return serverContact;
    }
}
