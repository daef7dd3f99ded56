package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

/**
 * Full links of one image in its three sizes; a size the server did not send stays null.
 */
public class Img implements Serializable {

    private String small;
    private String medium;
    private String big;

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }
}
