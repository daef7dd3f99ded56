/*
 * Abstract base for push payloads that stores the PushType given at construction and makes
 * subclasses Serializable.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

import java.io.Serializable;

/**
 * Данные входящего пуш-уведомления
 */
public abstract class PushData implements Serializable {
    private PushType type;

    public PushData(PushType type) {
        this.type = type;
    }

    public PushType getType() {
        return type;
    }
}
