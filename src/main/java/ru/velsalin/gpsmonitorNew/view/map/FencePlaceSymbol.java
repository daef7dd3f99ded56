/*
 * Pairs a fence place's cluster item with the Polygon that marks its area.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import com.google.android.gms.maps.model.Polygon;

import org.jetbrains.annotations.NotNull;

public class FencePlaceSymbol extends PlaceSymbol<PlaceClusterItem, Polygon> {
    public FencePlaceSymbol(@NotNull PlaceClusterItem marker, @NotNull Polygon area) {
        super(marker, area);
    }
}
