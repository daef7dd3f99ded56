package ru.velsalin.gpsmonitorNew.other.fcm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.push.PushMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.Push;

/**
 * Приём пуш-уведомлений FCM. Каждое сообщение превращается в Push и рассылается действием
 * Const.HANDLE_PUSH_ACTION_NAME через LocalBroadcastManager, только внутри приложения: для
 * MainActivity.ForegroundPushReceiver и для BackgroundPushReceiver, которого регистрирует App.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        MyLog.i(getLogTag(), "onMessageReceived() from: " + remoteMessage.getFrom());

        Push push = new PushMapper().call(remoteMessage);

        Intent intent = new Intent(Const.HANDLE_PUSH_ACTION_NAME);
        intent.putExtra(Const.EXTRA_PUSH, push);
        // The raw data map goes along, so a notification tap can hand MainActivity the same
        // extras ("m" and the rest) that it maps at start.
        intent.putExtra(Const.EXTRA_PUSH_DATA, new HashMap<>(remoteMessage.getData()));

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
