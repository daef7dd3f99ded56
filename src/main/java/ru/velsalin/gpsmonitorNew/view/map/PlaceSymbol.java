/*
 * Holds a place's marker and area together. The subclasses fix the area type to Circle for point
 * places and to Polygon for fence places.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import org.jetbrains.annotations.NotNull;

public class PlaceSymbol<MarkerT, AreaT> {
    @NotNull
    private MarkerT marker;
    @NotNull
    private AreaT area;

    public PlaceSymbol(@NotNull MarkerT marker, @NotNull AreaT area) {
        this.marker = marker;
        this.area = area;
    }

    @NotNull
    public MarkerT getMarker() {
        return marker;
    }

    @NotNull
    public AreaT getArea() {
        return area;
    }
}
