// Stand-in for com.google.android.gms.maps.GoogleMap of the Google Maps API in Google Play services
// (not on this machine): keeps the markers and shapes added and the camera, answers from them, and
// handles taps on its MapView as the real map does (marker click or info window, else map click).
// It draws no tiles.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GoogleMap {
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /**
     * No setter takes this listener, so info window taps never reach one here, unlike the real
     * map's setOnInfoWindowClickListener.
     */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /**
     * No setter takes this listener either, and markers cannot be dragged here, whereas the real
     * map has setOnMarkerDragListener and draggable markers.
     */
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    final List<Circle> circles = new CopyOnWriteArrayList<>();
    final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private float maxZoom = MAX_ZOOM;

    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    float density() {
        return mapView.getResources().getDisplayMetrics().density;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoomPreference));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        // Before layout the map is taken to fill the screen.
        if (width == 0 || height == 0) {
            width = mapView.getResources().getDisplayMetrics().widthPixels;
            height = mapView.getResources().getDisplayMetrics().heightPixels;
        }
        return new Projection(camera, width, height, density());
    }

    /** Moves at once (there are no tiles to animate) and reports the camera idle afterwards. */
    public void animateCamera(CameraUpdate update) {
        CameraPosition target = update.apply(this);
        float zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, target.zoom));
        camera = new CameraPosition(target.target, zoom);
        mapView.invalidate();
        mainHandler.post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        mapView.invalidate();
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        mapView.invalidate();
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** Where a marker's icon lies on the map view. */
    Rect markerBounds(Marker marker, Projection projection) {
        Point point = projection.toScreenLocation(marker.getPosition());
        Bitmap icon = marker.getIconBitmap();
        float density = density();
        int width = icon != null ? icon.getWidth() : (int) (27 * density);
        int height = icon != null ? icon.getHeight() : (int) (43 * density);
        int left = point.x - Math.round(marker.getAnchorU() * width);
        int top = point.y - Math.round(marker.getAnchorV() * height);
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * A tap on the topmost visible marker goes to the marker click listener; if none consumes it,
     * the camera centres on the marker and its info window opens. A tap elsewhere closes the info
     * window and goes to the map click listener.
     */
    void onTap(int x, int y) {
        Projection projection = getProjection();
        Marker hit = null;
        for (Marker marker : markers) {
            if (marker.isVisible() && markerBounds(marker, projection).contains(x, y)
                    && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                hit = marker;
            }
        }
        if (hit != null) {
            if (markerClickListener != null && markerClickListener.onMarkerClick(hit)) return;
            animateCamera(CameraUpdateFactory.newLatLngZoom(hit.getPosition(), camera.zoom));
            showInfoWindow(hit);
            return;
        }
        hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
    }

    private void showInfoWindow(Marker marker) {
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = infoWindowAdapter != null ? infoWindowAdapter.getInfoContents(marker) : null;
            if (contents == null && marker.getTitle() == null) return;
            LinearLayout frame = new LinearLayout(mapView.getContext());
            frame.setOrientation(LinearLayout.VERTICAL);
            frame.setBackgroundColor(0xffffffff);
            int pad = (int) (8 * density());
            frame.setPadding(pad, pad, pad, pad);
            if (contents != null) {
                frame.addView(contents);
            } else {
                TextView title = new TextView(mapView.getContext());
                title.setText(marker.getTitle());
                title.setTextColor(0xff202020);
                frame.addView(title);
                if (marker.getSnippet() != null) {
                    TextView snippet = new TextView(mapView.getContext());
                    snippet.setText(marker.getSnippet());
                    snippet.setTextColor(0xff606060);
                    frame.addView(snippet);
                }
            }
            window = frame;
        }
        infoWindowMarker = marker;
        Rect bounds = markerBounds(marker, getProjection());
        // The window view is added live to the MapView, so its buttons and later changes work. The
        // real map instead draws an info window as a still image of the view, taken when it opens.
        mapView.showInfoWindow(window, bounds.centerX(), bounds.top);
    }

    private void hideInfoWindow() {
        if (infoWindowMarker != null) {
            infoWindowMarker = null;
            mapView.showInfoWindow(null, 0, 0);
        }
    }
}
