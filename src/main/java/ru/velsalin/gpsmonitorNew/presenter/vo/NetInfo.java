/*
 * Collects the cell tower and Wi-Fi station observations in two lists. Gson reads and writes them
 * under the keys cells and wifi, and the Expose marks keep them included.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The cell towers and Wi-Fi stations seen with a location fix; stored and sent as JSON.
 */
public class NetInfo {

    @Expose
    @SerializedName("cells")
    private List<TowerCellInfo> towerCellInfoList = new ArrayList<>();

    @Expose
    @SerializedName("wifi")
    private List<WifiStationInfo> wifiStationInfoList = new ArrayList<>();

    public List<TowerCellInfo> getTowerCellInfoList() {
        return towerCellInfoList;
    }

    public List<WifiStationInfo> getWifiStationInfoList() {
        return wifiStationInfoList;
    }

    /**
     * Returns true only when both lists are null or empty. The null checks cover a list left null,
     * for example by deserialization.
     */
    public boolean isEmpty() {
        return (towerCellInfoList == null || towerCellInfoList.isEmpty())
                && (wifiStationInfoList == null || wifiStationInfoList.isEmpty());
    }
}
