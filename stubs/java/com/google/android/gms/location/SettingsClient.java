// Stand-in for com.google.android.gms.location.SettingsClient of Google Play services (not on this
// machine): answers from the enabled state of the device's location providers.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * High accuracy needs GPS, the other powered priorities any of GPS or network. A provider
     * that is switched off can be resolved in the system's location settings; one the device
     * lacks cannot.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsExists = manager != null && manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean networkExists = manager != null && manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);

        boolean satisfied = true;
        boolean resolvable = true;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            switch (locationRequest.getPriority()) {
                case LocationRequest.PRIORITY_HIGH_ACCURACY:
                    if (!gps) {
                        satisfied = false;
                        resolvable &= gpsExists;
                    }
                    break;
                case LocationRequest.PRIORITY_NO_POWER:
                    break;
                default:
                    if (!gps && !network) {
                        satisfied = false;
                        resolvable &= gpsExists || networkExists;
                    }
            }
        }

        // The task comes back already complete, whereas the real client checks through Google Play
        // services and finishes later.
        if (satisfied) return Tasks.forResult(new LocationSettingsResponse());
        if (!resolvable) {
            return Tasks.forException(new ApiException(new Status(
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "location settings can't be changed")));
        }
        // Resolving opens the system's location settings screen, whereas the real client's
        // resolution shows a Google Play services dialog that switches location on in place.
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is switched off", resolution)));
    }
}
