/*
 * Turns a Wi-Fi scan result or the current connection into a MAC address plus signal record for
 * Gson output. Both map overloads return null for null input or an empty BSSID. They strip colons
 * from the BSSID and take signal strength in dBm.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class WifiStationInfo implements Serializable {
    @Expose
    @SerializedName("mac")
    private String macAddress;
    @Expose
    @SerializedName("ss")
    private int signalStrength;

    private WifiStationInfo(String macAddress, int signalStrength) {
        this.macAddress = macAddress;
        this.signalStrength = signalStrength;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public static @Nullable
    WifiStationInfo map(@Nullable ScanResult scanResult) {
        if (scanResult == null) {
            return null;
        }
        if (TextUtils.isEmpty(scanResult.BSSID)) {
            return null;
        }
        // Only colons are removed, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"; any other
        // separator would remain.
        String mac = scanResult.BSSID.replaceAll("[:]", "");
        return new WifiStationInfo(mac, scanResult.level);
    }

    public static @Nullable
    WifiStationInfo map(@Nullable WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return null;
        }
        if (TextUtils.isEmpty(wifiInfo.getBSSID())) {
            return null;
        }
        String mac = wifiInfo.getBSSID().replaceAll("[:]", "");
        // getRssi gives the currently connected access point's signal, unlike a scan result's
        // level.
        return new WifiStationInfo(mac, wifiInfo.getRssi());
    }
}
