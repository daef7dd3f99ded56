package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * Не известный тип объекта.
 */
public class UnknownInput extends Input {
    /**
     * Always reports Type.UNKNOWN through the Input constructor.
     */
    public UnknownInput() {
        super(Type.UNKNOWN);
    }
}
