/*
 * Converts an incoming Firebase RemoteMessage into a Push value. The notification part goes
 * through PushNotificationMapper and the data map goes through PushDataMapper. Each part is mapped
 * and stored only when the message returns a non-null value for it, so a Push may carry either
 * part, both or neither.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push;

import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.mappers.BaseMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.push.data.PushDataMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.push.notification.PushNotificationMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.Push;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushData;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.notification.PushNotification;

import rx.Observable;
import rx.functions.Func1;

public class PushMapper extends BaseMapper implements Func1<RemoteMessage, Push> {

    @Inject
    public PushMapper(){}

    @Override
    public Push call(RemoteMessage remoteMessage) {
        // Starts empty, so any part skipped below stays unset on the returned Push.
        Push push = new Push();
        if (remoteMessage.getNotification() != null) {
            // Observable.just emits its single value synchronously and toBlocking().first() waits
            // for the mapped result, so the inner mapper runs on the calling thread and an
            // exception it throws comes out of this call.
            PushNotification pushNotification = Observable.just((remoteMessage.getNotification()))
                    .map(new PushNotificationMapper())
                    .toBlocking()
                    .first();
            push.setNotification(pushNotification);
        }
        if (remoteMessage.getData() != null) {
            PushData pushData = Observable.just((remoteMessage.getData()))
                    .map(new PushDataMapper())
                    .toBlocking()
                    .first();
            push.setData(pushData);
        }
        return push;
    }
}
