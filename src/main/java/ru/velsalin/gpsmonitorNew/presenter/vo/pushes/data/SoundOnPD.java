/*
 * Payload for a push that switches sound on and carries only its type.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

/**
 * Уведомление включения звука на устройстве
 */
public class SoundOnPD extends PushData {
    public static final long serialVersionUID = 2018060902L;

    public SoundOnPD(PushType type) {
        super(type);
    }
}
