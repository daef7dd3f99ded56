/*
 * Maps a list of server contact DTOs to an ArrayList of ServerContact view objects through
 * ServerContactMapper, preserving order.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.ServerContactD;
import ru.velsalin.gpsmonitorNew.presenter.vo.ServerContact;

import rx.Observable;
import rx.functions.Func1;

public class ServerContactListMapper extends BaseMapper implements Func1<List<ServerContactD>, ArrayList<ServerContact>> {

    @Inject
    public ServerContactListMapper() {
    }

    @Override
    public ArrayList<ServerContact> call(List<ServerContactD> serverContactDS) {
        if (serverContactDS == null) return null;
        // A contact without a device makes ServerContactMapper throw, and that exception ends the
        // whole conversion, so no partial list is returned.
        return Observable.from(serverContactDS).map(new ServerContactMapper()).toList()
            .map(ArrayList::new).toBlocking().first();
    }
}
