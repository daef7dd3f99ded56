// Stand-in for com.google.android.gms.maps.MapView of the Google Maps API in Google Play services
// (not on this machine): a plain FrameLayout that hands out its GoogleMap after getMapAsync, draws
// the circles, polygons, lines and markers of the map on a blank ground (no tiles), turns taps
// into map or marker clicks and shows the info window. Like the real view it holds a watermark
// view tagged "GoogleWatermark" in a RelativeLayout.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xffe8e4dc);
        RelativeLayout overlay = new RelativeLayout(context);
        TextView watermark = new TextView(context);
        watermark.setText("Google");
        watermark.setTag("GoogleWatermark");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        overlay.addView(watermark, params);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // The stand-in loads nothing, so the lifecycle calls have nothing to start, keep or free.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    /** Calls back on the main thread, after the caller has returned, as the real view does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Places the window with its bottom centre at (x, y); null removes the shown one. */
    void showInfoWindow(View window, int x, int y) {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = window;
        if (window == null) return;
        window.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = x - window.getMeasuredWidth() / 2;
        params.topMargin = y - window.getMeasuredHeight();
        addView(window, params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap that stays within the touch slop does anything here. Drags and pinches
        // neither pan nor zoom the camera, as they do on the real map.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    map.onTap((int) event.getX(), (int) event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Circle circle : map.circles) {
            Point center = projection.toScreenLocation(circle.getCenter());
            // Metres per pixel from the projection of a point radius metres to the north.
            Point edge = projection.toScreenLocation(new LatLng(
                    circle.getCenter().latitude + circle.getRadius() / 111320.0, circle.getCenter().longitude));
            float radius = Math.abs(center.y - edge.y);
            fillAndStroke(canvas, circle.getFillColor(), circle.getStrokeColor(), circle.getStrokeWidth(),
                    c -> c.drawCircle(center.x, center.y, radius, paint));
        }
        for (Polygon polygon : map.polygons) {
            Path path = path(projection, polygon.getPoints(), true);
            fillAndStroke(canvas, polygon.getFillColor(), polygon.getStrokeColor(), polygon.getStrokeWidth(),
                    c -> c.drawPath(path, paint));
        }
        for (Polyline polyline : map.polylines) {
            Path path = path(projection, polyline.getPoints(), false);
            fillAndStroke(canvas, 0, polyline.getColor(), polyline.getWidth(), c -> c.drawPath(path, paint));
        }
        paint.setStyle(Paint.Style.FILL);
        // Markers are drawn in the order they were added, whatever their z-index, whereas the real
        // map puts markers with a higher z-index on top. Taps here do follow z-index.
        for (Marker marker : map.markers) {
            if (!marker.isVisible()) continue;
            Rect bounds = map.markerBounds(marker, projection);
            Bitmap icon = marker.getIconBitmap();
            canvas.save();
            canvas.rotate(marker.getRotation(), bounds.left + marker.getAnchorU() * bounds.width(),
                    bounds.top + marker.getAnchorV() * bounds.height());
            if (icon != null) {
                canvas.drawBitmap(icon, null, bounds, paint);
            } else {
                // A marker without an icon is a plain red disc in the top of its box, not the
                // pin-shaped default marker of the real map.
                paint.setColor(0xffea4335);
                canvas.drawCircle(bounds.centerX(), bounds.top + bounds.width() / 2f, bounds.width() / 2f, paint);
            }
            canvas.restore();
        }
    }

    private interface Shape {
        void draw(Canvas canvas);
    }

    private void fillAndStroke(Canvas canvas, int fill, int stroke, float width, Shape shape) {
        if (fill != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill);
            shape.draw(canvas);
        }
        if (width > 0 && stroke != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(stroke);
            shape.draw(canvas);
        }
    }

    private static Path path(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point point = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(point.x, point.y);
            else path.lineTo(point.x, point.y);
        }
        if (close) path.close();
        return path;
    }
}
