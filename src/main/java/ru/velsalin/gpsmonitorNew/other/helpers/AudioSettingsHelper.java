package ru.velsalin.gpsmonitorNew.other.helpers;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;

import ru.velsalin.gpsmonitorNew.model.Prefs;

/**
 * Настройки звука устройства
 */
public class AudioSettingsHelper {

    /**
     * Push «sound on»: the phone leaves silent or vibrate mode, the ring volume goes to its maximum
     * and the ringtone plays, so the phone can be found by ear.
     */
    public static void soundOn(Context context) {
        if (!Prefs.isSoundOn(context)) {
            MyLog.i(getLogTag(), "sound on is switched off");
            return;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            MyLog.e(getLogTag(), "audioManager is null");
            return;
        }
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        audioManager.setStreamVolume(AudioManager.STREAM_RING,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);

        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    private static String getLogTag() {
        return AudioSettingsHelper.class.getSimpleName();
    }
}
