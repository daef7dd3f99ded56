/*
 * Builds a Dialog from a DialogD, mapping its correspondent (a group or a device) and its optional
 * last message through their own mappers, each run synchronously.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.DialogD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Dialog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.Message;

import rx.Observable;
import rx.functions.Func1;

public class DialogMapper extends BaseMapper implements Func1<DialogD,Dialog> {

    @Inject
    public DialogMapper() {
    }

    @Override
    public Dialog call(DialogD dialogD) {
        if(dialogD==null) return null;

        Dialog dialog=new Dialog();
        // The group wins when both are present, so the device is then ignored.
        if(dialogD.getGroup()!=null) {
            final Group group= Observable.just(dialogD.getGroup())
                    .map(new GroupMapper())
                    .toBlocking().first();
            dialog.setGroup(group);
        }
        else if(dialogD.getDevice()!=null) {
            // With neither group nor device, a RuntimeException is thrown; it also escapes
            // DialogListMapper and fails the whole list.
            final Device device= Observable.just(dialogD.getDevice())
                    .map(new DeviceMapper())
                    .toBlocking().first();
            dialog.setDevice(device);
        }
        else throw new RuntimeException("Incorrect server response: Dialog without correspondent");
        // A missing last message leaves it unset.
        if(dialogD.getLastMessage()!=null) {
            final Message message= Observable.just(dialogD.getLastMessage())
                    .map(new MessageMapper())
                    .toBlocking().first();
            dialog.setLastMessage(message);
        }
        return dialog;

    }
}
