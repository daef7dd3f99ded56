package ru.velsalin.gpsmonitorNew.model.datatypes;

/**
 * A boolean that the server sends either as 0/1 or as true/false (see ApiModule.IntBooleanJson).
 */
public class IntBoolean {

    private final boolean value;

    public IntBoolean(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
