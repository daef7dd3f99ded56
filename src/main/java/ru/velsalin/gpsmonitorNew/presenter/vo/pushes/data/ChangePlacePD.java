/*
 * Push payload for a place change that carries only the push type it inherits from PushData.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

/**
 * Данные для пуша изменения местоположения
 */
public class ChangePlacePD extends PushData {
    public static final long serialVersionUID = 2019031801L;

    public ChangePlacePD(PushType type) {
        super(type);
    }
}
