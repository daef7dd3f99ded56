/*
 * Builds the summary shown for a map cluster. init binds the child views by id, so it must run
 * after the layout is inflated. It then sorts the cluster's items into four groups by their
 * reported type and shows one row per group that has members. The own-location row shows the
 * stored avatar, and the device, place and device-movie rows each show a formatted count. A row
 * whose group is empty is set to GONE, so it takes no space in the window.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.maps.android.clustering.Cluster;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;
import ru.velsalin.gpsmonitorNew.view.map.AbstractClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.DeviceClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovieClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.MyLocationClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.PlaceClusterItem;

public class ClusterInfoWindow extends LinearLayout {
    /**
     * These fields are filled by ButterKnife.bind inside init and stay null until it runs.
     */
    @BindView(R.id.my_location_container)
    ViewGroup myLocationContainer;
    @BindView(R.id.my_avatar_civ)
    CircleImageView myAvatarCIV;
    @BindView(R.id.devices_container)
    ViewGroup devicesContainer;
    @BindView(R.id.devices_count_view)
    TextView devicesCountView;
    @BindView(R.id.places_container)
    ViewGroup placesContainer;
    @BindView(R.id.places_count_view)
    TextView placesCountView;
    @BindView(R.id.device_movies_container)
    ViewGroup deviceMoviesContainer;
    @BindView(R.id.device_movies_count_view)
    TextView deviceMoviesCountView;

    public ClusterInfoWindow(Context context) {
        super(context);
    }

    public ClusterInfoWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClusterInfoWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClusterInfoWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads every cluster item once; an item whose type matches none of the four cases is skipped.
     */
    public void init(Cluster<AbstractClusterItem> cluster) {
        ButterKnife.bind(this);

        // Only one own-location item is kept; if several appear, the last one seen wins.
        MyLocationClusterItem myLocationClusterItem = null;
        List<DeviceClusterItem> deviceClusterItemList = new ArrayList<>();
        List<PlaceClusterItem> placeClusterItemList = new ArrayList<>();
        List<DeviceMovieClusterItem> deviceMovieClusterItemList = new ArrayList<>();
        for (AbstractClusterItem abstractClusterItem: cluster.getItems()) {
            // Each cast relies on getType agreeing with the item's concrete class; a mismatch
            // throws ClassCastException.
            switch (abstractClusterItem.getType()) {
                case MY_LOCATION:
                    myLocationClusterItem = (MyLocationClusterItem) abstractClusterItem;
                    break;
                case DEVICE:
                    deviceClusterItemList.add((DeviceClusterItem) abstractClusterItem);
                    break;
                case PLACE:
                    placeClusterItemList.add((PlaceClusterItem) abstractClusterItem);
                    break;
                case DEVICE_MOVIE:
                    deviceMovieClusterItemList.add((DeviceMovieClusterItem) abstractClusterItem);
                    break;
            }
        }

        if (myLocationClusterItem != null) {
            myLocationContainer.setVisibility(VISIBLE);

            // When no bitmap comes back, the avatar view keeps whatever image it already had.
            Bitmap bitmap = StorageHelper.getAvatarBitmap(null, getContext());
            if (bitmap != null) {
                myAvatarCIV.setImageBitmap(bitmap);
            }
        } else {
            myLocationContainer.setVisibility(GONE);
        }

        // Each group uses the same pattern: VISIBLE with a count when non-empty, otherwise GONE.
        if (!deviceClusterItemList.isEmpty()) {
            devicesContainer.setVisibility(VISIBLE);

            // The size is the format argument of the string resource; for example, three device
            // items produce devices_count_formatted with 3.
            devicesCountView.setText(getContext().getString(R.string.devices_count_formatted, deviceClusterItemList.size()));
        } else {
            devicesContainer.setVisibility(GONE);
        }

        if (!placeClusterItemList.isEmpty()) {
            placesContainer.setVisibility(VISIBLE);

            placesCountView.setText(getContext().getString(R.string.places_count_formatted, placeClusterItemList.size()));
        } else {
            placesContainer.setVisibility(GONE);
        }

        if (!deviceMovieClusterItemList.isEmpty()) {
            deviceMoviesContainer.setVisibility(VISIBLE);

            deviceMoviesCountView.setText(getContext().getString(R.string.device_movies_count_formatted, deviceMovieClusterItemList.size()));
        } else {
            deviceMoviesContainer.setVisibility(GONE);
        }
    }
}
