package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * The server's answer to uploaded locations: whether it wants the GPS position sent now.
 */
public class SendLocationResult {

    private boolean needSendGPS;

    public boolean isNeedSendGPS() {
        return needSendGPS;
    }

    public void setNeedSendGPS(boolean needSendGPS) {
        this.needSendGPS = needSendGPS;
    }
}
