/*
 * Mutable holder for one phone row of a local contact, filled through setters and compared by
 * value in equals and hashCode.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import android.text.TextUtils;

/**
 * A phone row of a local contact. Two phones are equal when number, type and label are equal.
 */
public class LocalPhoneD {

    private String label;
    private String type;
    private String number;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalPhoneD)) return false;
        LocalPhoneD that = (LocalPhoneD) o;
        // TextUtils.equals treats two nulls as equal, so fields left unset on both phones still
        // compare equal.
        return TextUtils.equals(number, that.number) && TextUtils.equals(type, that.type)
                && TextUtils.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        // Hashes only the number. This stays consistent with equals because equal phones always
        // share the same number, and a null number hashes to 0.
        return number == null ? 0 : number.hashCode();
    }
}
