package ru.velsalin.gpsmonitorNew.other;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * The id of this app installation, sent to the server as the device's own id. Firebase keeps it
 * stable until the app data is cleared.
 */
public class DeviceId {

    public static String get() {
        return FirebaseInstanceId.getInstance().getId();
    }
}
