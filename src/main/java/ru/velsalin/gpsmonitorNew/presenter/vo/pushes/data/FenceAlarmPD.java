package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

/**
 * Данные для пуша о входе устройства в место или выходе из него; тип говорит, что из двух
 */
public class FenceAlarmPD extends AlarmPD {

    public static final long serialVersionUID = 2018040506L;

    private Long placeId;
    private String placeName;

    public FenceAlarmPD(PushType type, Long deviceId, String deviceName, String deviceImgLink) {
        super(type, deviceId, deviceName, deviceImgLink);
    }

    public Long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Long placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
