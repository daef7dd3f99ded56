/*
 * Enum with exactly two place modes, FENCE and POINT.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

public enum PlaceMode {
    FENCE, POINT
}
