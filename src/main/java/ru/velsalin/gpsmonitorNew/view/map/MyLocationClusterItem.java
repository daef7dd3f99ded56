/*
 * Holds a Location and a title for this device's map item, tagged MY_LOCATION so that a renderer
 * switching on the type can tell it apart; the avatar is set later.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This device's own position on the map.
 */
public class MyLocationClusterItem extends AbstractClusterItem {

    @NotNull
    private Location location;
    private String title;
    /**
     * My avatar; null until setBitmap is called with one.
     */
    @Nullable
    private Bitmap bitmap;

    public MyLocationClusterItem(@NotNull Location location, String title) {
        super(ClusterItemType.MY_LOCATION);
        this.location = location;
        this.title = title;
    }

    /**
     * A new LatLng is built from the stored Location at each call, so the position follows
     * whatever that object holds.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * No snippet is shown for this item.
     */
    @Override
    public String getSnippet() {
        return null;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
