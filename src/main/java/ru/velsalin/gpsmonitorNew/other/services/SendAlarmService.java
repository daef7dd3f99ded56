package ru.velsalin.gpsmonitorNew.other.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Alarm;

import rx.Subscriber;

/**
 * Сервис отправки тревоги (SOS, низкий заряд) на сервер. Тревога приходит в extra "alarm".
 */
public class SendAlarmService extends Service {

    @Inject
    Context context;
    @Inject
    IModel model;
    @Inject
    FirebaseInstanceId firebaseInstanceId;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Alarm alarm = intent != null ? (Alarm) intent.getSerializableExtra("alarm") : null;
        if (alarm == null) {
            MyLog.e(getLogTag(), "alarm is null");
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        MyLog.i(getLogTag(), "send alarm " + alarm);
        // No device ids: the server sends it to every device that monitors this one. The alarm
        // goes under its server value.
        Map<String, String> params = new HashMap<>();
        params.put("alarm", context.getString(alarm.getValueResId()));
        model.sendAlarm("", params, DeviceId.get(), firebaseInstanceId.getToken())
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.e(getLogTag(), "send alarm error: " + e.getMessage());
                        stopSelf(startId);
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        MyLog.i(getLogTag(), "alarm sent: " + response.ok());
                    }
                });
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
