/*
 * SOS alarm payload that passes the type and all device fields straight to AlarmPD.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

/**
 * Данные для пуша тревоги SOS
 */
public class SosAlarmPD extends AlarmPD {
    public static final long serialVersionUID = 2018040504L;

    public SosAlarmPD(PushType type, Long deviceId, String deviceName, String deviceImgLink) {
        super(type, deviceId, deviceName, deviceImgLink);
    }
}
