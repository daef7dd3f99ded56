// Stand-in for osmbonuspack's org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer (library
// not served by any registry): an overlay that draws its markers, grouping those that lie within
// a radius of each other on screen into one cluster marker showing their count. It regroups when
// the zoom changes or after invalidate(). Taps reach the markers; a tap on a cluster zooms to it.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public class RadiusMarkerClusterer extends Overlay {
    /** Above this zoom level every marker is shown on its own. */
    private static final int MAX_CLUSTERING_ZOOM_LEVEL = 17;

    private final Context context;
    private final ArrayList<Marker> items = new ArrayList<>();
    private final ArrayList<Marker> shown = new ArrayList<>();
    /**
     * Fixed at 100 dp by the constructor; the library's clusterer lets setRadius change this
     * distance.
     */
    private final int radiusInPixels;
    private double lastZoomLevel = -1;

    public RadiusMarkerClusterer(Context context) {
        super(context);
        this.context = context;
        radiusInPixels = (int) (100 * context.getResources().getDisplayMetrics().density);
    }

    public void add(Marker marker) {
        items.add(marker);
    }

    public ArrayList<Marker> getItems() {
        return items;
    }

    /** Makes the next draw regroup the markers. */
    public void invalidate() {
        lastZoomLevel = -1;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) return;
        double zoomLevel = mapView.getZoomLevelDouble();
        if (zoomLevel != lastZoomLevel) {
            cluster(mapView);
            lastZoomLevel = zoomLevel;
        }
        for (Marker marker : shown) {
            marker.draw(canvas, mapView, false);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).onSingleTapConfirmed(event, mapView)) return true;
        }
        return false;
    }

    private void cluster(MapView mapView) {
        shown.clear();
        List<Marker> rest = new ArrayList<>(items);
        // The zoom limit cannot be changed in this stub, while the library offers
        // setMaxClusteringZoomLevel for it.
        boolean clustering = mapView.getZoomLevelDouble() <= MAX_CLUSTERING_ZOOM_LEVEL;
        Projection projection = mapView.getProjection();
        Point first = new Point();
        Point other = new Point();
        while (!rest.isEmpty()) {
            Marker marker = rest.remove(0);
            List<GeoPoint> group = new ArrayList<>();
            group.add(marker.getPosition());
            if (clustering) {
                projection.toPixels(marker.getPosition(), first);
                for (int i = rest.size() - 1; i >= 0; i--) {
                    projection.toPixels(rest.get(i).getPosition(), other);
                    double dx = other.x - first.x;
                    double dy = other.y - first.y;
                    if (dx * dx + dy * dy <= (double) radiusInPixels * radiusInPixels) {
                        group.add(rest.remove(i).getPosition());
                    }
                }
            }
            shown.add(group.size() == 1 ? marker : clusterMarker(mapView, marker.getPosition(), group));
        }
    }

    private Marker clusterMarker(MapView mapView, GeoPoint position, List<GeoPoint> points) {
        Marker cluster = new Marker(mapView);
        cluster.setPosition(position);
        cluster.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        cluster.setIcon(new BitmapDrawable(context.getResources(), clusterIcon(points.size())));
        cluster.setOnMarkerClickListener((marker, view) -> {
            view.zoomToBoundingBox(BoundingBox.fromGeoPoints(points).increaseByScale(1.2f), true);
            return true;
        });
        return cluster;
    }

    /**
     * Every cluster gets this blue disc with its count; the library's clusterer instead writes the
     * count over the bitmap given to its setIcon.
     */
    private Bitmap clusterIcon(int count) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x1E, 0x6F, 0xD9));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(count), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }
}
