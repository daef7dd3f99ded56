/*
 * Converts an Android CellInfo into a Gson-serializable record of one cell tower. map picks the
 * radio family by runtime type and fills one of two constructors. GSM, LTE and WCDMA set country,
 * network, area and cell codes plus signal strength in dBm. CDMA sets base-station coordinates and
 * network and system identifiers instead. Fields a branch does not set stay null, and Gson leaves
 * null fields out of the JSON unless serializeNulls is enabled.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class TowerCellInfo {
    @Expose
    @SerializedName("radioType")
    private String radioType;
    @Expose
    @SerializedName("MCC")
    private @Nullable
    Integer mobileCountryCode;
    @Expose
    @SerializedName("MNC")
    private @Nullable
    Integer mobileNetworkCode;
    /**
     * For LTE this slot carries the tracking area code rather than a location area code.
     */
    @Expose
    @SerializedName("LAC")
    private @Nullable
    Integer locationAreaCode;
    /**
     * Holds the WCDMA primary scrambling code or the LTE physical cell id; null for GSM and CDMA.
     */
    @Expose
    @SerializedName("psc")
    private @Nullable
    Integer psc;
    @Expose
    @SerializedName("id")
    private @Nullable
    Integer cellId;
    /**
     * Set only on the CDMA path, as the raw integer CellIdentityCdma reports, not converted to
     * degrees.
     */
    @Expose
    @SerializedName("lat")
    private @Nullable
    Integer latitude;
    @Expose
    @SerializedName("long")
    private @Nullable
    Integer longitude;
    @Expose
    @SerializedName("net_id")
    private @Nullable
    Integer networkId;
    @Expose
    @SerializedName("system_id")
    private @Nullable
    Integer systemId;
    /**
     * Primitive, so a CDMA record serializes 0 here because its constructor never assigns it.
     */
    @Expose
    @SerializedName("ss")
    private int signalStrength;

    /**
     * The int arguments autobox into the nullable fields, so on this path they are never null. A
     * platform "unavailable" marker such as Integer.MAX_VALUE is stored unchanged.
     */
    private TowerCellInfo(String radioType, int mobileCountryCode, int mobileNetworkCode, int locationAreaCode, @Nullable Integer psc, int cellId, int signalStrength) {
        this.radioType = radioType;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNetworkCode = mobileNetworkCode;
        this.locationAreaCode = locationAreaCode;
        this.psc = psc;
        this.cellId = cellId;
        this.signalStrength = signalStrength;
    }

    /**
     * CDMA path: MCC, MNC, LAC, psc and cell id remain null.
     */
    private TowerCellInfo(String radioType, int latitude, int longitude, int networkId, int systemId) {
        this.radioType = radioType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.networkId = networkId;
        this.systemId = systemId;
    }

    /**
     * Returns null for a null argument, because instanceof fails, and for any subtype not checked,
     * for example NR or TD-SCDMA cells. The checked classes are sibling types, so the order of the
     * tests does not change the result.
     */
    public static @Nullable
    TowerCellInfo map(CellInfo cellInfo) {
        if (cellInfo instanceof CellInfoGsm) {
            CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
            String radioType = "gsm";
            int mobileCountryCode = cellInfoGsm.getCellIdentity().getMcc();
            int mobileNetworkCode = cellInfoGsm.getCellIdentity().getMnc();
            int locationAreaCode = cellInfoGsm.getCellIdentity().getLac();
            int cellId = cellInfoGsm.getCellIdentity().getCid();
            int signalStrength = cellInfoGsm.getCellSignalStrength().getDbm();

            // GSM has no scrambling or physical cell code, so psc is passed as null.
            return new TowerCellInfo(radioType, mobileCountryCode, mobileNetworkCode, locationAreaCode, null, cellId, signalStrength);
        } else if (cellInfo instanceof CellInfoLte) {
            CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
            String radioType = "lte";
            int mobileCountryCode = cellInfoLte.getCellIdentity().getMcc();
            int mobileNetworkCode = cellInfoLte.getCellIdentity().getMnc();
            // The tracking area code is stored in the LAC field.
            int locationAreaCode = cellInfoLte.getCellIdentity().getTac();
            // The physical cell id goes into the psc field.
            int psc = cellInfoLte.getCellIdentity().getPci();
            int cellId = cellInfoLte.getCellIdentity().getCi();
            int signalStrength = cellInfoLte.getCellSignalStrength().getDbm();

            return new TowerCellInfo(radioType, mobileCountryCode, mobileNetworkCode, locationAreaCode, psc, cellId, signalStrength);
        } else if (cellInfo instanceof CellInfoWcdma) {
            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
            String radioType = "wcdma";
            int mobileCountryCode = cellInfoWcdma.getCellIdentity().getMcc();
            int mobileNetworkCode = cellInfoWcdma.getCellIdentity().getMnc();
            int locationAreaCode = cellInfoWcdma.getCellIdentity().getLac();
            int psc = cellInfoWcdma.getCellIdentity().getPsc();
            int cellId = cellInfoWcdma.getCellIdentity().getCid();
            int signalStrength = cellInfoWcdma.getCellSignalStrength().getDbm();

            return new TowerCellInfo(radioType, mobileCountryCode, mobileNetworkCode, locationAreaCode, psc, cellId, signalStrength);
        } else if (cellInfo instanceof CellInfoCdma) {
            CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
            String radioType = "cdma";
            int latitude = cellInfoCdma.getCellIdentity().getLatitude();
            int longitude = cellInfoCdma.getCellIdentity().getLongitude();
            int networkId = cellInfoCdma.getCellIdentity().getNetworkId();
            int systemId = cellInfoCdma.getCellIdentity().getSystemId();
            // No dBm reading is taken for CDMA, so signal strength keeps its default of 0.
            return new TowerCellInfo(radioType, latitude, longitude, networkId, systemId);
        }
        return null;
    }

    @Override
    public String toString() {
        // Prints every field, including the nulls left by the other radio family, which is useful
        // for logging.
        return "TowerCellInfo{" +
                "radioType='" + radioType + '\'' +
                ", mobileCountryCode=" + mobileCountryCode +
                ", mobileNetworkCode=" + mobileNetworkCode +
                ", locationAreaCode=" + locationAreaCode +
                ", psc=" + psc +
                ", cellId=" + cellId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", networkId=" + networkId +
                ", systemId=" + systemId +
                ", signalStrength=" + signalStrength +
                '}';
    }
}
