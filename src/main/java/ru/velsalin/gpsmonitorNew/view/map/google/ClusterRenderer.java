package ru.velsalin.gpsmonitorNew.view.map.google;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.map.AbstractClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.DeviceClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovieClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.MyLocationClusterItem;

/**
 * Draws single items with the icons the OSM map uses: the own location and devices as their
 * avatar (scaled to 96x96 px and cut to a circle) or the default marker, places with the place
 * marker, and movies as an arrow turned to their rotation or an end mark, tinted with the movie
 * color. Groups of items keep the library's count bubbles.
 */
public class ClusterRenderer extends DefaultClusterRenderer<AbstractClusterItem> {
    private Context context;

    public ClusterRenderer(Context context, GoogleMap map, ClusterManager<AbstractClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(AbstractClusterItem item, MarkerOptions markerOptions) {
        Bitmap icon;

        switch (item.getType()) {
            case MY_LOCATION:
                icon = getAvatarOrDefault(((MyLocationClusterItem) item).getBitmap(), R.drawable.my_device_marker);
                break;

            case DEVICE:
                icon = getAvatarOrDefault(((DeviceClusterItem) item).getBitmap(), R.drawable.device_marker);
                break;

            case DEVICE_MOVIE:
                DeviceMovie deviceMovie = ((DeviceMovieClusterItem) item).getDeviceMovie();
                if (deviceMovie.getRotation() != null) {
                    icon = getBitmap(R.drawable.device_movie, deviceMovie.getColor());
                    markerOptions.rotation(deviceMovie.getRotation());
                } else {
                    icon = getBitmap(R.drawable.end_device_movie, deviceMovie.getColor());
                }
                // The arrow turns about its centre and keeps its heading on the map.
                markerOptions.anchor(0.5f, 0.5f).flat(true);
                break;

            case PLACE:
            default:
                icon = getBitmap(R.drawable.place_default_map, null);
                break;
        }

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon)).title(item.getTitle());
    }

    private Bitmap getAvatarOrDefault(@Nullable Bitmap avatar, int defaultDrawableRes) {
        if (avatar == null) {
            return getBitmap(defaultDrawableRes, null);
        }

        Bitmap scaled = Bitmap.createScaledBitmap(avatar, 96, 96, true);
        Bitmap circle = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawCircle(48, 48, 48, paint);
        return circle;
    }

    /**
     * Rasterises any drawable at its intrinsic size (48 dp where it has none), tinted with color
     * when one is given.
     */
    private Bitmap getBitmap(int drawableRes, @Nullable Integer color) {
        Drawable drawable = context.getDrawable(drawableRes).mutate();
        if (color != null) {
            drawable.setTint(color);
        }

        int defaultSize = (int) (48 * context.getResources().getDisplayMetrics().density);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : defaultSize;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : defaultSize;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
