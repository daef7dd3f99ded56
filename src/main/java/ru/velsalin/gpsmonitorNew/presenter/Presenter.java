/*
 * Declares what a page's presenter offers, parameterized by ModelT, the type of data the page
 * shows. The operations fall into several groups: loading and reloading that data, and fetching
 * images, avatars, headers and video thumbnails. Others cover location access and the lifecycle
 * hooks onCreate, onSaveInstanceState and onDestroy. The rest are user actions such as calling,
 * mailing, opening URLs and navigating to places, devices and settings.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Callback;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithSettings;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.presenter.vo.UrlLink;
import ru.velsalin.gpsmonitorNew.view.custom.DeviceInfoContainer;
import ru.velsalin.gpsmonitorNew.view.custom.FileUploadedListener;
import ru.velsalin.gpsmonitorNew.view.custom.ReloadListener;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;
import ru.velsalin.gpsmonitorNew.view.custom.holders.UrlLinkViewHolder;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

/**
 * ModelT ties the presenter to Page<ModelT> in onCreate and to ReloadListener<ModelT> in reload,
 * so a presenter and its page must agree on it.
 */
public interface Presenter<ModelT> {
    void loadData();
    /**
     * Null is allowed when the caller needs no notice that the reload finished.
     */
    void reload(@Nullable ReloadListener<ModelT> onReloadFinished);
    void loadMyDeviceAvatar(OnImageLoadedListener onImageLoadedListener);
    void loadImage(@NotNull String url, OnImageLoadedListener onLoaded);
    void requestHeaders(@NotNull String url, Callback<Void> callback);
    void loadDeviceAvatar(@Nullable Device device, OnImageLoadedListener onImageLoadedListener);
    void retrieveVideoThumbnail(UrlLink urlLink, UrlLinkViewHolder holder);
    LocationHelper getLocationHelper();
    boolean isLoading();
    /**
     * Callers must be ready for null.
     */
    @Nullable
    Location getLastKnownLocation();
    void onMessage(String key, Object value);
    void onSaveInstanceState(Bundle outState);
    /**
     * Receives, in one call, the page the presenter talks to, the state saved by
     * onSaveInstanceState and the arguments bundle.
     */
    void onCreate(Page<ModelT> page, Bundle savedInstanceState, Bundle arguments);
    void onDestroy();
    void requestPermissions(long deviceId, int permission, AlertDialog alertDialog);
    void attachDeviceToMainScreen(long deviceId, boolean needBackFragment);
    void loadTrackingPlaces(Device device, DeviceInfoContainer deviceInfoContainer);
    void uploadImage(File photo, UploadableImageContainer uploadableImageContainer, @Nullable final FileUploadedListener onImageUploadedListener);
    void callPhone(String number);
    void openUrl(String url);
    void soundOn(long deviceId);
    void mailTo(String email);
    /**
     * Overloaded: this form takes the place object, the next one only its id.
     */
    void showPlace(Place place);
    void showPlace(long placeId);
    void showDevice(long deviceId);
    void goToSettings(boolean isMySettings, IWithSettings withSettings);
    void goToEditPlace(Place place);
    void goToAddTrackingPlace(Device device);
}
