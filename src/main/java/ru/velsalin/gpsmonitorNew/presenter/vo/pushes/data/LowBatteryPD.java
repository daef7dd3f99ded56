package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

/**
 * Данные для пуша тревоги низкого заряда батареи
 */
public class LowBatteryPD extends AlarmPD {
    /**
     * Keep this value stable: changing it breaks deserializing earlier serialized instances.
     */
    public static final long serialVersionUID = 2018040505L;

    public LowBatteryPD(PushType type, Long deviceId, String deviceName, String deviceImgLink) {
        super(type, deviceId, deviceName, deviceImgLink);
    }
}
