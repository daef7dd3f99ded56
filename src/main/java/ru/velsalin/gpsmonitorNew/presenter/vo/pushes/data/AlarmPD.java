package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

/**
 * Данные для пуша тревоги от устройства: устройство и, если известно, его положение
 */
public abstract class AlarmPD extends PushData {

    public static final long serialVersionUID = 2018040514L;

    private Long deviceId;
    private String deviceName;
    private String deviceImgLink;
    private Double latitude;
    private Double longitude;

    /**
     * The device fields are fixed here; the position stays null until its setters run.
     */
    public AlarmPD(PushType type, Long deviceId, String deviceName, String deviceImgLink) {
        super(type);
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceImgLink = deviceImgLink;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceImgLink() {
        return deviceImgLink;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
