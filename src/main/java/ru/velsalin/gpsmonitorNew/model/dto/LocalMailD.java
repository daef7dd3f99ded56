/*
 * Holds one mail entry whose label, type and address are set once in the constructor and only read
 * afterwards; no setters exist.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

public class LocalMailD {

    private String label;
    private String type;
    private String address;

    public LocalMailD(String label, String type, String address) {
        this.label = label;
        this.type = type;
        this.address = address;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }
}
