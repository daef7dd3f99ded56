/*
 * Contract for a map backend, generic in its View type. It covers forwarding fragment lifecycle
 * events and showing the user's location, devices and places. It also covers stepping through a
 * device's track points, drawing a fence, and querying the map's centre and radius.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;

public interface IMapWrapper<MapViewT extends View> {

    /**
     * Readiness is reported through the listener, which is handed the map view.
     */
    void init(IMapInitListener<MapViewT> listener);

    void onFragmentStart();

    void onFragmentStop();

    void onFragmentResume();

    void onFragmentPause();

    void onFragmentLowMemory();
    void setMyLocation(@NotNull Location location);

    void addDevice(@NotNull Device device);

    void showDevice(@NotNull Device device);

    void addDeviceList(List<Device> deviceList);

    void setDeviceList(List<Device> deviceList);

    void showDeviceList(@NotNull List<Device> deviceList);

    void addPlace(@NotNull Place place);

    void showPlace(@NotNull Place place);

    void addPlaceList(List<Place> placeList);

    void setPlaceList(List<Place> placeList);

    void showMyLocation();

    void clearMyLocation();

    void clearDeviceList();

    void clearPlaceList();

    void clear();

    void showTodayDeviceMovies(@NotNull Device device);

    void showDeviceMoviesRoute();

    void clearDeviceMoviesRoute();

    /**
     * Takes an already built track, such as the result of DeviceMovie.map; the device may be null.
     */
    void showDeviceMovies(@Nullable Device device, List<DeviceMovie> deviceMovieList);

    /**
     * Together with canShowPrevMovie and canShowNextMovie, this lets a caller check state before
     * calling the step methods.
     */
    boolean isMoviesInitialized();

    void showCurrentMovie(boolean needCenter);

    void showNextMovie();

    void showPrevMovie();

    boolean canShowPrevMovie();

    boolean canShowNextMovie();

    void clearDeviceMovies();

    /**
     * The fence-drawing methods and getFenceLocationList together let a caller build and read a
     * list of fence points as Location values.
     */
    void startDrawingFence();

    void stopDrawingFence();

    void undoDrawingFence();

    void restartDrawingFence();

    List<Location> getFenceLocationList();

    Location getCurrentMapCenter();

    double getCurrentRadius(ViewGroup root);
}
