/*
 * Pairs a point place's cluster item with the Circle that marks its area.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import com.google.android.gms.maps.model.Circle;

import org.jetbrains.annotations.NotNull;

public class PointPlaceSymbol extends PlaceSymbol<PlaceClusterItem, Circle> {
    public PointPlaceSymbol(@NotNull PlaceClusterItem marker, @NotNull Circle area) {
        super(marker, area);
    }
}
