package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

/**
 * Данные для пуша о начале отправки GPS с устройства
 */
public class SendGpsPD extends PushData {
    /**
     * Keep this value stable: changing it breaks deserializing earlier serialized instances.
     */
    public static final long serialVersionUID = 2018040503L;

    public SendGpsPD(PushType type) {
        super(type);
    }
}
