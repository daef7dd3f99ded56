/*
 * Lets the user draw a fence on an osmdroid map by tapping: each confirmed tap appends a point and
 * redraws a single translucent polygon overlay from the whole list. undo drops the last point and
 * redraws; clear empties the list and removes the overlay. getFencePointList hands out the same
 * list object, so callers read the current fence points through it.
 */
package ru.velsalin.gpsmonitorNew.view.custom.osmdroid;

import android.content.Context;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polygon;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

public class OsmMapTapReceiver implements MapEventsReceiver {

    private Context context;
    private MapView mapView;
    private Polygon fencePolygon;
    private List<GeoPoint> fencePointList = new ArrayList<>();
    private Vibrator vibrator;


    public OsmMapTapReceiver(MapView mapView, Context context){
        this.mapView = mapView;

        this.context = context;
        Object systemService = context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibration is optional; when the service is missing or is not a Vibrator the field stays
        // null and taps are silent.
        if (systemService != null && systemService instanceof Vibrator){

            vibrator = (Vibrator) systemService;
        }
    }

    public List<GeoPoint> getFencePointList() {
        return fencePointList;
    }
    public void undo(){
        if (fencePointList != null && !fencePointList.isEmpty()){
            fencePointList.remove(fencePointList.size() - 1);
            drawPolygon();
        }
    }
    public void clear() {
        clearFence();
    }

    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        if (vibrator != null){
            // A 50 ms pulse confirms each accepted tap.
            vibrator.vibrate(50);
        }
        MyLog.i(getLogTag(), "Pressed: " + p.getLatitude() + "; " + p.getLongitude());
        // Points are kept in tap order, which becomes the polygon's vertex order.
        fencePointList.add(p);

        drawPolygon();
        return true;
    }

    private void drawPolygon(){
        if (fencePointList != null && !fencePointList.isEmpty()) {
            // The previous polygon is removed before a new one is built, so only one fence overlay
            // is kept on the map.
            mapView.getOverlayManager().remove(fencePolygon);
            fencePolygon = new Polygon();
            fencePolygon.setFillColor(context.getResources().getColor(R.color.colorAccentTranslucent));
            fencePolygon.setStrokeColor(context.getResources().getColor(R.color.colorAccent));
            fencePolygon.setStrokeWidth(3f);
            fencePolygon.setPoints(fencePointList);

            mapView.getOverlayManager().add(fencePolygon);
            mapView.invalidate();
        }
    }

    @Override
    public boolean longPressHelper(GeoPoint p) {
        // Long presses are consumed without adding a point.
        return true;
    }

    private void clearFence(){
        if (fencePointList != null){
            fencePointList.clear();
            mapView.getOverlayManager().remove(fencePolygon);
            fencePolygon = null;
            mapView.invalidate();
        }
    }

    private String getLogTag(){
        return getClass().getSimpleName();
    }
}
