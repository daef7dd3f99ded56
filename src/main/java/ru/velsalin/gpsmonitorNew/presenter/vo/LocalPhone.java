/*
 * Plain holder for one phone number of a phone book contact, with its label and type. Being
 * Serializable lets a LocalContact be serialized together with its list of these.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

/**
 * A phone number of a contact of the phone book.
 */
public class LocalPhone implements Serializable {

    private String label;
    private String number;
    private String type;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
