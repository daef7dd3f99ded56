/*
 * Extends the server envelope with a "send_gps" byte; status and ok() come from ApiResponse, and a
 * missing key leaves 0.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendLocationResultD extends ApiResponse{

    @Expose
    @SerializedName("send_gps")
    private byte needSendGps;

    public byte getNeedSendGps() {
        return needSendGps;
    }

    public void setNeedSendGps(byte needSendGps) {
        this.needSendGps = needSendGps;
    }
}
