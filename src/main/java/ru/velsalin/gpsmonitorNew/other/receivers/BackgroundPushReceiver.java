package ru.velsalin.gpsmonitorNew.other.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.other.NotificationChannelType;
import ru.velsalin.gpsmonitorNew.other.helpers.AudioSettingsHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.BackgroundWorkHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.helpers.SettingsHelper;
import ru.velsalin.gpsmonitorNew.other.services.EmergencyLocationService;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.Push;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.GroupServicePD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.MessagePD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushData;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.SetSettingsPD;
import ru.velsalin.gpsmonitorNew.view.MainActivity;

/**
 * Обработка пушей, пока MainActivity не на экране: уведомление в шторке или действие без UI.
 * MainActivity выключает этот компонент в onResume и включает в onPause.
 */
public class BackgroundPushReceiver extends BroadcastReceiver {

    @Inject
    LocationHelper locationHelper;

    public BackgroundPushReceiver() {
        App.getComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MyLog.i(getLogTag(), "onReceive()");

        // While MainActivity is in front its ForegroundPushReceiver handles the push.
        ComponentName componentName = new ComponentName(context, BackgroundPushReceiver.class);
        if (context.getPackageManager().getComponentEnabledSetting(componentName)
                == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null || !(extras.getSerializable(Const.EXTRA_PUSH) instanceof Push)) {
            MyLog.e(getLogTag(), "Push does not exist in extras");
            return;
        }
        Push push = (Push) extras.getSerializable(Const.EXTRA_PUSH);
        Serializable dataMap = extras.getSerializable(Const.EXTRA_PUSH_DATA);

        // The same split as MainActivity.handlePush: what has a banner there gets a notification
        // here, the rest is done at once.
        if (push.getNotification() != null) {
            showNotification(context, push, dataMap);
        } else if (push.getData() != null) {
            PushData data = push.getData();
            MyLog.i(getLogTag(), "Handle " + data.getType() + " push");
            switch (data.getType()) {
                case CHANGE_PLACE: {
                    if (TrayPrefs.isSleepInFence(context)) {
                        BackgroundWorkHelper.setUpdateFenceListJob(context);
                    }
                }
                break;
                case GROUP_SERVICE: {
                    showNotification(context, push, dataMap);
                }
                break;
                case SET_SETTINGS: {
                    SetSettingsPD setSettingsPD = (SetSettingsPD) data;
                    SettingsHelper.save(context, setSettingsPD.getLocationMechanism(), setSettingsPD.getLocationProvider(),
                            setSettingsPD.getPeriodW(), setSettingsPD.getPeriodI(), setSettingsPD.getPeriodM(),
                            setSettingsPD.getAccuracy(), setSettingsPD.getSettingList());
                }
                break;
                case SOUND_ON: {
                    AudioSettingsHelper.soundOn(context);
                }
                break;
                case START_SEND_GPS: {
                    TrayPrefs.setLastLocationToSend(context, null);
                    if (!TrayPrefs.isGpsDisabled(context)) {
                        EmergencyLocationService.start(context);
                    }
                }
                break;
            }
        }
    }

    /**
     * Tapping the notification opens MainActivity with the push's data as string extras, which it
     * maps and opens once my device is loaded.
     */
    private void showNotification(Context context, Push push, Serializable dataMap) {
        PushType type = push.getData() != null ? push.getData().getType() : PushType.UNKNOWN;

        String title = null;
        String text = null;
        if (push.getNotification() != null) {
            title = push.getNotification().getTitle();
            text = push.getNotification().getBody();
        } else if (push.getData() instanceof GroupServicePD) {
            GroupServicePD groupServicePD = (GroupServicePD) push.getData();
            title = groupServicePD.getGroupName();
            text = groupServicePD.getText();
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.app_name);
        }

        Intent starter = new Intent(context, MainActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (dataMap instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) dataMap).entrySet()) {
                starter.putExtra(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        int requestCode = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, starter, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannel(push).getId())
                .setSmallIcon(R.drawable.small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon))
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis());

        // Each push gets its own notification; the tag keeps them apart from the service ids.
        NotificationManagerCompat.from(context).notify(type.name(), requestCode, builder.build());
    }

    private NotificationChannelType getChannel(Push push) {
        PushType type = push.getData() != null ? push.getData().getType() : PushType.UNKNOWN;
        switch (type) {
            case MESSAGE:
                return ((MessagePD) push.getData()).getGroupId() != null
                        ? NotificationChannelType.GROUP_MESSAGE : NotificationChannelType.DEVICE_MESSAGE;
            case GROUP_SERVICE:
                return NotificationChannelType.GROUP_SERVICE_MESSAGE;
            case CONFIRM_PERMISSIONS:
            case PERMISSIONS_GRANTED:
                return NotificationChannelType.MANAGE_PERMISSIONS;
            case ALARM_SOS:
                return NotificationChannelType.ALARM_SOS;
            case ALARM_LOW_BATTERY:
                return NotificationChannelType.ALARM_BATTERY;
            case ALARM_FENCE_IN:
                return NotificationChannelType.ALARM_FENCE_IN;
            case ALARM_FENCE_OUT:
                return NotificationChannelType.ALARM_FENCE_OUT;
            default:
                return NotificationChannelType.SERVICE;
        }
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
