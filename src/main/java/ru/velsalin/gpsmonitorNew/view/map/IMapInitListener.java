/*
 * Callback that receives the map view at two stages: once when it can be inserted and once when it
 * can be interacted with.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import android.view.View;

public interface IMapInitListener<MapViewT extends View> {
    void onMapReadyToInsert(MapViewT mapView);
    void onMapReadyToInteract(MapViewT mapView);
}
