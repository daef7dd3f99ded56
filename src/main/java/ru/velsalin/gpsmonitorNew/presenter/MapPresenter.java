/*
 * Declares the map screen's actions: fetching Movies for one device over a dateStart to dateEnd
 * range or for today, fetching the user's own Movies by ModelType, and deleting or displaying a
 * tracking place.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.ImageButton;
import android.widget.ProgressBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ModelType;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;
import ru.velsalin.gpsmonitorNew.view.adapters.TrackingPlaceListAdapter;

public interface MapPresenter {

    void getTodayMovies(@NotNull Device device,  ImageButton button, ProgressBar indicator);

    /**
     * The adapter may be null, so callers can request a deletion when no list adapter exists.
     */
    void deleteTrackingPlace(long trackingPlaceId, @Nullable TrackingPlaceListAdapter adapter);

    void displayTrackingPlace(TrackingPlace place);

    void getMovies(@NotNull Device device, long dateStart, long dateEnd);

    void getMyMovies(ModelType modelType, long dateStart, long dateEnd);
}
