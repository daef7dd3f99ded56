/*
 * Map actions a page can offer on top of Page. They show a device or place, show a device's movie
 * list or today's movies, mark the current movie, and report the map's current height.
 * showDeviceMovies accepts a Nullable device, unlike the other device parameters.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;

public interface PageWithMap {
    void showDevice(@NotNull Device device);

    void showPlace(@NotNull Place place);

    void showDeviceMovies(@Nullable Device device, List<DeviceMovie> list);

    void showTodayDeviceMovies(@NotNull Device device);

    void showCurrentDeviceMovie(DeviceMovie currentMovie);

    int getCurrentMapHeight();
}
