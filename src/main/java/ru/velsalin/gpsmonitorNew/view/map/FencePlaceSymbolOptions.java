/*
 * Pairs a place's cluster item with the PolygonOptions for its fence shape. It is the options
 * counterpart of FencePlaceSymbol.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import com.google.android.gms.maps.model.PolygonOptions;

import org.jetbrains.annotations.NotNull;

public class FencePlaceSymbolOptions extends PlaceSymbolOptions<PlaceClusterItem, PolygonOptions> {
    public FencePlaceSymbolOptions(@NotNull PlaceClusterItem markerOptions, @NotNull PolygonOptions areaOptions) {
        super(markerOptions, areaOptions);
    }
}
