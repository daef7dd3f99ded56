/*
 * Maps a list of DialogD to an ArrayList of Dialog through a new DialogMapper per call,
 * synchronously and keeping order.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.DialogD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Dialog;

import rx.Observable;
import rx.functions.Func1;

public class DialogListMapper extends BaseMapper implements Func1<List<DialogD>, ArrayList<Dialog>> {
    @Inject
    public DialogListMapper() {
    }

    @Override
    public ArrayList<Dialog> call(List<DialogD> dialogs) {
        // Unlike DeviceListMapper, a null list gives null, not an empty list.
        if (dialogs == null) {
            return null;
        } else {
            // If any dialog has no correspondent, DialogMapper throws and the exception escapes
            // this call.
            return Observable.from(dialogs)
                    .map(new DialogMapper())
                    .toList().map(ArrayList::new).toBlocking().first();
        }
    }
}
