package ru.velsalin.gpsmonitorNew;

import android.app.AppComponentFactory;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android makes a manifest receiver when a broadcast for it arrives, in the app's process, whose
 * Application has been created by then; Robolectric makes them all before App.onCreate, and the
 * app's receivers take their fields from App's component in their constructors. This puts
 * Android's order back: each broadcast gets a new receiver of the manifest's class. Registered
 * for every test in robolectric.properties.
 */
@Implements(AppComponentFactory.class)
public class ManifestReceivers {
    @Implementation
    protected BroadcastReceiver instantiateReceiver(ClassLoader classLoader, String className, Intent intent) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                try {
                    ((BroadcastReceiver) classLoader.loadClass(className).getDeclaredConstructor().newInstance())
                            .onReceive(context, received);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
