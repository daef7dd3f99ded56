/*
 * Cluster item of type DEVICE_MOVIE for one track point. It is placed at the point's coordinates
 * and titled with the point's time formatted as a full date. It also keeps the owning device,
 * which may be null, and the point's index, and returns both unchanged.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

public class DeviceMovieClusterItem extends AbstractClusterItem {

    @Nullable
    private Device device;
    @NotNull
    private DeviceMovie deviceMovie;
    /**
     * Position of this point in its track as given by the creator; nothing here checks it.
     */
    private int index;

    public DeviceMovieClusterItem(@Nullable Device device, @NotNull DeviceMovie deviceMovie, int index) {
        super(ClusterItemType.DEVICE_MOVIE);
        this.device = device;
        this.deviceMovie = deviceMovie;
        this.index = index;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(deviceMovie.getLatitude(), deviceMovie.getLongitude());
    }

    @Override
    public String getTitle() {
        // The point time is taken as epoch milliseconds, the unit java.util.Date expects.
        final Date date = new Date(deviceMovie.getTime());
        return DateFormatter.getInstance().formatFull(date);
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Nullable
    public Device getDevice() {
        return device;
    }

    @NotNull
    public DeviceMovie getDeviceMovie() {
        return deviceMovie;
    }

    public int getIndex() {
        return index;
    }
}
