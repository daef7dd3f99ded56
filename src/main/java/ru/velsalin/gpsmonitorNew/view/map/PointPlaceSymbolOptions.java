/*
 * Pairs a place's cluster item with CircleOptions for its area. It is the options counterpart of
 * PointPlaceSymbol.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import com.google.android.gms.maps.model.CircleOptions;

import org.jetbrains.annotations.NotNull;

public class PointPlaceSymbolOptions extends PlaceSymbolOptions<PlaceClusterItem, CircleOptions> {

    public PointPlaceSymbolOptions(@NotNull PlaceClusterItem markerOptions, @NotNull CircleOptions areaOptions) {
        super(markerOptions, areaOptions);
    }
}
