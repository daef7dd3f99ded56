package ru.velsalin.gpsmonitorNew.other.helpers;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.NetInfo;
import ru.velsalin.gpsmonitorNew.presenter.vo.TowerCellInfo;
import ru.velsalin.gpsmonitorNew.presenter.vo.WifiStationInfo;

/**
 * Сотовые вышки и точки Wi-Fi, которые сейчас видит устройство
 */
public class NetInfoHelper {

    /**
     * What cannot be read (no permission, no radio) is left out, so the result may be empty.
     */
    public static NetInfo getCurrentInfo(Context context) {
        NetInfo netInfo = new NetInfo();

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
                if (cellInfoList != null) {
                    for (CellInfo cellInfo : cellInfoList) {
                        TowerCellInfo towerCellInfo = TowerCellInfo.map(cellInfo);
                        if (towerCellInfo != null) {
                            netInfo.getTowerCellInfoList().add(towerCellInfo);
                        }
                    }
                }
            } catch (SecurityException e) {
                MyLog.e(getLogTag(), "cells: " + e.getMessage());
            }
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            try {
                List<ScanResult> scanResults = wifiManager.getScanResults();
                if (scanResults != null) {
                    for (ScanResult scanResult : scanResults) {
                        WifiStationInfo wifiStationInfo = WifiStationInfo.map(scanResult);
                        if (wifiStationInfo != null) {
                            netInfo.getWifiStationInfoList().add(wifiStationInfo);
                        }
                    }
                }
            } catch (SecurityException e) {
                MyLog.e(getLogTag(), "wifi: " + e.getMessage());
            }
        }

        return netInfo;
    }

    private static String getLogTag() {
        return NetInfoHelper.class.getSimpleName();
    }
}
