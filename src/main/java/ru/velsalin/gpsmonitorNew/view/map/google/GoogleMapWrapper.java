/*
 * Wraps a Google Maps MapView so the app's map page can show its own location, devices, places,
 * device movement history and a fence being drawn. init creates the MapView and requests the map
 * asynchronously; onMapReady then builds a ClusterManager that holds every clickable marker,
 * attaches its renderer, click listeners and info window adapters, and notifies the init listener
 * twice, once to insert the view and once when it is ready to interact with. Devices and places
 * are kept in maps keyed by the domain object so they can later be focused or removed, and avatars
 * missing from storage are fetched through the presenter and swapped in only if the item is still
 * current. Movie points are a list of cluster items plus one reused marker for the selected index
 * and an optional route polyline. Apart from setMyLocation, the methods use googleMap and
 * clusterManager without a null check, so they need onMapReady to have run first.
 */
package ru.velsalin.gpsmonitorNew.view.map.google;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.Prefs;
import ru.velsalin.gpsmonitorNew.other.helpers.LocationHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.view.custom.ClusterInfoWindow;
import ru.velsalin.gpsmonitorNew.view.custom.DeviceInfoWindow;
import ru.velsalin.gpsmonitorNew.view.custom.DeviceMovieInfoWindow;
import ru.velsalin.gpsmonitorNew.view.custom.MyLocationInfoWindow;
import ru.velsalin.gpsmonitorNew.view.custom.PlaceInfoWindow;
import ru.velsalin.gpsmonitorNew.view.interfaces.PageWithMap;
import ru.velsalin.gpsmonitorNew.view.map.AbstractClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.ClusterItemType;
import ru.velsalin.gpsmonitorNew.view.map.DeviceClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovieClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.FencePlaceSymbol;
import ru.velsalin.gpsmonitorNew.view.map.FencePlaceSymbolOptions;
import ru.velsalin.gpsmonitorNew.view.map.IMapInitListener;
import ru.velsalin.gpsmonitorNew.view.map.IMapWrapper;
import ru.velsalin.gpsmonitorNew.view.map.MyLocationClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.PlaceClusterItem;
import ru.velsalin.gpsmonitorNew.view.map.PointPlaceSymbol;
import ru.velsalin.gpsmonitorNew.view.map.PointPlaceSymbolOptions;

/**
 * Implements the app's map interface, typed with MapView, and OnMapReadyCallback so that
 * getMapAsync can hand the loaded map back to this same object.
 */
public class GoogleMapWrapper implements IMapWrapper<MapView>, OnMapReadyCallback {
    private Context context;
    private Presenter presenter;
    private PageWithMap pageWithMap;

    private IMapInitListener<MapView> initListener;
    private MapView mapView;
    private GoogleMap googleMap;
    // Declare a variable for the cluster manager.
    private ClusterManager<AbstractClusterItem> clusterManager;
    /**
     * Kept so that stopDrawingFence can put back the normal tap behaviour after fence drawing has
     * replaced the map click listener.
     */
    private GoogleMap.OnMapClickListener simpleClickListener;
    /**
     * Non-null only between startDrawingFence and stopDrawingFence; undo and restart do nothing
     * while it is null.
     */
    private GoogleMapClickListener drawFenceClickListener;
    /**
     * The single "me" item, which is replaced with a new item instead of being moved on each
     * location update.
     */
    @Nullable private MyLocationClusterItem myLocationCluster;
    /**
     * Maps each Device to its current cluster item; avatar callbacks compare against this entry by
     * identity to tell whether their item is still the live one.
     */
    private Map<Device, DeviceClusterItem> deviceClusterMap = new HashMap<>();
    /**
     * Circle places: each entry holds the clustered marker item and the Circle drawn directly on
     * the map, and both must be removed together.
     */
    private Map<Place, PointPlaceSymbol> pointPlaceSymbolMap = new HashMap<>();
    /**
     * Fence places: each entry holds the clustered marker item and the Polygon drawn directly on
     * the map, and both must be removed together.
     */
    private Map<Place, FencePlaceSymbol> fencePlaceSymbolMap = new HashMap<>();

    /**
     * Set true by both movie-showing methods even when their list turns out empty, and reset to
     * false only by clearDeviceMovies.
     */
    private boolean moviesInitialized;
    /**
     * Position i holds the item built for movie i, so the index a clicked DeviceMovieClusterItem
     * carries can be used directly as currentDeviceMovieIndex.
     */
    private List<DeviceMovieClusterItem> deviceMovieClusterList = new ArrayList<>();
    /**
     * Index into deviceMovieClusterList of the selected movie; showTodayDeviceMovies can set it to
     * -1, which showCurrentMovie rejects.
     */
    private int currentDeviceMovieIndex = 0;
    /**
     * At most one route line exists at a time; showDeviceMoviesRoute removes the old one before
     * drawing.
     */
    private Polyline deviceMoviesPolyline;
    @Nullable private List<DeviceMovie> deviceMovieList;
    /**
     * Created lazily by the first showCurrentMovie and added straight to the map, outside the
     * cluster manager, so it is never grouped; later calls move it and clearDeviceMovies only
     * hides it.
     */
    private Marker currentMovieMarker;

    /**
     * Set by the click listeners and read by the info window adapters, which receive only a Marker
     * and need the clicked item or cluster to build their view.
     */
    private AbstractClusterItem chosenClusterItem;
    private Cluster<AbstractClusterItem> chosenCluster;

    /**
     * Only stores collaborators; nothing is drawn until init is called and the map has loaded.
     */
    public GoogleMapWrapper(Context context, Presenter presenter, PageWithMap pageWithMap) {
        this.context = context;
        this.presenter = presenter;
        this.pageWithMap = pageWithMap;
    }

    @Override
    public void init(IMapInitListener<MapView> initListener) {
        // Stored because it is called back only later, from onMapReady.
        this.initListener = initListener;

        mapView = new MapView(context);
        // The MapView is created from an empty Bundle, so it starts with no restored state.
        mapView.onCreate(new Bundle());
        // Loading is asynchronous; all map setup continues in onMapReady.
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        MyLog.i(getLogTag(), "onMapReady()");

        googleMap = map;

        // Hides the built-in my-location button, and the zoom cap of 18 also limits the camera
        // animations in this class.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.setMaxZoomPreference(18.0f);

        // Initialize the manager with the context and the map.
        clusterManager = new ClusterManager<>(context, googleMap);

        // Point the map's listeners at the listeners implemented by the cluster manager.
        googleMap.setOnCameraIdleListener(clusterManager);
        // Marker taps go to the cluster manager so that the item and cluster click listeners set
        // below receive them.
        googleMap.setOnMarkerClickListener(clusterManager);

        // The custom renderer decides how items and groups are drawn for this cluster manager.
        clusterManager.setRenderer(new ClusterRenderer(context, googleMap, clusterManager));

        // The listener gets the view to place in its layout before the click listeners and
        // adapters are attached; onMapReadyToInteract at the end signals that setup is complete.
        initListener.onMapReadyToInsert(mapView);

        // Tapping empty map removes only the movie route polyline; the movie points and
        // current-movie marker stay.
        simpleClickListener = latLng -> clearDeviceMoviesRoute();
        googleMap.setOnMapClickListener(simpleClickListener);

        // Returning true consumes the tap, which stops the map's default marker behaviour of
        // centring and opening the info window; returning false for places and my location lets
        // that default run, which then calls ClusterItemInfoWindowAdapter.
        clusterManager.setOnClusterItemClickListener(item -> {
            MyLog.i(getLogTag(), "clicked");
            chosenClusterItem = item;

            // A movie point becomes the selected movie: the marker moves there, the camera centres
            // on it and the whole route is drawn.
            if (item.getType() == ClusterItemType.DEVICE_MOVIE) {
                DeviceMovieClusterItem movieClusterItem = (DeviceMovieClusterItem) item;

                currentDeviceMovieIndex = movieClusterItem.getIndex();
                showCurrentMovie(true);
                showDeviceMoviesRoute();
                return true;
            }

            if (item.getType() == ClusterItemType.DEVICE) {
                DeviceClusterItem deviceClusterItem = (DeviceClusterItem) item;

                pageWithMap.showDevice(deviceClusterItem.getDevice());
                return true;

            } else return false;
        });

        // Only records the group and returns false, so the default behaviour opens an info window
        // built by ClusterInfoWindowAdapter from chosenCluster.
        clusterManager.setOnClusterClickListener(cluster -> {
            chosenCluster = cluster;
            return false;
        });

        // Single items and cluster groups live in separate marker collections, so each gets its
        // own adapter.
        clusterManager.getMarkerCollection().setOnInfoWindowAdapter(new ClusterItemInfoWindowAdapter());
        clusterManager.getClusterMarkerCollection().setOnInfoWindowAdapter(new ClusterInfoWindowAdapter());

        // The map's own adapter is the cluster manager's MarkerManager, which hands each marker to
        // the adapter of the collection that owns it.
        googleMap.setInfoWindowAdapter(clusterManager.getMarkerManager());

        //Перемещаем лого Google Map
        View googleLogo = mapView.findViewWithTag("GoogleWatermark");
        // Relies on the watermark view found by this tag existing and being laid out in a
        // RelativeLayout; in addRule, -1 is RelativeLayout.TRUE and 0 removes the rule, so the
        // logo ends up at the top-start corner instead of the bottom.
        RelativeLayout.LayoutParams glLayoutParams = (RelativeLayout.LayoutParams)googleLogo.getLayoutParams();
        glLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        glLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        glLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
        glLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
        googleLogo.setLayoutParams(glLayoutParams);

        // Called last, so the listener may use every click listener and adapter set up above.
        initListener.onMapReadyToInteract(mapView);
    }

    @Override
    public void setMyLocation(@NotNull Location myLocation) {
        // Locations that arrive before the map has loaded are dropped, not queued.
        if (googleMap == null) return;

        // The old item is removed first so that only one "me" marker is ever in the cluster
        // manager.
        if (myLocationCluster != null) {
            clusterManager.removeItem(myLocationCluster);
            myLocationCluster = null;
            System.gc();
        }

        myLocationCluster = new MyLocationClusterItem(myLocation, context.getString(R.string.me));

        // Looked up with a null device; if no stored bitmap exists the item is added without one
        // and a download may follow.
        Bitmap bitmap = StorageHelper.getAvatarBitmap(null, context);
        myLocationCluster.setBitmap(bitmap);

        clusterManager.addItem(myLocationCluster);
        clusterManager.cluster();

        // A download is requested only when nothing is stored locally and an avatar URL is set in
        // preferences.
        if (bitmap == null && !TextUtils.isEmpty(Prefs.getMyDeviceAvatarUrl(context))) {
            // Captured so that a late callback can tell whether its item is still shown. For
            // example, location A creates item X and asks for the avatar, then location B creates
            // item Y; when X's callback arrives myLocationCluster is Y, so the bitmap is
            // discarded.
            final MyLocationClusterItem requestedCluster = myLocationCluster;
            presenter.loadMyDeviceAvatar(bmp -> {
                if (bmp != null && myLocationCluster == requestedCluster) {
                    clusterManager.removeItem(myLocationCluster);
                    myLocationCluster = null;
                    System.gc();

                    // Rebuilt from the location captured by the outer call, so the avatar version
                    // shows the position from the call that asked for it.
                    myLocationCluster = new MyLocationClusterItem(myLocation, context.getString(R.string.me));
                    myLocationCluster.setBitmap(bmp);

                    clusterManager.addItem(myLocationCluster);
                    clusterManager.cluster();
                }
            });
        }
    }

    @Override
    public void showMyLocation() {
        // Centres at zoom 15; does nothing if no location has been set.
        if (myLocationCluster != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    myLocationCluster.getPosition(),15));
        }
    }

    @Override
    public void clearMyLocation() {
        if (myLocationCluster != null) {
            clusterManager.removeItem(myLocationCluster);
            myLocationCluster = null;
        }
        // Runs even when there was nothing to remove.
        System.gc();
    }

    @Override
    public void setDeviceList(List<Device> deviceList) {
        // Replaces every device, unlike addDeviceList, which appends to the current set.
        clearDeviceList();

        for (Device device : deviceList) {
            addDevice(device);
        }
    }

    @Override
    public void addDeviceList(List<Device> deviceList) {
        for (Device device : deviceList) {
            addDevice(device);
        }
    }

    @Override
    public void addDevice(@NotNull final Device device) {
        // Devices without a location get no item and no map entry, so a later showDevice only logs
        // an error for them.
        if (device.getLocation() == null) return;

        DeviceClusterItem deviceClusterItem = new DeviceClusterItem(device);

        Bitmap bitmap = StorageHelper.getAvatarBitmap(device, context);
        deviceClusterItem.setBitmap(bitmap);

        clusterManager.addItem(deviceClusterItem);
        // Re-clusters after each device, so adding a list triggers one clustering pass per device.
        clusterManager.cluster();
        deviceClusterMap.put(device, deviceClusterItem);

        // The same stale-callback check as in setMyLocation, here by comparing the map entry for
        // this device with the item created in this call.
        if (bitmap == null && !TextUtils.isEmpty(device.getMainImageLink(ImgSize.SMALL))) {
            presenter.loadDeviceAvatar(device, bmp -> {
                if (bmp != null && deviceClusterMap.get(device) == deviceClusterItem) {
                    // Swaps in a fresh item with the bitmap: the old one is removed from the
                    // manager and the map, and the new one takes both places.
                    clusterManager.removeItem(deviceClusterItem);
                    clusterManager.cluster();
                    deviceClusterMap.remove(device);

                    DeviceClusterItem newDeviceClusterItem = new DeviceClusterItem(device);
                    newDeviceClusterItem.setBitmap(bmp);

                    clusterManager.addItem(newDeviceClusterItem);
                    clusterManager.cluster();
                    deviceClusterMap.put(device, newDeviceClusterItem);
                }
            });
        }
    }

    @Override
    public void showDevice(@NotNull Device device) {
        // Movie points and the route are cleared first, so focusing a device leaves movie mode.
        clearDeviceMovies();

        DeviceClusterItem deviceCluster = deviceClusterMap.get(device);

        if (deviceCluster != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    deviceCluster.getPosition(),15));
        } else {
            MyLog.e(getLogTag(), "Marker for " + device.getName() + " is null");
        }
    }

    @Override
    public void showDeviceList(@NotNull List<Device> deviceList) {
        // Collects the items of the given devices that are on the map, matched with equals;
        // devices without an item are skipped, and if none match, zoomMapToShowClusters returns
        // without moving the camera.
        List<DeviceClusterItem> clusterList = new ArrayList<>();

        for (Device device : deviceList) {
            for (Map.Entry<Device, DeviceClusterItem> eachEntry : deviceClusterMap.entrySet()) {
                if (eachEntry.getKey().equals(device)) {
                    clusterList.add(eachEntry.getValue());
                }
            }
        }

        // Includes my own location in the bounds when it is set, so the user and the devices fit
        // on screen together.
        zoomMapToShowClusters(clusterList, true);
    }

    @Override
    public void clearDeviceList() {
        for (DeviceClusterItem deviceCluster : deviceClusterMap.values()) {
            clusterManager.removeItem(deviceCluster);
        }
        deviceClusterMap.clear();
        System.gc();
    }

    @Override
    public void setPlaceList(List<Place> placeList) {
        clearPlaceList();

        // A single place is also focused; for several places the camera is not moved.
        if (placeList.size() == 1) {
            Place place = placeList.get(0);
            addPlace(place);
            showPlace(place);
        } else {
            for (Place place : placeList) {
                addPlace(place);
            }
        }
    }

    @Override
    public void addPlaceList(List<Place> placeList) {
        for (Place place : placeList) {
            addPlace(place);
        }
    }

    @Override
    public void addPlace(@NotNull Place place) {
        // A place with a centre and a radius becomes a circle, and any other place is treated as a
        // fence; if the options cannot be built, nothing is added and the place gets no map entry.
        if (place.getPointX() != null && place.getPointY() != null && place.getRadius() != null) {
            PointPlaceSymbolOptions placeSymbolOptions = preparePointPlaceSymbol(place);
            if (placeSymbolOptions == null) return;

            // Only the marker item is clustered; the circle or polygon is drawn directly on the
            // map and stays visible whatever the clustering does.
            PlaceClusterItem placeCluster = placeSymbolOptions.getMarkerOptions();
            clusterManager.addItem(placeCluster);
            clusterManager.cluster();

            Circle circle = googleMap.addCircle(placeSymbolOptions.getAreaOptions());

            PointPlaceSymbol placeSymbol = new PointPlaceSymbol(placeCluster, circle);
            pointPlaceSymbolMap.put(place, placeSymbol);

        } else {
            FencePlaceSymbolOptions placeSymbolOptions = prepareFencePlaceSymbol(place);
            if (placeSymbolOptions == null) return;

            PlaceClusterItem placeCluster = placeSymbolOptions.getMarkerOptions();
            clusterManager.addItem(placeCluster);
            clusterManager.cluster();

            Polygon polygon = googleMap.addPolygon(placeSymbolOptions.getAreaOptions());

            FencePlaceSymbol placeSymbol = new FencePlaceSymbol(placeCluster, polygon);
            fencePlaceSymbolMap.put(place, placeSymbol);
        }
    }

    @Override
    public void showPlace(@NotNull Place place) {
        // Adds the place first if it is not on the map yet; if adding fails the camera stays put,
        // and a place with neither a circle nor fence points does nothing at all.
        if (place.getPointX() != null && place.getPointY() != null && place.getRadius() != null) {
            MyLog.i(getLogTag(), "Circle place");
            PointPlaceSymbol placeSymbol = pointPlaceSymbolMap.get(place);

            if (placeSymbol == null) {
                addPlace(place);
                placeSymbol = pointPlaceSymbolMap.get(place);
            }

            if (placeSymbol != null) {
                Circle circle = placeSymbol.getArea();

                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        circle.getCenter(), getZoomLevel(circle)));
            }

        } else if (place.getFencePoints() != null && !place.getFencePoints().isEmpty()) {
            MyLog.i(getLogTag(), "Fence place");
            FencePlaceSymbol placeSymbol = fencePlaceSymbolMap.get(place);

            if (placeSymbol == null) {
                addPlace(place);
                placeSymbol = fencePlaceSymbolMap.get(place);
            }

            if (placeSymbol != null) {
                Polygon polygon = placeSymbol.getArea();

                // Fits the camera to the polygon's vertices rather than using a fixed zoom.
                zoomMapToShowArea(polygon.getPoints());
            }
        }
    }

    /**
     * Picks a zoom for a circle from 1.5 times its radius, with 500 m mapping to zoom 16 and one
     * zoom level less for each doubling. For example, radius 1000 gives 1500, scale 3, log2(3) ≈
     * 1.585 and 16 - 1.585 = 14.4, cast to 14; radius 333.3 gives scale 1 and zoom 16; a null
     * circle gives 11.
     */
    private int getZoomLevel(Circle circle) {
        int zoomLevel = 11;

        if (circle != null){
            double radius = circle.getRadius() + (circle.getRadius() / 2);
            double scale = radius / 500;
            // With radius 0 the scale is 0, Math.log gives -Infinity, and the int cast turns the
            // resulting +Infinity into Integer.MAX_VALUE.
            zoomLevel = (int) (16 - Math.log(scale) / Math.log(2));
        }

        return zoomLevel;
    }

    @Override
    public void clearPlaceList() {
        // Each place is removed twice over: its marker from the cluster manager and its circle or
        // polygon from the map.
        for (PointPlaceSymbol placeSymbol : pointPlaceSymbolMap.values()) {
            clusterManager.removeItem(placeSymbol.getMarker());
            placeSymbol.getArea().remove();
        }

        for (FencePlaceSymbol placeSymbol : fencePlaceSymbolMap.values()) {
            clusterManager.removeItem(placeSymbol.getMarker());
            placeSymbol.getArea().remove();
        }

        pointPlaceSymbolMap.clear();
        fencePlaceSymbolMap.clear();
    }

    @Override
    public void showDeviceMovies(@Nullable Device device, List<DeviceMovie> deviceMovieList) {
        // Clears any previous movies and marks movies as initialised before the empty check, so an
        // empty list still leaves moviesInitialized true.
        clearDeviceMovies();

        moviesInitialized = true;
        this.deviceMovieList = deviceMovieList;
        currentDeviceMovieIndex = 0;

        if (deviceMovieList == null || deviceMovieList.isEmpty()) {
            MyLog.e(getLogTag(), "deviceMovieList is null or empty");
            return;
        }

        for (int i = 0; i < deviceMovieList.size(); i++) {
            DeviceMovie deviceMovie = deviceMovieList.get(i);
            // The loop index is stored in each item, which keeps item index and list position the
            // same.
            DeviceMovieClusterItem deviceMovieCluster = new DeviceMovieClusterItem(device, deviceMovie, i);
            clusterManager.addItem(deviceMovieCluster);
            deviceMovieClusterList.add(deviceMovieCluster);
        }

        clusterManager.cluster();

        // Fits all movie points without my location, then selects movie 0 without recentring so
        // that this framing is kept.
        zoomMapToShowClusters(deviceMovieClusterList, false);

        // With a null device the page is told about the current movie only by showCurrentMovie
        // below.
        if (device != null) pageWithMap.showCurrentDeviceMovie(deviceMovieList.get(currentDeviceMovieIndex));

        showCurrentMovie(false);
    }

    /**
     * Unlike showDeviceMovies, this takes the list from the device and does not zoom the camera.
     */
    @Override
    public void showTodayDeviceMovies(@NotNull Device device) {
        clearDeviceMovies();

        moviesInitialized = true;
        this.deviceMovieList = device.getTodayMovieList();
        currentDeviceMovieIndex = 0;

        if (deviceMovieList == null || deviceMovieList.isEmpty()) {
            MyLog.e(getLogTag(), "deviceMovieList is null or empty");
            return;
        }

        // start from the movie before the last one
        currentDeviceMovieIndex = deviceMovieList.size()-1;
        // Selects size minus 2; for example, 5 movies select index 3. With a single movie the
        // index becomes -1, and showCurrentMovie then shows no marker.
        currentDeviceMovieIndex--;

        for (int i = 0; i < deviceMovieList.size(); i++) {
            DeviceMovie deviceMovie = deviceMovieList.get(i);
            DeviceMovieClusterItem deviceMovieCluster = new DeviceMovieClusterItem(device, deviceMovie, i);
            clusterManager.addItem(deviceMovieCluster);
            deviceMovieClusterList.add(deviceMovieCluster);
        }

        clusterManager.cluster();
        showCurrentMovie(false);
    }

    @Override
    public void showDeviceMoviesRoute() {
        MyLog.i(getLogTag(), "showDeviceMoviesRoute()");

        if (deviceMovieList == null || deviceMovieList.isEmpty()) {
            MyLog.e(getLogTag(), "deviceMovieList is null or empty");
            return;
        }

        clearDeviceMoviesRoute();

        PolylineOptions polylineOptions = new PolylineOptions().
                color(context.getResources().getColor(R.color.material_grey_500)).
                width(20).jointType(JointType.ROUND);

        for (DeviceMovie deviceMovie : deviceMovieList) {
            polylineOptions.add(new LatLng(deviceMovie.getLatitude(), deviceMovie.getLongitude()));
        }

        deviceMoviesPolyline = googleMap.addPolyline(polylineOptions);
    }

    @Override
    public void clearDeviceMovies() {
        for (DeviceMovieClusterItem deviceMovieCluster : deviceMovieClusterList) {
            clusterManager.removeItem(deviceMovieCluster);
        }

        deviceMovieClusterList.clear();
        clusterManager.cluster();

        moviesInitialized = false;
        deviceMovieList = null;
        currentDeviceMovieIndex = 0;

        if (currentMovieMarker != null) currentMovieMarker.setVisible(false);

        clearDeviceMoviesRoute();
    }

    @Override
    public void clearDeviceMoviesRoute() {
        if (deviceMoviesPolyline != null) {
            deviceMoviesPolyline.remove();
            deviceMoviesPolyline = null;
        }
        System.gc();
    }

    @Override
    public boolean isMoviesInitialized() {
        return moviesInitialized;
    }

    @Override
    public boolean canShowPrevMovie() {
        // Matches the guard in showPrevMovie: false at index 0, true from 1 upward.
        return (currentDeviceMovieIndex-1 >= 0);
    }

    @Override
    public boolean canShowNextMovie() {
        // Matches the guard in showNextMovie; for example, with 5 items index 4 gives false, and
        // with no items the result is always false.
        return (currentDeviceMovieIndex+1 < deviceMovieClusterList.size());
    }

    @Override
    public void showPrevMovie() {
        // Stops at the first movie instead of wrapping around.
        if (deviceMovieClusterList == null || deviceMovieClusterList.isEmpty()) return;
        if (currentDeviceMovieIndex == 0) return;

        currentDeviceMovieIndex--;

        showCurrentMovie(true);
    }

    @Override
    public void showCurrentMovie(boolean needCenter) {
        // Rejects an empty list and any index out of range, including the -1 that
        // showTodayDeviceMovies can produce.
        if (deviceMovieClusterList == null || deviceMovieClusterList.isEmpty()) return;
        if (currentDeviceMovieIndex < 0 || currentDeviceMovieIndex >= deviceMovieClusterList.size()) return;

        DeviceMovieClusterItem currentClusterItem = deviceMovieClusterList.get(currentDeviceMovieIndex);

        // The marker is built once: flat, centred on the point and at the highest z-index so it is
        // drawn above the clustered items.
        if (currentMovieMarker == null) {

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.flat(true);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                    getBitmap(context, R.drawable.current_device_movie)));
            markerOptions.zIndex(Float.MAX_VALUE);
            markerOptions.position(currentClusterItem.getPosition());
            currentMovieMarker = googleMap.addMarker(markerOptions);
        }

        currentMovieMarker.setPosition(currentClusterItem.getPosition());

        // Without a rotation value the marker keeps the rotation of the previously shown movie.
        if (currentClusterItem.getDeviceMovie().getRotation() != null) {
            currentMovieMarker.setRotation(currentClusterItem.getDeviceMovie().getRotation());
        }

        currentMovieMarker.setVisible(true);

        // The page is told about the movie every time, whether or not the camera moves.
        pageWithMap.showCurrentDeviceMovie(currentClusterItem.getDeviceMovie());

        if (needCenter) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    currentMovieMarker.getPosition(),15));
        }
    }

    @Override
    public void showNextMovie() {
        if (deviceMovieClusterList == null || deviceMovieClusterList.isEmpty()) return;
        // Stops at the last movie instead of wrapping around.
        if (currentDeviceMovieIndex >= deviceMovieClusterList.size()-1) return;

        currentDeviceMovieIndex++;

        showCurrentMovie(true);
    }

    @Override
    public void clear() {
        clearMyLocation();
        clearDeviceList();
        clearPlaceList();
        clearDeviceMovies();
    }

    /**
     * Fits the camera to the bounds of the given coordinates, using the screen width, the page's
     * current map height and a padding of 12 percent of the width; for example, a width of 1080 px
     * gives a padding of 129 px.
     */
    public void zoomMapToShowArea(List<LatLng> coordinates) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng item : coordinates) {
            builder.include(item);
        }

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = pageWithMap.getCurrentMapHeight();
        int padding = (int) (width * 0.12);

        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                builder.build(), width, height, padding));
    }

    /**
     * Returns early on an empty list because a bounds builder with no points cannot be built.
     */
    public void zoomMapToShowClusters(List<? extends ClusterItem> clusterItemList, boolean includeMyLocation) {
        if (clusterItemList.isEmpty()) {
            MyLog.i(getLogTag(), "cluster item list is empty");
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        if (includeMyLocation && myLocationCluster != null) {
            builder.include(myLocationCluster.getPosition());
        }

        for (ClusterItem clusterItem : clusterItemList) {
            LatLng item = clusterItem.getPosition();
            builder.include(item);
        }

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = pageWithMap.getCurrentMapHeight();
        int padding = (int) (width * 0.12);

        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                builder.build(), width, height, padding));
    }

    @Override
    public Location getCurrentMapCenter() {
        LatLng latLng = googleMap.getCameraPosition().target;

        Location location = new Location("fused");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);

        return location;
    }

    @Override
    public double getCurrentRadius(ViewGroup pointContainer) {
        //Находим местоположение на карте точки pointContainer
        int[] pointContainerCoordinatesOnMap = getViewCoordinatesOnMap(pointContainer);
        // x is the container's left edge relative to the map and y is its vertical middle, both in
        // map pixels.
        Point startPoint = new Point(pointContainerCoordinatesOnMap[0], pointContainerCoordinatesOnMap[1] + pointContainer.getHeight() / 2);
        LatLng edgePoint = googleMap.getProjection().fromScreenLocation(startPoint);

        LatLng centerPoint = googleMap.getCameraPosition().target;

        return LocationHelper.getDistance(centerPoint.latitude, centerPoint.longitude,
                edgePoint.latitude, edgePoint.longitude);
    }

    /**
     * Returns the view's top-left corner relative to the MapView's top-left, in pixels. For
     * example, a map at screen (0, 200) and a view at (40, 500) give (40, 300).
     */
    public int[] getViewCoordinatesOnMap(View view) {
        int[] mapCoordinatesOnScreen = new int[2];
        mapView.getLocationOnScreen(mapCoordinatesOnScreen);
        int[] viewCoordinatesOnScreen = new int[2];
        view.getLocationOnScreen(viewCoordinatesOnScreen);

        return new int[] {
                viewCoordinatesOnScreen[0] - mapCoordinatesOnScreen[0],
                viewCoordinatesOnScreen[1] - mapCoordinatesOnScreen[1]};
    }

    @Override
    public void startDrawingFence() {
        // A new listener is made on each call and replaces the normal one, so while a fence is
        // being drawn, tapping the map adds fence points instead of clearing the route.
        drawFenceClickListener = new GoogleMapClickListener(googleMap, context);
        googleMap.setOnMapClickListener(drawFenceClickListener);
    }

    @Override
    public void stopDrawingFence() {
        if (drawFenceClickListener != null) {
            // Drawn points are cleared before the normal tap listener is restored.
            drawFenceClickListener.clear();

            googleMap.setOnMapClickListener(simpleClickListener);
            drawFenceClickListener = null;
            System.gc();
        }
    }

    @Override
    public void undoDrawingFence() {
        if (drawFenceClickListener != null) {
            drawFenceClickListener.undo();
        }
    }

    @Override
    public void restartDrawingFence() {
        if (drawFenceClickListener != null) {
            // Clears the points but keeps drawing active, unlike stopDrawingFence.
            drawFenceClickListener.clear();
        }
    }

    @Override
    public List<Location> getFenceLocationList() {
        List<Location> locationList = new ArrayList<>();

        // Reads the drawing listener without a null check, so this must be called between
        // startDrawingFence and stopDrawingFence.
        List<LatLng> fencePoints = drawFenceClickListener.getFencePointList();

        for (LatLng eachLatLng : fencePoints) {
            Location location = new Location("fused");
            location.setLatitude(eachLatLng.latitude);
            location.setLongitude(eachLatLng.longitude);

            locationList.add(location);
        }

        return locationList;
    }

    /**
     * These lifecycle methods forward the host fragment's events to the MapView, which needs them
     * to load, draw and release the map.
     */
    @Override
    public void onFragmentStart() {
        mapView.onStart();
    }

    @Override
    public void onFragmentResume() {
        mapView.onResume();
    }

    @Override
    public void onFragmentPause() {
        mapView.onPause();
    }

    @Override
    public void onFragmentStop() {
        mapView.onStop();
    }

    @Override
    public void onFragmentLowMemory() {
        mapView.onLowMemory();
    }

    /**
     * Returns null when no circle can be built, which makes addPlace skip the place.
     */
    @Nullable
    PointPlaceSymbolOptions preparePointPlaceSymbol(@NotNull Place place) {
        PlaceClusterItem placeCluster = new PlaceClusterItem(place);

        CircleOptions circleOptions = preparePlaceCircle(place);
        if (circleOptions != null) {
            return new PointPlaceSymbolOptions(placeCluster, circleOptions);
        } else return null;
    }

    /**
     * Returns null when the place has no fence points, which makes addPlace skip the place.
     */
    @Nullable
    FencePlaceSymbolOptions prepareFencePlaceSymbol(@NotNull Place place) {
        PlaceClusterItem placeCluster = new PlaceClusterItem(place);

        PolygonOptions polygonOptions = preparePlacePolygon(place);
        if (polygonOptions != null) {
            return new FencePlaceSymbolOptions(placeCluster, polygonOptions);
        } else return null;
    }

    @Nullable
    CircleOptions preparePlaceCircle(@NotNull Place place) {
        LatLng latLngCenter;

        if (place.getPointX() != null && place.getPointY() != null && place.getRadius() != null) {
            // pointX is used as latitude and pointY as longitude.
            latLngCenter = new LatLng(place.getPointX(), place.getPointY());
        } else {
            MyLog.e(getLogTag(), "preparePlaceCircle(): without center or radius");
            return null;
        }

        // A stroke width of 0 draws the circle as a fill only, with no visible outline.
        return new CircleOptions()
                .center(latLngCenter)
                .radius(place.getRadius())
                .fillColor(context.getResources().getColor(R.color.colorAccentTranslucent))
                .strokeColor(context.getResources().getColor(R.color.colorAccent))
                .strokeWidth(0);
    }

    @Nullable
    private PolygonOptions preparePlacePolygon(@NotNull Place place) {
        List<LatLng> latLngList;

        if (place.getFencePoints() != null && !place.getFencePoints().isEmpty()) {
            latLngList = new ArrayList<>();

            for (GeoLocation eachLocation : place.getFencePoints()) {
                latLngList.add(new LatLng(eachLocation.getLatitude(), eachLocation.getLongitude()));
            }
        } else {
            MyLog.e(getLogTag(), "preparePlacePolygon(): without fence points");
            return null;
        }

        // Unlike the circle, the fence gets a 3 px outline in the accent colour.
        return new PolygonOptions()
                .addAll(latLngList)
                .fillColor(context.getResources().getColor(R.color.colorAccentTranslucent))
                .strokeColor(context.getResources().getColor(R.color.colorAccent))
                .strokeWidth(3);
    }

    /**
     * Turns a drawable resource into a Bitmap for a marker icon: bitmap resources are decoded
     * again from resources, vector drawables are rasterised, and any other drawable type throws.
     */
    public Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = context.getDrawable(drawableId);
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    /**
     * Rasterises the vector at its intrinsic size into an ARGB_8888 bitmap.
     */
    private Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        return bitmap;
    }

    /**
     * Builds the window for a tapped cluster group from chosenCluster, which the cluster click
     * listener sets just before the default behaviour opens the window.
     */
    private class ClusterInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            ClusterInfoWindow clusterInfoWindow = (ClusterInfoWindow) LayoutInflater.from(context).
                    inflate(R.layout.cluster_info_window, null);
            clusterInfoWindow.init(chosenCluster);
            return clusterInfoWindow;
        }

        /**
         * Because getInfoWindow always returns a full view here, Google Maps does not use this
         * method.
         */
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * Picks a layout by the type of chosenClusterItem and fills it from that item; the my-location
     * window is shown without being given any data.
     */
    private class ClusterItemInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            LayoutInflater inflater = LayoutInflater.from(context);

            switch (chosenClusterItem.getType()) {
                case PLACE:
                    PlaceClusterItem placeClusterItem = (PlaceClusterItem) chosenClusterItem;
                    PlaceInfoWindow placeInfoWindow = (PlaceInfoWindow) inflater.inflate(
                            R.layout.place_info_window, null);
                    placeInfoWindow.init(placeClusterItem.getPlace());
                    return placeInfoWindow;

                case DEVICE:
                    DeviceClusterItem deviceClusterItem = (DeviceClusterItem) chosenClusterItem;
                    DeviceInfoWindow deviceInfoWindow = (DeviceInfoWindow) inflater.inflate(
                            R.layout.device_info_window, null);
                    deviceInfoWindow.init(deviceClusterItem.getDevice());
                    return deviceInfoWindow;

               case DEVICE_MOVIE:
                    DeviceMovieClusterItem deviceMovieClusterItem = (DeviceMovieClusterItem) chosenClusterItem;
                    DeviceMovieInfoWindow deviceMovieInfoWindow = (DeviceMovieInfoWindow) inflater.inflate(
                            R.layout.device_movie_info_window, null);
                    deviceMovieInfoWindow.init(deviceMovieClusterItem.getDevice(), deviceMovieClusterItem.getDeviceMovie());
                    return deviceMovieInfoWindow;

                case MY_LOCATION:
                    MyLocationInfoWindow myLocationInfoWindow = (MyLocationInfoWindow) inflater.inflate(
                            R.layout.my_location_info_window, null);
                    return myLocationInfoWindow;

                // For other types both methods return null, so Google Maps falls back to its
                // default info window.
                default:
                    return null;
            }
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * Uses the runtime class's simple name as the tag for every log line in this class.
     */
    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
