/*
 * Shows an osmdroid map and draws the app's data on it: the user's own location, tracked devices,
 * places (either a circle or a fence polygon), a device's movement history with a current-point
 * highlight and optional route line, and an interactive fence-drawing mode. init must run first,
 * because it creates the MapView and the marker clusterer that almost every other method uses
 * without a null check. Device, own-location and movie markers all go through one
 * RadiusMarkerClusterer. Place symbols, the route polyline and the current-movie highlight are
 * added to the map's overlays directly. Movie navigation is driven by one index shared by the
 * movie list and the list of its markers, and each step reports the selected movie back to the
 * hosting page.
 */
package ru.velsalin.gpsmonitorNew.view.map.osm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.Location;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;
import ru.velsalin.gpsmonitorNew.other.helpers.LocationHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.view.custom.osmdroid.OsmMapTapReceiver;
import ru.velsalin.gpsmonitorNew.view.interfaces.PageWithMap;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;
import ru.velsalin.gpsmonitorNew.view.map.IMapInitListener;
import ru.velsalin.gpsmonitorNew.view.map.IMapWrapper;
import ru.velsalin.gpsmonitorNew.view.map.PlaceSymbol;

public class OsmMapWrapper implements IMapWrapper<MapView> {
    private Presenter presenter;
    private Context context;
    private PageWithMap pageWithMap;
    /**
     * Keeps the marker created for each device so that showDevice can find it and clearDeviceList
     * can pull all of them out of the clusterer.
     */
    private Map<Device, Marker> deviceMarkerMap = new HashMap<>();
    /**
     * Each place maps to its marker plus its area polygon. Both are added to the map overlays
     * rather than to the clusterer, so places are never clustered.
     */
    private Map<Place, PlaceSymbol<Marker, org.osmdroid.views.overlay.Polygon>> placeSymbolMap = new HashMap<>();
    /**
     * Built in the same loop and order as deviceMovieList, so position i here is the marker for
     * movie i, and currentDeviceMovieIndex addresses both lists.
     */
    private ArrayList<Marker> deviceMovieMarkerList = new ArrayList<>();
    /**
     * Index of the highlighted movie. Prev/next navigation, marker taps and both show*Movies
     * methods move it; clearDeviceMovies resets it to 0.
     */
    private int currentDeviceMovieIndex = 0;
    @Nullable
    private List<DeviceMovie> deviceMovieList;
    /**
     * Set to true by both show*Movies methods even when their list turns out empty, and set back
     * to false only by clearDeviceMovies.
     */
    private boolean moviesInitialized;
    @Nullable
    private Marker myLocationMarker;
    /**
     * Holds the device markers, the own-location marker and the movie markers. Code that changes
     * its item list calls invalidate so the clusters are rebuilt.
     */
    private RadiusMarkerClusterer markerClusterer;
    private Polyline deviceMoviesPolyline;
    /**
     * A single highlight marker that is created lazily and reused for every selected movie.
     * clearDeviceMovies hides it instead of removing it.
     */
    private Marker currentMovieMarker;
    private MapView mapView;
    /**
     * Default tap handling, which is active whenever fence drawing is not. startDrawingFence swaps
     * its overlay out and stopDrawingFence puts it back.
     */
    MapEventsReceiver simpleTapReceiver;
    MapEventsOverlay simpleEventsOverlay;
    OsmMapTapReceiver drawFenceTapReceiver;
    MapEventsOverlay drawFenceEventsOverlay;

    public OsmMapWrapper(Context context, Presenter presenter, PageWithMap pageWithMap) {
        this.context = context;
        this.presenter = presenter;
        this.pageWithMap = pageWithMap;
    }

    @Override
    public void init(IMapInitListener<MapView> initListener) {
        // MAPNIK tiles, scaled to screen density, pinch zoom on, built-in zoom buttons off, zoom
        // limited to 3 and above, and an initial zoom of 17.
        mapView = new MapView(context);
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setTilesScaledToDpi(true);
        mapView.setDrawingCacheEnabled(true);
        mapView.setMultiTouchControls(true);
        mapView.setMinZoomLevel(3d);
        mapView.getController().setZoom(17d);
        mapView.setBuiltInZoomControls(false);
        mapView.getOverlayManager().getTilesOverlay().setLoadingBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        mapView.getOverlayManager().getTilesOverlay().setLoadingLineColor(context.getResources().getColor(R.color.colorAccent));
        // The clusterer is the first overlay added, so every overlay added later is drawn above
        // the clustered markers.
        markerClusterer = new RadiusMarkerClusterer(context);
        mapView.getOverlays().add(markerClusterer);
        mapView.setDrawingCacheEnabled(true);
        System.gc();

        simpleTapReceiver = new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {
                OsmMapWrapper.this.clearDeviceMoviesRoute();
                return false;
            }

            @Override
            public boolean longPressHelper(GeoPoint p) {
                return false;
            }
        };
        simpleEventsOverlay = new MapEventsOverlay(simpleTapReceiver);
        mapView.getOverlays().add(simpleEventsOverlay);
        mapView.addOnFirstLayoutListener((v, left, top, right, bottom) -> {
            //здесь уже рассчитаны размеры карты
            //можно инициализировать перемещение и приближение
            //потому как если инициализировать их сразу, то на MapViev просто не сработает метод,
            //так как его баундинг еще недостаточен для корректного рассчета
            initListener.onMapReadyToInteract(mapView);
        });
        // Called straight away, before the first layout has happened, so the listener can put the
        // view into its container. onMapReadyToInteract only follows once that layout has run.
        initListener.onMapReadyToInsert(mapView);
    }

    @Override
    public void onFragmentStart() {
    }

    @Override
    public void onFragmentResume() {
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentStop() {
    }

    @Override
    public void onFragmentLowMemory() {
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void showMyLocation() {
        if (mapView == null) {
            return;
        }
        if (myLocationMarker != null) {
            MyLog.i(getLogTag(), "showMyLocation()");
            // Removing the marker and adding it again moves it to the end of the clusterer's item
            // list.
            markerClusterer.getItems().remove(myLocationMarker);
            markerClusterer.add(myLocationMarker);
            markerClusterer.invalidate();
            mapView.getController().setCenter(myLocationMarker.getPosition());
        }
    }

    /**
     * Задает на карте местоположение устройства пользователя
     *
     * @param location - местоположение устройства пользователя
     */
    @Override
    public void setMyLocation(@NotNull Location location) {
        // The first call creates the marker and starts loading the avatar. Later calls only move
        // the existing marker, so the avatar is loaded once per marker.
        if (myLocationMarker == null) {
            myLocationMarker = prepareMyLocationMarker(location);
            if (myLocationMarker == null) {
                return;
            }
            markerClusterer.add(myLocationMarker);
        }
        myLocationMarker.setPosition(new GeoPoint(location.getLatitude(), location.getLongitude()));
        markerClusterer.invalidate();
    }

    @Override
    public void setDeviceList(List<Device> deviceList) {
        // Replaces rather than merges: every previous device marker is dropped before the new list
        // is added.
        clearDeviceList();
        addDeviceList(deviceList);
    }

    @Override
    public void addDeviceList(List<Device> deviceList) {
        for (Device d : deviceList) {
            addDevice(d);
        }
    }

    @Override
    public void addDevice(@NotNull Device device) {
        // prepareDeviceMarker returns null for a device without a location. Such a device gets no
        // map entry, so showDevice later finds nothing for it.
        Marker marker = prepareDeviceMarker(device);
        if (marker == null) {
            return;
        }
        deviceMarkerMap.put(device, marker);
        markerClusterer.add(marker);
        markerClusterer.invalidate();
    }

    @Override
    public void showDevice(@NotNull Device device) {
        // Showing a single device ends any movement playback first, which removes the movie
        // markers and the route.
        clearDeviceMovies();
        Marker deviceMarker = deviceMarkerMap.get(device);
        if (deviceMarker == null) {
            return;
        }
        markerClusterer.getItems().remove(deviceMarker);
        markerClusterer.add(deviceMarker);
        mapView.getController().setCenter(deviceMarker.getPosition());
        markerClusterer.invalidate();
    }

    @Override
    public void showDeviceList(@NotNull List<Device> deviceList) {
        MyLog.i(getLogTag(), "showDeviceList(): " + deviceList.size());
        // The argument is only logged. The zoom fits every device marker currently stored, and an
        // empty map leaves the zoom unchanged.
        zoomMapToShowMarkers(deviceMarkerMap.values());
    }

    @Override
    public void setPlaceList(List<Place> placeList) {
        clearPlaceList();
        // A single place is also shown and zoomed to its area. Several places are only added and
        // the viewport is left unchanged.
        if (placeList.size() == 1) {
            addPlace(placeList.get(0));
            showPlace(placeList.get(0));
            return;
        }
        addPlaceList(placeList);
    }

    @Override
    public void addPlaceList(List<Place> placeList) {
        for (Place place : placeList) {
            addPlace(place);
        }
        mapView.invalidate();
    }

    @Override
    public void addPlace(@NotNull Place place) {
        PlaceSymbol<Marker, org.osmdroid.views.overlay.Polygon> placeSymbol = preparePlaceSymbol(place);
        if (placeSymbol == null) {
            return;
        }
        placeSymbolMap.put(place, placeSymbol);
        mapView.getOverlayManager().add(placeSymbol.getMarker());
        mapView.getOverlayManager().add(placeSymbol.getArea());
        mapView.invalidate();
    }

    @Override
    public void showPlace(@NotNull Place place) {
        PlaceSymbol<Marker, org.osmdroid.views.overlay.Polygon> placeSymbol = placeSymbolMap.get(place);
        // A place that is not yet on the map is added on demand. If it has neither a circle nor
        // fence points, addPlace stores nothing and the second lookup stays null.
        if (placeSymbol == null) {
            addPlace(place);
            placeSymbol = placeSymbolMap.get(place);
        }
        if (placeSymbol != null) {
            // Removing both overlays and appending them again puts this place's marker and area
            // last in the overlay list, so they are drawn over everything else.
            mapView.getOverlays().remove(placeSymbol.getMarker());
            mapView.getOverlays().remove(placeSymbol.getArea());
            mapView.getOverlays().add(placeSymbol.getMarker());
            mapView.getOverlays().add(placeSymbol.getArea());
            zoomMapToShowPolygon(placeSymbol.getArea());
            mapView.invalidate();
        }
    }

    @Override
    public boolean isMoviesInitialized() {
        return moviesInitialized;
    }

    @Override
    public boolean canShowPrevMovie() {
        // For example, index 0 gives false and index 1 gives true.
        return currentDeviceMovieIndex - 1 >= 0;
    }

    @Override
    public boolean canShowNextMovie() {
        // With 3 movie markers, index 1 gives true and index 2 gives false.
        return currentDeviceMovieIndex + 1 < deviceMovieMarkerList.size();
    }

    /**
     * Задает на карте движение устройств
     * Предыдущие значения при этом очищаются.
     *
     * @param deviceMovieList - движение устройств
     * @param device          - устройство, которое необходимо изнчально показать
     */
    @Override
    public void showDeviceMovies(@Nullable Device device,
                                 List<DeviceMovie> deviceMovieList) {
        // All earlier movie markers, the route and the highlight are cleared before the new list
        // is stored, so the two lists never mix.
        clearDeviceMovies();
        moviesInitialized = true;
        this.deviceMovieList = deviceMovieList;
        currentDeviceMovieIndex = 0;
        // An empty or null list still leaves moviesInitialized true, with no markers and index 0.
        if (deviceMovieList == null || deviceMovieList.isEmpty()) {
            MyLog.e(getLogTag(), "deviceMovieList is null or empty");
            return;
        }

        for (int i = 0; i < deviceMovieList.size(); i++) {
            // An effectively final copy of i, so that each marker's click listener selects its own
            // position.
            int index = i;
            DeviceMovie deviceMovie = deviceMovieList.get(i);
            GeoPoint markerPoint = new GeoPoint(deviceMovie.getLatitude(), deviceMovie.getLongitude());
            Marker movieMarker = new Marker(mapView);
            movieMarker.setPosition(markerPoint);
            Date date = new Date(deviceMovie.getTime());
            movieMarker.setTitle(DateFormatter.getInstance().formatFull(date));

            // A movie with a rotation gets the device_movie icon turned by that angle. One without
            // a rotation gets the end_device_movie icon. Both icons are tinted with the movie's
            // colour when the drawable is a vector.
            if (deviceMovie.getRotation() != null) {
                Bitmap markerBitmap = getBitmap(R.drawable.device_movie, deviceMovie.getColor());
                movieMarker.setIcon(new BitmapDrawable(context.getResources(), markerBitmap));
                movieMarker.setRotation(deviceMovie.getRotation());
            } else {
                Bitmap markerBitmap = getBitmap(R.drawable.end_device_movie, deviceMovie.getColor());
                movieMarker.setIcon(new BitmapDrawable(context.getResources(), markerBitmap));
            }
            // A tap makes this movie current, centres and zooms on it, and draws the whole route.
            movieMarker.setOnMarkerClickListener((marker, mapView1) -> {
                currentDeviceMovieIndex = index;
                showCurrentMovie(true);
                showDeviceMoviesRoute();
                return false;
            });
            markerClusterer.add(movieMarker);
            deviceMovieMarkerList.add(movieMarker);
            // Runs on every pass of the loop while the index is still 0, so the highlight sits on
            // the first movie as soon as its marker exists.
            showCurrentMovie(false);
        }
        markerClusterer.invalidate();
        zoomMapToShowMarkers(deviceMovieMarkerList);

        if (device != null) {
            // The page is told about the first movie a second time here, in addition to the notice
            // sent by showCurrentMovie.
            pageWithMap.showCurrentDeviceMovie(deviceMovieList.get(currentDeviceMovieIndex));
        }
    }

    @Override
    public void showTodayDeviceMovies(@NotNull Device device) {
        clearDeviceMovies();
        moviesInitialized = true;
        deviceMovieList = device.getTodayMovieList();
        currentDeviceMovieIndex = 0;
        if (deviceMovieList == null || deviceMovieList.isEmpty()) {
            MyLog.e(getLogTag(), "deviceMovieList is null or empty");
            return;
        }
        // Starts on the second-to-last movie: 5 movies give index 3. With a single movie the index
        // is -1, which showCurrentMovie rejects, so nothing is highlighted until a marker is
        // tapped.
        currentDeviceMovieIndex = deviceMovieList.size() - 1 - 1;

        for (int i = 0; i < deviceMovieList.size(); i++) {
            // This local copy hides the field of the same name, so the listener below has to write
            // through this to change the field.
            int currentDeviceMovieIndex = i;
            DeviceMovie deviceMovie = deviceMovieList.get(i);
            GeoPoint markerPoint = new GeoPoint(deviceMovie.getLatitude(), deviceMovie.getLongitude());
            Marker movieMarker = new Marker(mapView);
            movieMarker.setPosition(markerPoint);
            Date date = new Date(deviceMovie.getTime());
            movieMarker.setTitle(DateFormatter.getInstance().formatFull(date));

            if (deviceMovie.getRotation() != null) {
                Bitmap markerBitmap = getBitmap(R.drawable.device_movie, deviceMovie.getColor());
                movieMarker.setIcon(new BitmapDrawable(context.getResources(), markerBitmap));
                movieMarker.setRotation(deviceMovie.getRotation());
            } else {
                Bitmap markerBitmap = getBitmap(R.drawable.end_device_movie, deviceMovie.getColor());
                movieMarker.setIcon(new BitmapDrawable(context.getResources(), markerBitmap));
            }
            movieMarker.setOnMarkerClickListener((marker, mapView1) -> {
                //сделать нажатый текущим
                this.currentDeviceMovieIndex = currentDeviceMovieIndex;
                showCurrentMovie(true);
                //показать маршрут устройства
                showDeviceMoviesRoute();
                return false;
            });
            markerClusterer.add(movieMarker);
            deviceMovieMarkerList.add(movieMarker);
        }

        markerClusterer.invalidate();
        // Unlike showDeviceMovies, this neither zooms to fit the markers nor re-centres the map.
        showCurrentMovie(false);
    }

    @Override
    public void showDeviceMoviesRoute() {
        // Any earlier route is removed first, so repeated marker taps never stack polylines.
        clearDeviceMoviesRoute();
        if (deviceMovieList == null || deviceMovieList.isEmpty()) {
            MyLog.e(getLogTag(), "deviceMovieList is null or empty");
            return;
        }
        //начинаем создание маршрута
        deviceMoviesPolyline = new Polyline(mapView);
        deviceMoviesPolyline.setColor(context.getResources().getColor(R.color.material_grey_500));
        deviceMoviesPolyline.setWidth(20f);
        deviceMoviesPolyline.getPaint().setStrokeJoin(Paint.Join.ROUND);
        deviceMoviesPolyline.getPaint().setStrokeCap(Paint.Cap.ROUND);
        // Returning true consumes taps on the line itself.
        deviceMoviesPolyline.setOnClickListener((polyline, mapView, eventPos) -> true);

        // The route joins the movies in list order, and each vertex sits at the same place as that
        // movie's marker.
        for (DeviceMovie deviceMovie : deviceMovieList) {
            deviceMoviesPolyline.getPoints().add(new GeoPoint(deviceMovie.getLatitude(), deviceMovie.getLongitude()));
        }
        // Inserting at index 0 draws the route beneath all other overlays, including the clustered
        // markers.
        mapView.getOverlays().add(0, deviceMoviesPolyline);
        mapView.invalidate();
    }

    @Override
    public void clearDeviceMoviesRoute() {
        if (deviceMoviesPolyline != null) {
            mapView.getOverlays().remove(deviceMoviesPolyline);
            deviceMoviesPolyline = null;
        }
        // Invalidates even when there was no route to remove.
        mapView.invalidate();
        System.gc();
    }

    @Override
    public void showPrevMovie() {
        if (deviceMovieList == null || deviceMovieList.isEmpty()) {
            return;
        }
        if (deviceMovieMarkerList == null || deviceMovieMarkerList.isEmpty()) {
            return;
        }
        // Stops at the first movie. With index 2 this moves to 1, then centres and zooms on that
        // marker.
        if (currentDeviceMovieIndex == 0) {
            return;
        }
        currentDeviceMovieIndex--;
        showCurrentMovie(true);
    }


    @Override
    public void showCurrentMovie(boolean needCenter) {
        if (deviceMovieList == null || deviceMovieList.isEmpty()) {
            return;
        }
        if (deviceMovieMarkerList == null || deviceMovieMarkerList.isEmpty()) {
            return;
        }
        // Guards against an index outside the marker list, such as the -1 that
        // showTodayDeviceMovies sets for a one-movie list.
        if (currentDeviceMovieIndex < 0 || currentDeviceMovieIndex >= deviceMovieMarkerList.size()) {
            return;
        }

        Marker currentDeviceMarker = deviceMovieMarkerList.get(currentDeviceMovieIndex);
        if (currentMovieMarker == null) {
            // The highlight is added straight to the map overlays, not to the clusterer, so it
            // stays visible even where its movie marker has been merged into a cluster.
            currentMovieMarker = new Marker(mapView);
            currentMovieMarker.setFlat(true);
            currentMovieMarker.setIcon(context.getDrawable(R.drawable.current_device_movie));
            currentMovieMarker.setPosition(currentDeviceMarker.getPosition());
            mapView.getOverlays().add(currentMovieMarker);
        }
        currentMovieMarker.setPosition(currentDeviceMarker.getPosition());
        // Copies the movie marker's rotation, so the highlight points in the same direction as
        // that marker.
        currentMovieMarker.setRotation(currentDeviceMarker.getRotation());
        currentMovieMarker.setVisible(true);

        // The page is notified before the needCenter check, so it learns about the selection
        // whether or not the map moves.
        pageWithMap.showCurrentDeviceMovie(deviceMovieList.get(currentDeviceMovieIndex));

        if (!needCenter) {
            return;
        }

        mapView.getController().setCenter(currentDeviceMarker.getPosition());
        // Selecting a movie with centering always zooms to 18, whatever zoom the user had.
        mapView.getController().setZoom(18d);
    }

    @Override
    public void showNextMovie() {
        if (deviceMovieList == null || deviceMovieList.isEmpty()) {
            return;
        }
        if (deviceMovieMarkerList == null || deviceMovieMarkerList.isEmpty()) {
            return;
        }
        // Stops at the last marker. With 4 markers, index 3 is the end.
        if (currentDeviceMovieIndex >= deviceMovieMarkerList.size() - 1) {
            return;
        }
        currentDeviceMovieIndex++;
        showCurrentMovie(true);
    }

    @Override
    public void clearDeviceMovies() {
        // The movie markers are taken out of the clusterer before the list is cleared. Clearing
        // the list first would leave nothing to remove and keep them on the map.
        markerClusterer.getItems().removeAll(deviceMovieMarkerList);
        deviceMovieMarkerList.clear();
        markerClusterer.invalidate();
        clearDeviceMoviesRoute();
        markerClusterer.invalidate();
        moviesInitialized = false;
        // With the list null, showPrevMovie, showNextMovie, showCurrentMovie and
        // showDeviceMoviesRoute all return early until new movies are shown.
        deviceMovieList = null;
        currentDeviceMovieIndex = 0;
        if (currentMovieMarker != null) {
            currentMovieMarker.setVisible(false);
        }
    }

    /**
     * Does nothing for an empty collection. Otherwise it computes the smallest box that holds
     * every marker position.
     */
    public void zoomMapToShowMarkers(Collection<Marker> markerList) {
        if (!markerList.isEmpty()) {
            //зум так, чтобы были видны маркеры всех точек устройств
            double southLat = Double.MAX_VALUE;
            double northLat = -Double.MAX_VALUE;
            double westLon = Double.MAX_VALUE;
            double eastLon = -Double.MAX_VALUE;

            for (Marker marker : markerList) {
                IGeoPoint markerLocation = marker.getPosition();
                if (markerLocation.getLatitude() < southLat) {
                    // marker is on the most south
                    southLat = markerLocation.getLatitude();
                }
                if (markerLocation.getLatitude() > northLat) {
                    // marker is on the most north
                    northLat = markerLocation.getLatitude();
                }
                if (markerLocation.getLongitude() < westLon) {
                    //marker is on the most left
                    westLon = markerLocation.getLongitude();
                }
                if (markerLocation.getLongitude() > eastLon) {
                    //marker is on the most right
                    eastLon = markerLocation.getLongitude();
                }
            }
            // osmdroid's BoundingBox takes north, east, south, west, so the largest latitude
            // (northLat) goes first and the smallest (southLat) third. For markers at
            // (55.7, 37.5) and (55.8, 37.6) this is (55.8, 37.6, 55.7, 37.5).
            BoundingBox boundingBox = new BoundingBox(
                    northLat, eastLon, southLat, westLon);
            // Enlarging the box by 1.3 leaves some margin, so markers on the box edge stay off the
            // screen border. The change is made without animation.
            mapView.zoomToBoundingBox(boundingBox.increaseByScale(1.3f), false);
            mapView.invalidate();
        }
    }

    public void zoomMapToShowPolygon(@NotNull org.osmdroid.views.overlay.Polygon polygon) {
        // The polygon's own vertices set the box. For a circular place these are the ring built by
        // pointsAsCircle, so the whole circle fits on screen.
        BoundingBox boundingBox = BoundingBox.fromGeoPoints(polygon.getPoints());
        mapView.zoomToBoundingBox(boundingBox.increaseByScale(1.3f), false);
        mapView.invalidate();
    }

    /**
     * Gives the view's top-left corner in the map's pixel space by subtracting screen positions.
     * For example, the map at screen (0, 150) and the view at (40, 300) give (40, 150).
     */
    public int[] getViewCoordinatesOnMap(View view) {
        int[] mapCoordinatesOnScreen = new int[2];
        mapView.getLocationOnScreen(mapCoordinatesOnScreen);
        int[] viewCoordinatesOnScreen = new int[2];
        view.getLocationOnScreen(viewCoordinatesOnScreen);
        return new int[]{
                viewCoordinatesOnScreen[0] - mapCoordinatesOnScreen[0],
                viewCoordinatesOnScreen[1] - mapCoordinatesOnScreen[1]};
    }

    @Override
    public Location getCurrentMapCenter() {
        IGeoPoint center = mapView.getMapCenter();
        // The provider string "fused" is only a label for the Location object. Only latitude and
        // longitude are filled in.
        Location result = new Location("fused");
        result.setLatitude(center.getLatitude());
        result.setLongitude(center.getLongitude());
        return result;
    }

    @Override
    public double getCurrentRadius(ViewGroup pointContainer) {
        // The radius point is the middle of the container's left edge. A container at map pixels
        // (100, 200) with height 80 gives pixel (100, 240), and the height uses integer division.
        int[] pointContainerCoordinatesOnMap = getViewCoordinatesOnMap(pointContainer);
        //центр границы
        IGeoPoint radiusPoint = mapView.getProjection().fromPixels(
                pointContainerCoordinatesOnMap[0],
                pointContainerCoordinatesOnMap[1] + pointContainer.getHeight() / 2);
        GeoPoint radiusGeoPoint = new GeoPoint(radiusPoint.getLatitude(), radiusPoint.getLongitude());

        //центр карты
        GeoPoint centerGeoPoint = new GeoPoint(mapView.getMapCenter().getLatitude(), mapView.getMapCenter().getLongitude());
        // The result is the distance from the map centre to that edge point, as computed by
        // LocationHelper.getDistance.
        return LocationHelper.getDistance(
                centerGeoPoint.getLatitude(), centerGeoPoint.getLongitude(),
                radiusGeoPoint.getLatitude(), radiusGeoPoint.getLongitude());
    }

    @Override
    public void undoDrawingFence() {
        // Both undo and restart do nothing unless startDrawingFence has created the receiver.
        if (drawFenceTapReceiver != null) {
            drawFenceTapReceiver.undo();
        }
    }

    @Override
    public void restartDrawingFence() {
        if (drawFenceTapReceiver != null) {
            drawFenceTapReceiver.clear();
        }
    }

    @Override
    public void startDrawingFence() {
        // While fence drawing is on, the default tap overlay is removed, so taps go to the fence
        // receiver and no longer hide the movement route.
        mapView.getOverlays().remove(simpleEventsOverlay);
        drawFenceTapReceiver = new OsmMapTapReceiver(mapView, context);
        drawFenceEventsOverlay = new MapEventsOverlay(drawFenceTapReceiver);
        mapView.getOverlays().add(drawFenceEventsOverlay);
    }

    @Override
    public void stopDrawingFence() {
        // The fence points are cleared and the drawing overlay is removed only if drawing was
        // started. The default tap overlay is appended again in either case.
        if (drawFenceTapReceiver != null) {
            drawFenceTapReceiver.clear();
            mapView.getOverlays().remove(drawFenceEventsOverlay);
            drawFenceTapReceiver = null;
            drawFenceEventsOverlay = null;
            System.gc();
        }
        mapView.getOverlays().add(simpleEventsOverlay);
    }

    @Override
    public List<Location> getFenceLocationList() {
        List<Location> locationList = new ArrayList<>();
        // Reads the receiver that only startDrawingFence assigns and stopDrawingFence sets back to
        // null, so it needs drawing to be active.
        List<GeoPoint> pointList = drawFenceTapReceiver.getFencePointList();
        for (GeoPoint point : pointList) {
            Location l = new Location("fused");
            l.setLatitude(point.getLatitude());
            l.setLongitude(point.getLongitude());
            locationList.add(l);
        }
        return locationList;
    }

    @Nullable
    PlaceSymbol<Marker, org.osmdroid.views.overlay.Polygon> preparePlaceSymbol(@NotNull Place place) {
        Marker marker = preparePlaceMarker(place);
        org.osmdroid.views.overlay.Polygon area = preparePlacePolygon(place);
        // Marker and area are built under the same conditions, so either both exist or the place
        // gets no symbol.
        if (marker == null || area == null) {
            return null;
        }
        return new PlaceSymbol<>(marker, area);
    }

    @Nullable
    private Marker preparePlaceMarker(@NotNull Place place) {
        // A circle place, meaning pointX, pointY and radius are all set, wins over fence points.
        // pointX is passed as the latitude and pointY as the longitude.
        if (place.getPointX() != null && place.getPointY() != null && place.getRadius() != null) {
            GeoPoint geoPoint = new GeoPoint(place.getPointX().doubleValue(), place.getPointY().doubleValue());
            Marker marker = new Marker(mapView);
            marker.setPosition(geoPoint);
            // Returning true consumes taps on place markers, replacing the marker's default click
            // handling.
            marker.setOnMarkerClickListener((marker1, mapView) -> true);
            marker.setIcon(context.getResources().getDrawable(R.drawable.place_default_map));
            return marker;
        } else if (place.getFencePoints() != null && !place.getFencePoints().isEmpty()) {
            List<GeoPoint> polygonBounds = new ArrayList<>();
            for (GeoLocation fencePoint : place.getFencePoints()) {
                polygonBounds.add(new GeoPoint(fencePoint.getLatitude().doubleValue(), fencePoint.getLongitude().doubleValue()));
            }
            Marker marker = new Marker(mapView);
            // For a fence place the marker sits at the first fence point, which the isEmpty check
            // guarantees exists.
            marker.setPosition(polygonBounds.get(0));
            marker.setOnMarkerClickListener((marker1, mapView1) -> true);
            marker.setIcon(context.getResources().getDrawable(R.drawable.place_default_map));
            return marker;
        }
        return null;
    }

    @Nullable
    private org.osmdroid.views.overlay.Polygon preparePlacePolygon(@NotNull Place place) {
        if (place.getPointX() != null && place.getPointY() != null && place.getRadius() != null) {
            GeoPoint geoPoint = new GeoPoint(place.getPointX().doubleValue(), place.getPointY().doubleValue());
            org.osmdroid.views.overlay.Polygon area = new org.osmdroid.views.overlay.Polygon();
            // osmdroid builds the circle as a ring of points around the centre at the given
            // radius.
            List<GeoPoint> polygonBounds = org.osmdroid.views.overlay.Polygon.pointsAsCircle(geoPoint, place.getRadius());
            area.setPoints(polygonBounds);
            area.setFillColor(context.getResources().getColor(R.color.colorAccentTranslucent));
            area.setStrokeColor(context.getResources().getColor(R.color.colorAccent));
            // A circle is drawn without an outline; the fence polygon below gets a 3-pixel stroke.
            area.setStrokeWidth(0f);
            return area;
        } else if (place.getFencePoints() != null && !place.getFencePoints().isEmpty()) {
            org.osmdroid.views.overlay.Polygon area = new org.osmdroid.views.overlay.Polygon();
            List<GeoPoint> polygonBounds = new ArrayList<>();
            for (GeoLocation fencePoint : place.getFencePoints()) {
                polygonBounds.add(new GeoPoint(fencePoint.getLatitude().doubleValue(), fencePoint.getLongitude().doubleValue()));
            }
            area.setPoints(polygonBounds);
            area.setFillColor(context.getResources().getColor(R.color.colorAccentTranslucent));
            area.setStrokeColor(context.getResources().getColor(R.color.colorAccent));
            area.setStrokeWidth(3f);
            return area;
        }
        return null;
    }

    @Override
    public void clear() {
        // Clears every kind of map content. The fence-drawing state and the route polyline remain,
        // except that clearDeviceMovies also removes the route.
        clearMyLocation();
        clearDeviceList();
        clearPlaceList();
        clearDeviceMovies();
    }

    @Override
    public void clearMyLocation() {
        if (myLocationMarker != null) {
            markerClusterer.getItems().remove(myLocationMarker);
            // Setting the marker to null makes the next setMyLocation build a fresh marker and
            // load the avatar again.
            myLocationMarker = null;
        }
        markerClusterer.invalidate();
        System.gc();
    }

    @Override
    public void clearDeviceList() {
        // The markers are removed from the clusterer before the map is emptied, because the map's
        // values are what identifies them.
        markerClusterer.getItems().removeAll(deviceMarkerMap.values());
        deviceMarkerMap.clear();
        markerClusterer.invalidate();
        System.gc();
    }

    @Override
    public void clearPlaceList() {
        // Both overlays of every stored place are removed before the map is emptied, so no symbol
        // is left on the map untracked.
        for (PlaceSymbol<Marker, org.osmdroid.views.overlay.Polygon> placeSymbol : placeSymbolMap.values()) {
            mapView.getOverlayManager().remove(placeSymbol.getMarker());
            mapView.getOverlayManager().remove(placeSymbol.getArea());
        }
        mapView.invalidate();
        placeSymbolMap.clear();
        System.gc();
    }

    @Nullable
    private Marker prepareMyLocationMarker(@Nullable Location lastKnownLocation) {
        if (lastKnownLocation == null) {
            MyLog.e(getLogTag(), "My last known location is null");
            return null;
        }
        Marker myDevice = new Marker(mapView);
        myDevice.setPosition(new GeoPoint(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
        myDevice.setTitle(context.getResources().getString(R.string.me));
        myDevice.setIcon(context.getResources().getDrawable(R.drawable.my_device_marker));
        // The default icon shows at once. If the avatar bitmap arrives, it replaces the icon with
        // a 96×96 circular crop and redraws the map.
        presenter.loadMyDeviceAvatar(bmp -> {
            if (bmp != null) {
                RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(context.getResources(), Bitmap.createScaledBitmap(bmp, 96, 96, true));
                dr.setCircular(true);
                myDevice.setIcon(dr);
                mapView.invalidate();
            }
        });
        return myDevice;
    }

    @Nullable
    private Marker prepareDeviceMarker(@NotNull Device device) {
        GeoLocation location = device.getLocation();
        if (location != null) {
            Marker marker = new Marker(mapView);
            marker.setPosition(new GeoPoint(location.getLatitude().doubleValue(), location.getLongitude().doubleValue()));
            marker.setTitle(device.getName());
            marker.setIcon(context.getResources().getDrawable(R.drawable.device_marker));
            // Tapping a device marker hands the device to the page. Returning true consumes the
            // tap.
            marker.setOnMarkerClickListener((marker1, mapView) -> {
                pageWithMap.showDevice(device);
                return true;
            });
            // The avatar is requested only when the device has a non-empty small image link.
            // Otherwise the default device_marker icon stays.
            if (!TextUtils.isEmpty(device.getMainImageLink(ImgSize.SMALL))) {
                presenter.loadDeviceAvatar(device, bmp -> {
                    RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(context.getResources(), Bitmap.createScaledBitmap(bmp, 96, 96, true));
                    dr.setCircular(true);
                    marker.setIcon(dr);
                    mapView.invalidate();
                });
            }
            return marker;
        } else {
            String msg = "device " + device.getName() + " location is null";
            MyLog.e(getLogTag(), msg);
            // A missing location is logged and, when ACRA is set up, reported silently as a
            // non-fatal error; the device is then skipped.
            if (ACRA.isInitialised()) {
                ACRA.getErrorReporter().handleSilentException(new Throwable(msg));
            }
        }
        return null;
    }

    /**
     * Raster resources are decoded as they are and the colour is ignored. Vector resources are
     * tinted when a colour is given and drawn onto a new ARGB bitmap at their intrinsic size. Any
     * other drawable type throws IllegalArgumentException.
     */
    public Bitmap getBitmap(int drawableRes, @Nullable Integer color) {
        Drawable drawable = context.getDrawable(drawableRes);
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), drawableRes);
        } else if (drawable instanceof VectorDrawable) {
            if (color != null) {
                // The tint is set on the same object that is cast to VectorDrawable next, so the
                // drawn bitmap carries the colour.
                drawable.setTint(color);
            }
            VectorDrawable vectorDrawable = (VectorDrawable) drawable;
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
            return bitmap;
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

}
