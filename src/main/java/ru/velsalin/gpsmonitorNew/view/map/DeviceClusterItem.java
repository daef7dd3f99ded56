/*
 * Wraps a Device as a DEVICE cluster item. Its position and title are read from the device on each
 * call, and it also holds an optional bitmap that only outside code sets.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

public class DeviceClusterItem extends AbstractClusterItem {

    @NotNull
    private Device device;
    /**
     * Null until setBitmap is called; nothing in this class creates it.
     */
    @Nullable
    private Bitmap bitmap;

    public DeviceClusterItem(@NotNull Device device) {
        super(ClusterItemType.DEVICE);
        this.device = device;
    }

    @Override
    public LatLng getPosition() {
        // A device without a location yields a null position. The problem is logged and, when ACRA
        // is initialised, reported silently without crashing, so callers must handle null.
        if (device.getLocation() == null) {
            String message = "device " + device.getName() + " location is null";
            MyLog.e(getLogTag(), message);
            if (ACRA.isInitialised()){
                ACRA.getErrorReporter().handleSilentException(new Throwable(getLogTag() + ": " + message));
            }
            return null;
        }
        // The location is read again on every call rather than cached, so the position follows
        // whatever the device holds now.
        return new LatLng(device.getLocation().getLatitude(), device.getLocation().getLongitude());
    }

    @Override
    public String getTitle() {
        return device.getName();
    }

    @Override
    public String getSnippet() {
        return null;
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @NotNull
    public Device getDevice() {
        return device;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
