/*
 * Turns taps on a Google map into a fence polygon. Each click vibrates briefly when a vibrator is
 * available, logs the coordinates, appends the point and redraws the polygon from all stored
 * points. undo drops the last point and redraws, and clear empties the list and removes the
 * polygon. getFencePointList hands callers the live list itself, so their changes and this
 * listener's changes are shared.
 */
package ru.velsalin.gpsmonitorNew.view.map.google;

import android.content.Context;
import android.os.Vibrator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

public class GoogleMapClickListener implements GoogleMap.OnMapClickListener {

    private GoogleMap googleMap;
    private Context context;

    private Vibrator vibrator;

    private List<LatLng> fencePointList = new ArrayList<>();

    private Polygon fencePolygon;

    public GoogleMapClickListener(GoogleMap googleMap, Context context) {
        this.googleMap = googleMap;
        this.context = context;

        // The vibrator stays null if the service is absent or is not a Vibrator, and onMapClick
        // then skips vibration.
        Object objectVibrator = context.getSystemService(Context.VIBRATOR_SERVICE);
        if (objectVibrator != null && objectVibrator instanceof Vibrator) {
            this.vibrator = (Vibrator) objectVibrator;
        }
    }

    public List<LatLng> getFencePointList() {
        return fencePointList;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
        MyLog.i(getLogTag(), "Pressed: " + latLng.latitude + "; " + latLng.longitude);
        fencePointList.add(latLng);
        drawPolygon();
    }

    public void undo() {
        if (fencePointList != null && !fencePointList.isEmpty()) {
            // Removes the most recently tapped point; an empty list is left unchanged.
            fencePointList.remove(fencePointList.size() - 1);
            drawPolygon();
        }
    }

    public void clear() {
        clearFence();
    }

    private void drawPolygon() {
        if (fencePointList == null || fencePointList.isEmpty()) {
            return;
        }
        if (fencePolygon != null) {
            // The old polygon is removed first so that each redraw leaves only one fence shape on
            // the map.
            fencePolygon.remove();
        }
        PolygonOptions polygonOptions = new PolygonOptions()
                .addAll(fencePointList)
                .fillColor(context.getResources().getColor(R.color.colorAccentTranslucent))
                .strokeColor(context.getResources().getColor(R.color.colorAccent))
                .strokeWidth(3);
        // The handle is kept so that the next redraw or clear can remove this polygon.
        fencePolygon = googleMap.addPolygon(polygonOptions);
    }

    private void clearFence() {
        if (fencePointList != null) {
            fencePointList.clear();
            if (fencePolygon != null) {
                fencePolygon.remove();
            }
            // Nulling the handle stops a later redraw from removing an already removed polygon
            // again.
            fencePolygon = null;
        }
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
