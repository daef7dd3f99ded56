/*
 * Shared base for presenters: it holds the injected model, mappers and Android context, opens
 * system screens through intents, loads images, and runs device and group operations against the
 * model. Each operation is an anonymous ServerRequest whose execute is first called with null ids.
 * Its result goes to an OperationObserver (or a subclass's DataObserver), which dismisses the
 * confirm dialog on success. On failure the observer offers a retry dialog for network errors,
 * shows the server's confirm dialog, follows redirects, or repeats the request with the device id
 * and Firebase token after an auth error. Every Rx subscription goes into one
 * CompositeSubscription that onDestroy clears. Subclasses supply the activity callback, page and
 * loading indicator, and share the isLoading and canLoadMore flags with DataObserver.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Callback;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.Prefs;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.Converter;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithSettings;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;
import ru.velsalin.gpsmonitorNew.presenter.vo.UploadedFile;
import ru.velsalin.gpsmonitorNew.presenter.vo.UrlLink;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.DeviceInfoContainer;
import ru.velsalin.gpsmonitorNew.view.custom.FileUploadedListener;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;
import ru.velsalin.gpsmonitorNew.view.custom.holders.UrlLinkViewHolder;
import ru.velsalin.gpsmonitorNew.view.fragments.EditDeviceFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.HomeFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupListFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observer;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<ModelT> implements Presenter<ModelT> {

    protected Bundle args = new Bundle();
    /**
     * Set back to false by DataObserver when a stream completes or fails, whichever branch onError
     * takes.
     */
    protected boolean isLoading = false;
    /**
     * Starts true and is turned false by DataObserver when the server reports NoMoreItems; nothing
     * in this class sets it back to true.
     */
    protected boolean canLoadMore = true;
    @Inject
    DeviceMapper deviceMapper;
    @Inject
    UploadedFileMapper uploadedFileMapper;
    @Inject
    TrackingPlaceListMapper trackingPlaceListMapper;
    @Inject
    GroupMapper groupMapper;
    @Inject
    LocationHelper locationHelper;
    /**
     * Every subscription started here is added through addSubscription, so onDestroy can cancel
     * all pending loads and operations at once.
     */
    @Inject
    protected CompositeSubscription compositeSubscription;
    @Inject
    protected
    Context context;
    @Inject
    protected
    FirebaseInstanceId firebaseInstanceId;
    @Inject
    protected
    IModel model;

    /**
     * getActivityCallBack may return null: the navigation methods and several success handlers
     * below check for that before using it.
     */
    public abstract ActivityCallback getActivityCallBack();

    public abstract Page getPage();

    /**
     * Called at the start of every operation's execute; OperationObserver calls
     * hideOperationLoading on completion or error to balance it.
     */
    public abstract void showOperationLoading();

    public abstract void hideOperationLoading();

    public abstract void toBackFragment();

    /**
     * Each Rx subscription goes through here so that it is unsubscribed in onDestroy rather than
     * calling back into a destroyed view.
     */
    protected void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    /**
     * clear() unsubscribes everything held and still lets the composite accept new subscriptions.
     * After this, listeners of in-flight loads are not called.
     */
    @Override
    public void onDestroy() {
        MyLog.i(getLogTag(), "clearing subscriptions");
        compositeSubscription.clear();
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * Used only when an auth error forces a second attempt with device credentials.
     * FirebaseInstanceId.getToken returns null while no token has been generated yet.
     */
    private String getFirebaseToken() {
        return firebaseInstanceId.getToken();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call. A
     * number without a leading plus gets one, so "123" becomes "+123". A null phone throws before
     * any intent is built.
     */
    @Override
    public void callPhone(String phone) {
        if (!phone.startsWith("+")) {
            phone = "+" + phone;
        }
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        // NEW_TASK is required when an activity is started from a non-Activity context, and the
        // injected Context is not guaranteed to be an Activity.
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_apps_to_handle, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uri.parse does no validation, so a malformed string reaches the intent as is. It fails only
     * if no installed app handles it, and then a toast is shown. The observers below also call
     * this for Redirect errors.
     */
    @Override
    public void openUrl(String urlString) {
        MyLog.i(getLogTag(), "openUrl(): " + urlString);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_apps_to_handle, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The chooser always lets the user pick a target; name becomes the subject and url the
     * plain-text body.
     */
    public void shareUrl(String name, String url) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, name);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
        Intent chooserIntent = Intent.createChooser(sharingIntent, context.getString(R.string.share));
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }

    /**
     * The subject is always the fixed string "GPSMonitor"; only the recipient varies.
     */
    @Override
    public void mailTo(String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "GPSMonitor");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_apps_to_handle, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null device passed to loadDeviceAvatar means this device's own avatar. An empty stored URL
     * passes this check, but loadDeviceAvatar then sees it as empty and reports null.
     */
    @Override
    public void loadMyDeviceAvatar(OnImageLoadedListener onImageLoadedListener) {
        if (Prefs.getMyDeviceAvatarUrl(context) != null) {
            loadDeviceAvatar(null, onImageLoadedListener);
        } else {
            onImageLoadedListener.onImageLoaded(null);
        }
    }

    /**
     * Calls <b>sound on</b> API operation
     */
    @Override
    public void soundOn(final long deviceId) {
        // The anonymous request captures deviceId. It is first executed with null ids at the end
        // of this method. OperationObserver can run it again with nulls from the retry dialog, or
        // with the device id and Firebase token after an auth error.
        ServerRequest serverRequest = new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                // confirmParams belongs to the ServerRequest and is forwarded untouched, so
                // repeated executions of the same request send whatever it holds at that time.
                Subscription subscription = model.soundOn(deviceId, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(getPage(), getActivityCallBack(), this, devId){
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                // super.onNext dismisses any confirm dialog this request showed
                                // before the success toast appears.
                                super.onNext(response);
                                Toast.makeText(context, R.string.sound_on_sent, Toast.LENGTH_LONG).show();
                            }
                        });
                addSubscription(subscription);
            }
        };
        serverRequest.execute(null, null);
    }

    /**
     * Unlike the server operations, this upload bypasses OperationObserver, so it gets no retry
     * dialog, confirm handling or auth retry. Any failure only stops the container's spinner and
     * toasts the exception message. The listener is optional and is called after the container has
     * received the uploaded file.
     */
    @Override
    public void uploadImage(File file, final UploadableImageContainer imageContainer,
                            @Nullable final FileUploadedListener uploadedListener) {
        imageContainer.startLoading();
        // uploadedFileMapper turns the model's upload result into the UploadedFile value the
        // container and listener expect.
        Subscription subscription = model.uploadFile(file)
                .map(uploadedFileMapper)
                .subscribe(new Subscriber<UploadedFile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        imageContainer.stopLoading();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(UploadedFile uploadedFile) {
                        imageContainer.setUploadedImage(uploadedFile);
                        if (uploadedListener != null) {
                            uploadedListener.call(uploadedFile);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The avatar is looked up first in local storage, then by URL. A null device means this
     * device, whose URL comes from Prefs; any other device uses its small main image link. When no
     * bitmap is cached and the URL is empty, the listener gets null at once without a download. A
     * successful download is saved before it is delivered.
     */
    @Override
    public void loadDeviceAvatar(@Nullable final Device device, final OnImageLoadedListener onImageLoadedListener) {
        MyLog.i(getLogTag(), "loadDeviceAvatar()");
        Bitmap fileBitmap = StorageHelper.getAvatarBitmap(device, context);
        if (fileBitmap != null) {
            MyLog.i(getLogTag(), "fileBitmap is not null");
            onImageLoadedListener.onImageLoaded(fileBitmap);
        } else {
            final String imageLink;
            if (device == null) {
                imageLink = Prefs.getMyDeviceAvatarUrl(context);
                if (TextUtils.isEmpty(imageLink)) {
                    MyLog.e(getLogTag(), "I have no avatar");
                    onImageLoadedListener.onImageLoaded(null);
                    return;
                }
            } else {
                imageLink = device.getMainImageLink(ImgSize.SMALL);
                if (TextUtils.isEmpty(imageLink)) {
                    MyLog.e(getLogTag(), "device " + device.getName() + " has no avatar");
                    onImageLoadedListener.onImageLoaded(null);
                    return;
                }
            }
            // doOnNext runs before the subscriber's onNext. The bitmap is therefore stored under
            // the same device argument, null included, that the cache lookup used, before the
            // listener sees it.
            Subscription subscription = model.downloadImage(imageLink
            ).doOnNext(bitmap -> StorageHelper.saveDeviceAvatar(device, bitmap, context))
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {
                        }

                        // On failure the listener still receives null, so callers can leave a
                        // placeholder instead of waiting.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            onImageLoadedListener.onImageLoaded(null);
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            onImageLoadedListener.onImageLoaded(bitmap);
                        }
                    });
            addSubscription(subscription);
        }
    }

    /**
     * Plain download with no local cache and no saving; errors are toasted and reported to the
     * listener as null.
     */
    @Override
    public void loadImage(@NotNull String imageLink, final OnImageLoadedListener onImageLoadedListener) {
        MyLog.i(getLogTag(), "loadImage()");
        Subscription subscription = model.downloadImage(imageLink)
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                        onImageLoadedListener.onImageLoaded(null);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        onImageLoadedListener.onImageLoaded(bitmap);
                    }
                });
        addSubscription(subscription);
    }


    /**
     * Calls API operation to request location permission from device
     */
    public void requestLocationPermission(final long deviceId) {
        // Converter combines the listed permissions into one int bit field over
        // Permission.values(); here the list holds only LOCATION.
        List<Permission> permissionList = new ArrayList<>();
        permissionList.add(Permission.LOCATION);
        Converter<Permission> permissionConverter = new Converter<>(Permission.values());
        final int permissionsBitField = permissionConverter.getBitFields(permissionList);

        ServerRequest serverRequest = new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.requestPermissions(deviceId, permissionsBitField, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(getPage(), getActivityCallBack(), this, devId){
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                super.onNext(response);
                                // activityCallback is the one captured when the observer was
                                // built. If it is null, the confirmation falls back to a toast
                                // instead of a dialog.
                                if (activityCallback != null) {
                                    AlertDialog dialog = activityCallback.getAlertDialogBuilder()
                                            .setTitle(R.string.permission_request_sent)
                                            .setMessage(response.getMessage())
                                            .setPositiveButton(R.string.dialog_ok, (dlg, id) -> dlg.dismiss())
                                            .create();
                                    dialog.show();
                                } else {
                                    Toast.makeText(context, R.string.permission_request_sent, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                addSubscription(subscription);
            }
        };
        serverRequest.execute(null, null);
    }

    /**
     * Calls API operation to request selected device to grant permissions
     *
     * @param deviceId device ID
     * @param dialog   {@link AlertDialog} to dismiss
     */
    @Override
    public void requestPermissions(final long deviceId, final int permissions, final AlertDialog dialog) {
        // permissions is passed straight to the model as the bit field, as
        // requestLocationPermission builds it. The caller's dialog is dismissed only on success,
        // so it stays open when the request fails or needs confirmation.
        ServerRequest serverRequest = new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.requestPermissions(deviceId, permissions, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(getPage(), getActivityCallBack(), this, devId){
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                super.onNext(response);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (activityCallback != null) {
                                    AlertDialog sentDlg = activityCallback.getAlertDialogBuilder()
                                            .setTitle(R.string.permission_request_sent)
                                            .setMessage(response.getMessage())
                                            .setPositiveButton(R.string.dialog_ok, (dlg, id) -> dlg.dismiss())
                                            .create();
                                    sentDlg.show();
                                } else {
                                    Toast.makeText(context, R.string.permission_request_sent, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                addSubscription(subscription);
            }
        };
        serverRequest.execute(null, null);
    }

    /**
     * Calls API operation to get selected device tracking places
     *
     * @param device              device
     * @param deviceInfoContainer view that shows the tracking places
     */
    @Override
    public void loadTrackingPlaces(final Device device, final DeviceInfoContainer deviceInfoContainer) {
        // Progress is shown in the device container rather than through showOperationLoading, and
        // the result is stored on the Device itself. The container then redraws from the device's
        // list.
        new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                // The per-device flag prevents a second concurrent load for the same device. It is
                // cleared in onError and onNext below.
                if (device.isTrackingPlacesLoading()) {
                    MyLog.d(getLogTag(), "Tracking place list is already loading for device: " + device.getName());
                } else {
                    device.setTrackingPlacesLoading(true);
                    deviceInfoContainer.showTrackingPlacesLoading();
                    Subscription subscription = model.getTrackingPlaces(device.getId(), confirmParams, devId, regId)
                            .map(trackingPlaceListMapper)
                            .subscribe(new OperationObserver<ArrayList<TrackingPlace>>(getPage(), getActivityCallBack(), this, devId){
                                // The flag must be cleared before super.onError. That call can run
                                // execute again at once, for an auth error or later from the retry
                                // dialog, and execute would skip the load as already running if
                                // the flag were still set.
                                @Override
                                public void onError(Throwable e) {
                                    device.setTrackingPlacesLoading(false);
                                    super.onError(e);
                                }

                                // Reached only for errors that are not retryable, not confirm
                                // requests, not redirects and not auth errors. NoMoreItems is
                                // treated as an empty list rather than shown as an error.
                                @Override
                                protected void showError(Throwable e) {
                                    device.setTrackingPlacesLoading(false);
                                    if (e instanceof ru.velsalin.gpsmonitorNew.Error.NoMoreItems) {
                                        device.setTrackingPlaceList(new ArrayList<>());
                                        deviceInfoContainer.showTrackingPlaces();
                                    } else {
                                        deviceInfoContainer.showTrackingPlacesError(e);
                                    }
                                }

                                @Override
                                public void onNext(ArrayList<TrackingPlace> trackingPlaceList) {
                                    // super.onNext dismisses the confirm dialog. Setting the list
                                    // before showTrackingPlaces matters because the container
                                    // reads the list from the device.
                                    super.onNext(trackingPlaceList);
                                    MyLog.i(getLogTag(), "load group devices onNext(): " + String.valueOf(trackingPlaceList.size()) + " items");
                                    device.setTrackingPlacesLoading(false);
                                    device.setTrackingPlaceList(trackingPlaceList);
                                    deviceInfoContainer.showTrackingPlaces();
                                }
                            });
                    addSubscription(subscription);
                }
            }
        }.execute(null, null);
    }

    /**
     * Calls API operation to attach device to the main screen
     *
     * @param deviceId         device ID
     * @param needBackFragment defines is back fragment need
     */
    @Override
    public void attachDeviceToMainScreen(final long deviceId, final boolean needBackFragment) {
        // The request and its observer follow the same pattern as soundOn. On success,
        // needBackFragment makes the activity go back a page and reload it, so the main screen can
        // show the newly attached device.
        ServerRequest serverRequest = new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.showDeviceOnMainScreen(deviceId, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(getPage(), getActivityCallBack(), this, devId){
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                super.onNext(response);
                                Toast.makeText(context, R.string.added_to_main_screen, Toast.LENGTH_SHORT).show();
                                if (needBackFragment) {
                                    // Unlike the other success handlers, this call is not guarded
                                    // by a null check on activityCallback.
                                    activityCallback.backPageWithReload();
                                }
                            }
                        });
                addSubscription(subscription);
            }
        };
        serverRequest.execute(null, null);
    }

    /**
     * On success the user is sent to a fresh HomeFragment, since the group page they came from no
     * longer applies.
     */
    public void exitGroup(final long groupId) {
        new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.exitGroup(groupId, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(getPage(), getActivityCallBack(), this, devId){
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                super.onNext(response);
                                Toast.makeText(context, R.string.exit_group_success, Toast.LENGTH_SHORT).show();
                                if (activityCallback != null) {
                                    activityCallback.pushFragment(HomeFragment.newInstance(false));
                                }
                            }
                        });
                addSubscription(subscription);
            }
        }.execute(null, null);
    }

    /**
     * Uses a Retrofit callback rather than an Rx subscription, so onDestroy does not cancel it.
     */
    @Override
    public void requestHeaders(@NotNull String url, Callback<Void> callback) {
        model.requestHeaders(url, callback);
    }

    /**
     * The bitmap is stored on the UrlLink before the holder is updated, so a rebound holder can
     * reuse it. On error the play icon is hidden and an error image is shown instead.
     */
    @Override
    public void retrieveVideoThumbnail(UrlLink urlLink, final UrlLinkViewHolder viewHolder) {
        Subscription subscription = model.retrieveVideoThumbnail(urlLink.getUrlString())
                .subscribe(new SingleSubscriber<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        urlLink.setVideoThumbnail(bitmap);
                        viewHolder.playView.setVisibility(View.VISIBLE);
                        viewHolder.playView.setImageResource(R.drawable.play);
                        MyLog.i(getLogTag(), "retrieveVideoThumbnail() success");
                        viewHolder.imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        viewHolder.playView.setVisibility(View.GONE);
                        viewHolder.imageView.setImageResource(R.drawable.video_thumbnail_error);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Each navigation helper pushes its fragment only when an activity callback is available;
     * otherwise the call does nothing.
     */
    @Override
    public void goToAddTrackingPlace(Device device) {
        ActivityCallback activityCallback = getActivityCallBack();
        if (activityCallback != null) {
            activityCallback.pushFragment(PlaceListFragment.newInstanceToCreateTrackingPlace(device));
        }
    }

    @Override
    public void goToSettings(boolean isMySettings, IWithSettings withSettings) {
        ActivityCallback activityCallback = getActivityCallBack();
        if (activityCallback != null) {
            activityCallback.pushFragment(SettingGroupListFragment.newInstance(isMySettings, withSettings));
        }
    }

    @Override
    public void goToEditPlace(Place place) {
        ActivityCallback activityCallback = getActivityCallBack();
        if (activityCallback != null) {
            activityCallback.pushFragment(PlaceInfoFragment.newInstance(place, true));
        }
    }

    /**
     * Pushes the edit screen for the given device id, under the same null-callback rule as the
     * other navigation helpers.
     */
    public void goToEditDevice(long deviceId) {
        ActivityCallback activityCallback = getActivityCallBack();
        if (activityCallback != null) {
            activityCallback.pushFragment(EditDeviceFragment.newInstance(deviceId));
        }
    }

    @Override
    @Nullable
    public Location getLastKnownLocation() {
        // Reads the last stored location rather than asking the location provider, so it is null
        // until one has been saved.
        return TrayPrefs.getLastKnownLocation(context);
    }

    @Override
    public LocationHelper getLocationHelper() {
        return locationHelper;
    }

    /**
     * Decides whether a failure gets a retry dialog. InterruptedIOException also covers
     * SocketTimeoutException, so timeouts count, and UnknownHostException covers failed DNS
     * lookups. A refused connection or an HTTP error does not qualify.
     */
    public boolean canRetry(Throwable e) {
        return e instanceof InterruptedIOException
                || e instanceof UnknownHostException;
    }

    /**
     * Dummy implementation. Should implement in subclasses where needed
     */
    @Override
    public void onMessage(String key, Object value) {
        MyLog.w(getLogTag(), "onMessage is not implemented");
    }

    /**
     * Observer for data loads that report through the Page. It differs from OperationObserver in a
     * few ways: it never hides the operation spinner, it offers no retry dialog, and it updates
     * the shared isLoading and canLoadMore flags. devId is the id the request ran with, null on
     * the first attempt.
     */
    public abstract class DataObserver<T> implements Observer<T> {
        final Page page;
        final ActivityCallback activityCallback;
        final ServerRequest serverRequest;
        @Nullable
        String devId;

        public DataObserver(Page page, ActivityCallback activityCallback, ServerRequest serverRequest, @Nullable String devId) {
            this.page = page;
            this.activityCallback = activityCallback;
            this.serverRequest = serverRequest;
            this.devId = devId;
        }

        /**
         * Only clears isLoading; the data itself is handled by subclass onNext overrides.
         */
        @Override
        public void onCompleted() {
            isLoading = false;
        }

        /**
         * Errors are routed by type. NoMoreItems stops further paging but is still passed to the
         * page. NeedConfirm goes to the request's confirm dialog. Redirect opens the URL and
         * leaves the page. AuthError retries with credentials or asks for an account. Anything
         * else is shown, reported and clears the title.
         */
        @Override
        public void onError(Throwable e) {
            try {
                if (e instanceof ru.velsalin.gpsmonitorNew.Error.NoMoreItems) {
                    canLoadMore = false;
                    page.showError(e, BasePresenter.this);
                } else if (e instanceof ru.velsalin.gpsmonitorNew.Error.NeedConfirm) {
                    ru.velsalin.gpsmonitorNew.Error.NeedConfirm needConfirm = (ru.velsalin.gpsmonitorNew.Error.NeedConfirm) e;
                    serverRequest.showConfirmDlg(needConfirm);
                } else if (e instanceof ru.velsalin.gpsmonitorNew.Error.Redirect) {
                    openUrl(e.getMessage());
                    if (activityCallback != null) {
                        activityCallback.backFragment();
                    }
                } else if (e instanceof ru.velsalin.gpsmonitorNew.Error.AuthError) {
                    // A null devId means the request ran without device credentials. It is
                    // re-executed once with DeviceId.get() and the Firebase token. A second auth
                    // error arrives with a non-null devId and goes to account selection, so the
                    // retry does not loop.
                    if (devId == null) {
                        serverRequest.execute(DeviceId.get(), getFirebaseToken());
                    } else {
                        activityCallback.acquireAccount();
                    }
                } else {
                    e.printStackTrace();
                    page.showError(e, BasePresenter.this);
                    // Reports the exception to ACRA without crashing, and only once ACRA has been
                    // set up.
                    if (ACRA.isInitialised()) {
                        ACRA.getErrorReporter().handleSilentException(e);
                    }
                    if (activityCallback != null) {
                        activityCallback.setTitle("");
                    }
                }
            } catch (Exception failed) {
                failed.printStackTrace();
                if (ACRA.isInitialised()) {
                    ACRA.getErrorReporter().handleSilentException(failed);
                }
                page.showError(new ru.velsalin.gpsmonitorNew.Error.ClientError(null), BasePresenter.this);
            }
            // Runs after every branch and after the catch, so a failed load never leaves isLoading
            // set.
            isLoading = false;
        }

        /**
         * Subclasses must call super so that a confirm dialog left from an earlier attempt is
         * closed once data arrives.
         */
        @Override
        public void onNext(T t) {
            serverRequest.dismissConfirmDlg();
        }
    }

    /**
     * Observer for confirm operations & another operations that need confirmation
     */
    public abstract class OperationObserver<T> implements Observer<T> {
        final Page page;
        final ActivityCallback activityCallback;
        final ServerRequest serverRequest;
        /**
         * Null on the first attempt of a request; non-null only when the request was re-run with
         * device credentials after an auth error.
         */
        @Nullable
        final String devId;

        public OperationObserver(Page page, ActivityCallback activityCallback, ServerRequest serverRequest, @Nullable String devId) {
            this.page = page;
            this.activityCallback = activityCallback;
            this.serverRequest = serverRequest;
            this.devId = devId;
        }

        /**
         * Called for errors that need no dialog, retry or redirect, and for exceptions thrown
         * while handling one; each operation chooses how to show it.
         */
        protected abstract void showError(Throwable e);

        /**
         * Balances the showOperationLoading call made in each operation's execute.
         */
        @Override
        public void onCompleted() {
            hideOperationLoading();
        }

        /**
         * The spinner is hidden before any dialog appears. canRetry is tested first, so a network
         * failure never reaches the other branches. If getActivityCallBack() returns null here,
         * the resulting exception is caught below and passed to showError.
         */
        @Override
        public void onError(Throwable e) {
            hideOperationLoading();
            try {
                if (canRetry(e)) {
                    AlertDialog.Builder alertDialogBuilder = getActivityCallBack().getAlertDialogBuilder();
                    alertDialogBuilder.setTitle(R.string.error);
                    alertDialogBuilder.setMessage(R.string.error_network);
                    alertDialogBuilder.setPositiveButton(R.string.retry, (dialogInterface, i) -> {
                        // Retrying calls execute with null ids, so the request starts again as a
                        // first attempt without device credentials.
                        serverRequest.execute(null, null);
                        dialogInterface.dismiss();
                    });
                    alertDialogBuilder.setNegativeButton(R.string.dialog_cancel, (dialogInterface, i) -> dialogInterface.dismiss());
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // getWindow can be null, and the rounded background is applied only when a
                    // window exists.
                    if (alertDialog.getWindow() != null) {
                        alertDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.full_rounded_bg));
                    }
                    alertDialog.show();
                } else if (e instanceof ru.velsalin.gpsmonitorNew.Error.NeedConfirm) {
                    ru.velsalin.gpsmonitorNew.Error.NeedConfirm needConfirm = (ru.velsalin.gpsmonitorNew.Error.NeedConfirm) e;
                    serverRequest.showConfirmDlg(needConfirm);
                } else if (e instanceof ru.velsalin.gpsmonitorNew.Error.Redirect) {
                    openUrl(e.getMessage());
                    if (activityCallback != null) {
                        activityCallback.backFragment();
                    }
                } else if (e instanceof ru.velsalin.gpsmonitorNew.Error.AuthError) {
                    if (devId == null) {
                        serverRequest.execute(DeviceId.get(), getFirebaseToken());
                    } else {
                        activityCallback.acquireAccount();
                    }
                } else {
                    e.printStackTrace();
                    showError(e);
                }
            } catch (Exception failed) {
                failed.printStackTrace();
                if (ACRA.isInitialised()) {
                    ACRA.getErrorReporter().handleSilentException(failed);
                }
                showError(failed);
            }
        }

        /**
         * Subclass overrides call super first so the confirm dialog is dismissed before their own
         * success feedback.
         */
        @Override
        public void onNext(T t) {
            serverRequest.dismissConfirmDlg();
        }
    }
}
