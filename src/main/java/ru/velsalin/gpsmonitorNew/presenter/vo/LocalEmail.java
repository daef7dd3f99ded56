/*
 * Plain holder for one mail address of a phone book contact, with its label and type. Unlike
 * LocalPhone it does not implement Serializable, so Java serialization of an object holding it
 * fails.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * A mail address of a contact of the phone book.
 */
public class LocalEmail {

    private String address;
    private String label;
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
