/*
 * Holds one recorded track point as a serializable value, together with display data derived from
 * its neighbours: a colour, a bearing to the next point and the distance from the previous one.
 * map turns a list of located records into these points and skips records without coordinates. A
 * second pass then fills in bearing and distance, so those fields are only set on points built by
 * map.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import android.graphics.Color;
import android.location.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.presenter.vo.IWithLocation;

public class DeviceMovie implements Serializable {

    private double latitude;
    private double longitude;
    /**
     * Metres back to the previous point as computed by map; it stays 0 for the first point.
     */
    private float distanceToPrev;
    /**
     * Bearing in degrees toward the next point. It is null for the last point and for any point
     * not built by map.
     */
    @Nullable
    private Float rotation;
    private long time;
    @Nullable
    private Long to;
    /**
     * Colour set by map; it stays 0 until then.
     */
    private int color = 0;

    private DeviceMovie(double latitude, double longitude, long time, @Nullable Long to) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.to = to;
    }

    @Nullable
    public static DeviceMovie newInstance(IWithLocation withLocation){
        // Returns null instead of a point when the record or either coordinate is missing, so
        // callers must check the result.
        if (withLocation == null) return null;

        if (withLocation.getLatitude() == null || withLocation.getLongitude() == null){
            return null;
        }

        return new DeviceMovie(
                withLocation.getLatitude(),
                withLocation.getLongitude(),
                withLocation.getTime(),
                withLocation.getTo()
        );
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }

    @Nullable
    public Long getTo() {
        return to;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Nullable
    public Float getRotation() {
        return rotation;
    }

    public void setRotation(@Nullable Float rotation) {
        this.rotation = rotation;
    }

    public float getDistanceToPrev() {
        return distanceToPrev;
    }

    public void setDistanceToPrev(float distanceToPrev) {
        this.distanceToPrev = distanceToPrev;
    }

    public static final List<DeviceMovie> map(List<? extends IWithLocation> withLocationList) {
        List<DeviceMovie> deviceMovieList = new ArrayList<>();
        for (int i = 0; i < withLocationList.size(); i++) {
            // The colour runs from blue at index 0 toward red, stepping by 255 / size with integer
            // division. With 4 records the step is 63, giving red 0, 63, 126, 189 and blue 255,
            // 192, 129, 66. The index counts every input record, including ones skipped below, and
            // the division only runs when the list is non-empty.
            int r = (255 / withLocationList.size()) * i;
            int g = 0;
            int b = 255 - ((255 / withLocationList.size()) * i);
            int color = Color.rgb(
                    r,
                    g,
                    b
            );
            IWithLocation withLocation = withLocationList.get(i);
            // Records without coordinates are dropped here, but their index has already advanced
            // the colour step.
            if (withLocation.getLatitude() != null && withLocation.getLongitude() != null) {
                DeviceMovie deviceMovie = DeviceMovie.newInstance(withLocation);
                if (deviceMovie != null) {
                    deviceMovie.setColor(color);
                    deviceMovieList.add(deviceMovie);
                }
            }
        }
        // This pass walks the filtered list, so neighbours are adjacent kept points, not adjacent
        // input records.
        for (int i = 0; i < deviceMovieList.size(); i++) {
            DeviceMovie deviceMovie = deviceMovieList.get(i);
            if (i + 1 < deviceMovieList.size()) {
                // The Location objects are only used for their bearing and distance math; the
                // provider string is just a label.
                Location location1 = new Location("fused");
                location1.setLatitude(deviceMovie.getLatitude());
                location1.setLongitude(deviceMovie.getLongitude());
                DeviceMovie deviceMovie2 = deviceMovieList.get(i + 1);
                Location location2 = new Location("fused");
                location2.setLatitude(deviceMovie2.getLatitude());
                location2.setLongitude(deviceMovie2.getLongitude());
                // Bearing from this point to the next one; the last point keeps a null rotation.
                float rotation = location1.bearingTo(location2);
                deviceMovie.setRotation(rotation);
            }
            if (i - 1 >= 0) {
                Location location1 = new Location("fused");
                location1.setLatitude(deviceMovie.getLatitude());
                location1.setLongitude(deviceMovie.getLongitude());
                DeviceMovie deviceMovie2 = deviceMovieList.get(i - 1);
                Location location2 = new Location("fused");
                location2.setLatitude(deviceMovie2.getLatitude());
                location2.setLongitude(deviceMovie2.getLongitude());
                // Distance in metres back to the previous point; the first point keeps 0.
                float distance = location1.distanceTo(location2);
                deviceMovie.setDistanceToPrev(distance);
            }
        }
        return deviceMovieList;
    }

    /**
     * A fixed value, so Java serialization treats compatible versions of this class as the same.
     */
    public static final long serialVersionUID = 2018082101L;
}
