/*
 * Abstract holder that pairs marker options with area options for a place. PointPlaceSymbolOptions
 * uses CircleOptions and FencePlaceSymbolOptions uses PolygonOptions, and both use a
 * PlaceClusterItem as the marker part.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import org.jetbrains.annotations.NotNull;

public abstract class PlaceSymbolOptions<MarkerOptionsT, AreaOptionsT> {

    @NotNull
    private MarkerOptionsT markerOptions;
    @NotNull
    private AreaOptionsT areaOptions;

    public PlaceSymbolOptions(@NotNull MarkerOptionsT markerOptions, @NotNull AreaOptionsT areaOptions) {
        this.markerOptions = markerOptions;
        this.areaOptions = areaOptions;
    }

    @NotNull
    public MarkerOptionsT getMarkerOptions() {
        return markerOptions;
    }

    @NotNull
    public AreaOptionsT getAreaOptions() {
        return areaOptions;
    }
}
