package ru.velsalin.gpsmonitorNew.other.helpers;

import android.content.Context;
import android.util.Log;

/**
 * The app's logger. It writes to logcat only after createInstance, which App calls in debug
 * builds; before that every call does nothing.
 */
public class MyLog {

    private static MyLog instance;

    private final String appTag;

    private MyLog(Context context) {
        appTag = context.getPackageName();
    }

    public static void createInstance(Context context) {
        instance = new MyLog(context);
    }

    public static void d(String tag, String msg) {
        if (instance != null) Log.d(instance.appTag, tag + ": " + msg);
    }

    public static void i(String tag, String msg) {
        if (instance != null) Log.i(instance.appTag, tag + ": " + msg);
    }

    public static void w(String tag, String msg) {
        if (instance != null) Log.w(instance.appTag, tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        if (instance != null) Log.e(instance.appTag, tag + ": " + msg);
    }
}
