/*
 * Names the two delivery flags, each tied to a fixed index through IWithIndex.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * Delivery state bits of a message.
 */
public enum MessageAttr implements IWithIndex {
    DELIVERED(0),
    READ(1);

    private final int index;

    MessageAttr(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return index;
    }
}
