/*
 * Turns a Firebase RemoteMessage.Notification into the app's own PushNotification by copying each
 * field one to one, so the rest of the app can work with PushNotification instead of the Firebase
 * type. As an RxJava Func1 it can be passed directly to a map step, and its empty constructor is
 * marked @Inject so Dagger can create it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.notification;

import android.support.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.BaseMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.notification.PushNotification;

import rx.functions.Func1;

public class PushNotificationMapper extends BaseMapper implements Func1<RemoteMessage.Notification, PushNotification> {
    @Inject
    public PushNotificationMapper() {
    }

    @Nullable
    @Override
    public PushNotification call(RemoteMessage.Notification notification) {
        // Logging runs before anything is built and reads the notification, so a null argument
        // fails here with a NullPointerException.
        MyLog.d(getLogTag(), "Notification title: " + notification.getTitle() + " body: " + notification.getBody());
        // A new PushNotification is made on every call, and localization keys and arguments are
        // copied as they come, not resolved to text.
        PushNotification pushNotification = new PushNotification();
        pushNotification.setTag(notification.getTag());
        pushNotification.setTitle(notification.getTitle());
        pushNotification.setTitleLocalizationKey(notification.getTitleLocalizationKey());
        pushNotification.setTitleLocalizationArgs(notification.getTitleLocalizationArgs());
        pushNotification.setIcon(notification.getIcon());
        pushNotification.setBody(notification.getBody());
        pushNotification.setBodyLocalizationKey(notification.getBodyLocalizationKey());
        pushNotification.setBodyLocalizationArgs(notification.getBodyLocalizationArgs());
        pushNotification.setSound(notification.getSound());
        pushNotification.setColor(notification.getColor());
        pushNotification.setClickAction(notification.getClickAction());
        pushNotification.setLink(notification.getLink());
        return pushNotification;
    }

}
