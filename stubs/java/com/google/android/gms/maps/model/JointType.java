// Stand-in for com.google.android.gms.maps.model.JointType of the Google Maps API in Google Play
// services (not on this machine).
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int ROUND = 2;

    private JointType() {
    }
}
