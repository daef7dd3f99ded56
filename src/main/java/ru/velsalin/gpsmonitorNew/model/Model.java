package ru.velsalin.gpsmonitorNew.model;

import android.accounts.Account;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.MediaMetadataRetriever;

import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Callback;
import retrofit2.adapter.rxjava.HttpException;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.Error;
import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;
import ru.velsalin.gpsmonitorNew.model.api.ApiInterface;
import ru.velsalin.gpsmonitorNew.model.contacts.ContactsDBHelper;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.CapD;
import ru.velsalin.gpsmonitorNew.model.dto.CodeResponse;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.model.dto.DialogD;
import ru.velsalin.gpsmonitorNew.model.dto.GeoLocationD;
import ru.velsalin.gpsmonitorNew.model.dto.GroupD;
import ru.velsalin.gpsmonitorNew.model.dto.InputD;
import ru.velsalin.gpsmonitorNew.model.dto.LinkCountsResponse;
import ru.velsalin.gpsmonitorNew.model.dto.LocalContactD;
import ru.velsalin.gpsmonitorNew.model.dto.LocalMailD;
import ru.velsalin.gpsmonitorNew.model.dto.MainItemD;
import ru.velsalin.gpsmonitorNew.model.dto.MessageD;
import ru.velsalin.gpsmonitorNew.model.dto.PlaceD;
import ru.velsalin.gpsmonitorNew.model.dto.SendLocationResultD;
import ru.velsalin.gpsmonitorNew.model.dto.ServerContactD;
import ru.velsalin.gpsmonitorNew.model.dto.SettingGroupD;
import ru.velsalin.gpsmonitorNew.model.dto.TrackingPlaceD;
import ru.velsalin.gpsmonitorNew.model.dto.UploadedFileD;
import ru.velsalin.gpsmonitorNew.model.dto.WithItem;
import ru.velsalin.gpsmonitorNew.model.other.OtherInterface;
import ru.velsalin.gpsmonitorNew.presenter.mappers.InputMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Input;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;
import ru.velsalin.gpsmonitorNew.presenter.vo.ServerContact;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;

import rx.Observable;
import rx.Scheduler;
import rx.Single;

/**
 * The app's single data repository: the server through ApiInterface and OtherInterface, the
 * locations recorded on this device (LocalLocation) and the phone contacts (ContactsDBHelper).
 * Server calls run on the IO scheduler and answer on the UI scheduler; a status other than success
 * comes as the matching Error.
 */
public class Model implements IModel {

    @Inject
    ApiInterface apiInterface;

    @Inject
    OtherInterface otherInterface;

    @Inject
    @Named(Const.UI_THREAD)
    Scheduler uiThread;

    @Inject
    @Named(Const.IO_THREAD)
    Scheduler ioThread;

    @Inject
    Context context;

    public Model() {
        App.getComponent().inject(this);
    }

    /**
     * The Error named after the status in ApiResponse; 204 (an empty page) is NoMoreItems.
     */
    static Throwable statusError(int status, @Nullable String message, @Nullable List<InputD> inputs) {
        switch (status) {
            case ApiResponse.NO_CONTENT:
                return new Error.NoMoreItems(message);
            case ApiResponse.RESET_CONTENT:
                return new Error.ResetContent(message);
            case ApiResponse.REDIRECT:
                return new Error.Redirect(message);
            case ApiResponse.AUTH_NEED:
            case ApiResponse.NO_AUTH:
                return new Error.AuthError(message);
            case ApiResponse.FORBIDDEN:
                return new Error.Forbidden(message);
            case ApiResponse.NOT_FOUND:
                return new Error.NotFound(message);
            case ApiResponse.HTTP_CONFLICT:
                return new Error.HttpConflict(message);
            case ApiResponse.NEED_CONFIRM:
                Error.NeedConfirm needConfirm = new Error.NeedConfirm(message);
                if (inputs != null) {
                    List<Input> inputList = new ArrayList<>();
                    for (InputD inputD : inputs) {
                        inputList.add(new InputMapper().call(inputD));
                    }
                    needConfirm.setInputList(inputList);
                }
                return needConfirm;
            case ApiResponse.UPGRADE_REQUIRED:
                return new Error.UpgradeRequired(message);
            case ApiResponse.TOO_MANY_REQUESTS:
                return new Error.TooManyRequests(message);
            case ApiResponse.INTERNAL_ERROR:
                return new Error.ServerError(message);
            case ApiResponse.PERMISSION_DENIED:
                return new Error.PermissionDenied(message);
            default:
                return new Error.UnknownStatus(message);
        }
    }

    /**
     * The Error of an answer that is not a success. A link (of a redirect or an upgrade) is its
     * message; else the error text, else the message.
     */
    private static Throwable error(ApiResponse response) {
        String message = response.getLink() != null ? response.getLink()
                : response.getError() != null ? response.getError() : response.getMessage();
        return statusError(response.getStatus(), message, response.getInputList());
    }

    /**
     * The ApiResponse that the body of an HTTP error status holds, or null.
     */
    @Nullable
    private static <T extends ApiResponse> T body(HttpException e, Class<T> type) {
        try {
            T response = new Gson().fromJson(e.response().errorBody().string(), type);
            return response != null && response.getStatus() != 0 ? response : null;
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * An HTTP status other than success: the ApiResponse in its body when there is one, else the
     * HTTP status itself.
     */
    private static Throwable error(HttpException e) {
        ApiResponse response = body(e, ApiResponse.class);
        return response != null ? error(response) : statusError(e.code(), e.getMessage(), null);
    }

    /**
     * Passes a successful answer on and turns any other into its Error.
     */
    private <T extends ApiResponse> Observable<T> checked(Observable<T> observable) {
        return observable
                .onErrorResumeNext(e -> Observable.error(e instanceof HttpException ? error((HttpException) e) : e))
                .flatMap(response -> {
                    if (response == null) return Observable.error(new Error.NullResponse());
                    return response.ok() ? Observable.just(response) : Observable.error(error(response));
                });
    }

    private <T> Observable<T> async(Observable<T> observable) {
        return observable.subscribeOn(ioThread).observeOn(uiThread);
    }

    private <T extends ApiResponse> Observable<T> call(Observable<T> observable) {
        return async(checked(observable));
    }

    private <T> Observable<T> item(Observable<WithItem<T>> observable) {
        return call(observable).map(WithItem::getItem);
    }

    /**
     * The first item, waited for on this thread. An exception is thrown as it came, not wrapped.
     */
    private static <T> T blocking(Observable<T> observable) throws Exception {
        try {
            return observable.toBlocking().first();
        } catch (RuntimeException e) {
            throw e.getClass() == RuntimeException.class && e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static Double latitude(@Nullable Location location) {
        return location == null ? null : location.getLatitude();
    }

    private static Double longitude(@Nullable Location location) {
        return location == null ? null : location.getLongitude();
    }

    private static RequestBody text(@Nullable Object value) {
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }

    /**
     * A zip holding one text file with the data as JSON, as the multipart file "part".
     */
    private MultipartBody.Part zipPart(String part, String textFileName, String zipFileName, Object data) throws IOException {
        File zip = new File(context.getCacheDir(), zipFileName);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(textFileName));
            out.write(new Gson().toJson(data).getBytes("UTF-8"));
            out.closeEntry();
        }
        return MultipartBody.Part.createFormData(part, zipFileName,
                RequestBody.create(MediaType.parse(Const.ZIP_MIME_TYPE), zip));
    }

    @Override
    public Observable<UploadedFileD> uploadFile(File filePath) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", filePath.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), filePath));
        return item(apiInterface.uploadFile(part));
    }

    @Override
    public Observable<PlaceD> createPlace(@NotNull String name, double latitude, double longitude, double radius,
                                          Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.createPlace(name, latitude, longitude, radius, null, null, controlParams, loginToken, token));
    }

    @Override
    public Observable<PlaceD> createPlace(@NotNull String name, List<Double> latitude, List<Double> longitude,
                                          Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.createPlace(name, null, null, null, latitude, longitude, controlParams, loginToken, token));
    }

    @Override
    public Observable<PlaceD> changePlace(long placeId, @Nullable String name, @Nullable Double latitude, @Nullable Double longitude, @Nullable Double radius,
                                          Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.changePlace(placeId, name, latitude, longitude, radius, null, null, controlParams, loginToken, token));
    }

    @Override
    public Observable<PlaceD> changePlace(long placeId, @Nullable String name, @Nullable List<Double> latitude, @Nullable List<Double> longitude,
                                          Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.changePlace(placeId, name, null, null, null, latitude, longitude, controlParams, loginToken, token));
    }

    @Override
    public Observable<PlaceD> getPlaceInfo(long placeId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getPlaceInfo(placeId, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<PlaceD>> getPlaceList(byte type, int page, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getPlaceList(type, page, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> deletePlace(long placeId, boolean confirmDelete, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.deletePlace(placeId, confirmDelete, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<DeviceD>> getDeviceList(@NotNull String filter, int page, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getDeviceList(filter, page, controlParams, loginToken, token));
    }

    @Override
    public Observable<DeviceD> setSettingsForDevice(long syncDeviceId, @Nullable String name, @Nullable String img, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.editDevice(syncDeviceId, name, img, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<GeoLocationD>> getMovies(@Nullable Long syncDeviceId, long startTime, long endTime,
                                                    Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getMovies(syncDeviceId, startTime, endTime, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<MainItemD>> getMainItems(boolean activityFeed, int page, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getMainItems(activityFeed, page, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<TrackingPlaceD>> getTrackingPlaces(long deviceId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getTrackingPlaces(deviceId, controlParams, loginToken, token));
    }

    @Override
    public Observable<TrackingPlaceD> addTrackingPlace(long deviceId, long placeId, @Nullable String locationUrl, int alarms,
                                                       Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.addTrackingPlace(deviceId, placeId, locationUrl, alarms, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> deleteTrackingPlace(long placeId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.deleteTrackingPlace(placeId, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> sendAlarm(@NotNull String deviceIds, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.sendAlarm(deviceIds, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<GroupD>> getMyGroups(@Nullable Location location, int limit, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getMyGroups(latitude(location), longitude(location), limit, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<GroupD>> searchGroups(@NotNull String filter, @Nullable Location location, int limit,
                                                 Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.searchGroups(filter, latitude(location), longitude(location), limit, controlParams, loginToken, token));
    }

    @Override
    public Observable<GroupD> getGroupInfo(long groupId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getGroupInfo(groupId, null, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> connectGroup(long groupId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.connectGroup(groupId, null, controlParams, loginToken, token)).cast(ApiResponse.class);
    }

    @Override
    public Observable<ApiResponse> exitGroup(long groupId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.exitGroup(groupId, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<DialogD>> getDialogList(int page, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getDialogList(page, controlParams, loginToken, token));
    }

    @Override
    public Observable<DeviceD> getDeviceInfo(@Nullable Long deviceId, boolean needPlaceReport, boolean needPhoneReport,
                                             Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getDeviceInfo(deviceId, needPlaceReport, needPhoneReport, controlParams, loginToken, token));
    }

    @Override
    public Observable<DeviceD> getMyDeviceInfo(@Nullable String systemName, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getMyDeviceInfo(systemName, controlParams, loginToken, token));
    }

    /**
     * The answer as it came, whatever its status: the caller checks ok().
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable<WithItem<DeviceD>> getMyDeviceInfoAuth(Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return async(apiInterface.getMyDeviceInfo(null, controlParams, loginToken, token).onErrorResumeNext(e -> {
            WithItem<DeviceD> response = e instanceof HttpException ? body((HttpException) e, WithItem.class) : null;
            return response != null ? Observable.just(response) : Observable.error(e);
        }));
    }

    @Override
    public Observable<List<MessageD>> getMessageList(long deviceId, int page, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getMessageList(deviceId, page, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<MessageD>> getWarningList(Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getWarningList(controlParams, loginToken, token));
    }

    @Override
    public Observable<List<DeviceD>> getGroupDevices(long groupId, boolean show, int page, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getGroupDevices(groupId, show, page, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> requestPermissions(long deviceId, int permissions, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.requestPermissions(deviceId, permissions, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> markMessageRead(long dialogId, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.markMessageRead(dialogId, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> soundOn(long deviceId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.soundOn(deviceId, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> addPlaceToGroup(long groupId, long placeId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.addPlaceToGroup(placeId, groupId, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> sendRating(byte rating, String comment, @Nullable String reason, @Nullable String photo,
                                              Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.sendRating(rating, comment, reason, photo, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> sendMessage(long deviceId, @Nullable String text, @Nullable Long toDeviceId,
                                               Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.sendMessage(deviceId, text, toDeviceId, controlParams, loginToken, token));
    }

    @Override
    public Observable<DeviceD> setMyDeviceName(@NotNull String name, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.setMyDevice(name, null, null, null, null, controlParams, loginToken, token));
    }

    @Override
    public Observable<DeviceD> setMyDevicePhone(@NotNull String phone, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.setMyDevice(null, phone, null, null, null, controlParams, loginToken, token));
    }

    @Override
    public Observable<DeviceD> setMyDeviceImg(@NotNull String img, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.setMyDevice(null, null, img, null, null, controlParams, loginToken, token));
    }

    @Override
    public Observable<DeviceD> setMyDeviceInfo(@NotNull String name, @NotNull String img, @NotNull String phone,
                                               Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.setMyDevice(name, phone, img, null, null, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> setLocationSettings(@Nullable Long deviceId, @Nullable String mode, @Nullable String syncType,
                                                       @Nullable Integer timeFlat, @Nullable Integer timeMove, @Nullable Integer timeBad, @Nullable Integer timeGood,
                                                       Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.setLocationSettings(deviceId, mode, syncType, timeFlat, timeMove, timeBad, timeGood, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> setMySoundOnDisabled(boolean disabled, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.setMyDevice(null, null, null, disabled, null, controlParams, loginToken, token)).cast(ApiResponse.class);
    }

    @Override
    public Single<Bitmap> retrieveVideoThumbnail(String filePath) {
        return Single.fromCallable(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath, new HashMap<>());
                return retriever.getFrameAtTime();
            } finally {
                retriever.release();
            }
        }).subscribeOn(ioThread).observeOn(uiThread);
    }

    @Override
    public Observable<Bitmap> downloadImage(String url) {
        return async(otherInterface.downloadFile(url).map(body -> BitmapFactory.decodeStream(body.byteStream())));
    }

    @Override
    public Observable<CapD> getCap(Map<String, String> controlParams) {
        return async(otherInterface.getCap(controlParams));
    }

    @Override
    public Observable<ApiResponse> pullUrl(@NotNull String httpsUrl, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.pullUrl(httpsUrl, controlParams, loginToken, token));
    }

    @Override
    public Observable<GroupD> createGroup(@NotNull String title, Map<String, String> controlParams, Map<String, String> body,
                                          @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.createGroup(title, body, controlParams, loginToken, token));
    }

    @Override
    public Observable<GroupD> editGroup(long groupId, @Nullable String title, @Nullable String img, @Nullable Long picId,
                                        Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.editGroup(groupId, title, img, picId, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> hideDeviceOnMainScreen(long deviceId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.showOnMainScreen(deviceId, null, false, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> showDeviceOnMainScreen(long deviceId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.showOnMainScreen(deviceId, null, true, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> hideGroupOnMainScreen(long groupId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.showOnMainScreen(null, groupId, false, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> showGroupOnMainScreen(long groupId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.showOnMainScreen(null, groupId, true, controlParams, loginToken, token));
    }

    @Override
    public Observable<GroupD> getGroupInfo(@NotNull String code, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getGroupInfo(null, code, controlParams, loginToken, token));
    }

    @Override
    public Observable<GroupD> connectGroup(@NotNull String code, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.connectGroup(null, code, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> excludeDeviceFromGroup(long groupId, long deviceId, boolean confirmExclude,
                                                          Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.excludeDeviceFromGroup(groupId, deviceId, confirmExclude, controlParams, loginToken, token));
    }

    @Override
    public Observable<CodeResponse> getGroupCode(long groupId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.getGroupCode(groupId, controlParams, loginToken, token));
    }

    @Override
    public Observable<List<LocalContactD>> readContacts(final Context context, @Nullable String filter, int page) {
        return async(Observable.fromCallable(() -> new ContactsDBHelper(context).readContactList(false, filter, page)));
    }

    @Override
    public List<LocalContactD> readContactsSync(Context context) {
        return new ContactsDBHelper(context).readContactList(true, null, null);
    }

    @Override
    public void uploadContacts(List<LocalContact> list, @Nullable String type, @Nullable String loginToken) {
        try {
            Map<String, RequestBody> params = new HashMap<>();
            if (type != null) params.put("type", text(type));
            if (loginToken != null) params.put("login_token", text(loginToken));
            checked(apiInterface.uploadContacts(zipPart("contacts", Const.UPDATED_CONTACT_LIST_TEXT_FILE_NAME,
                    Const.UPDATED_CONTACT_LIST_ZIP_FILE_NAME, list), params)).toBlocking().first();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeContacts(Context context, Account account, List<ServerContact> contacts) {
        new ContactsDBHelper(context).writeServerContactList(account, contacts);
    }

    @Override
    public Observable<LinkCountsResponse> getLinkCounts(Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.getLinkCounts(controlParams, loginToken, token));
    }

    @Override
    public Observable<List<SettingGroupD>> getSettingGroupListForNewGroup(Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getSettingGroupListForNewGroup(controlParams, loginToken, token));
    }

    @Override
    public Observable<List<SettingGroupD>> getSettingGroupList(@NotNull String link, @Nullable String adds, @Nullable Long groupId, @Nullable Long deviceId,
                                                               Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getSettingGroupList(link, adds, groupId, deviceId, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> saveSettingList(@NotNull String type, @Nullable Long fromGroupId, @Nullable Long activeGroupId,
                                                   Map<String, String> settings, Map<String, String> controlParams,
                                                   @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.saveSettingList(type, fromGroupId, activeGroupId, settings, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> setSetting(@NotNull String type, @Nullable Long groupId, @Nullable Long deviceId, @NotNull Setting setting,
                                              @Nullable String selectedValue, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        SettingGroup settingGroup = new SettingGroup();
        settingGroup.setSettingList(Collections.singletonList(setting));
        Map<String, String> values = settingGroup.getValuesMap();
        if (selectedValue != null) {
            values.put(setting.getName(), selectedValue);
        } else if (setting.getType() == Setting.Type.CHECKBOX) {
            values.put(setting.getName(), setting.isOn() ? "0" : "1");
        }
        return call(apiInterface.setSetting(type, groupId, deviceId, values, controlParams, loginToken, token, null));
    }

    @Override
    public Observable<ApiResponse> grantPermissions(long deviceId, int permissions, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.grantPermissions(deviceId, permissions, controlParams, loginToken, token));
    }

    @Override
    public DeviceD registerSync(@Nullable String fcmToken) throws Exception {
        return blocking(checked(apiInterface.register(null, null, null, new HashMap<>(), null, fcmToken))).getItem();
    }

    @Override
    public Observable<DeviceD> register(@Nullable String fcmToken) {
        return item(apiInterface.register(null, null, null, new HashMap<>(), null, fcmToken));
    }

    @Override
    public Observable<DeviceD> register(@NotNull String systemName, @NotNull Location location, Map<String, String> controlParams,
                                        @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.register(systemName, location.getLatitude(), location.getLongitude(), controlParams, loginToken, token));
    }

    @Override
    public Observable<List<DeviceD>> getNearDevices(Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return item(apiInterface.getNearDevices(controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> setGpsDisabledStatus(boolean disabled, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.setMyDevice(null, null, null, null, disabled, controlParams, loginToken, token)).cast(ApiResponse.class);
    }

    @Override
    public Observable<ApiResponse> setMyGroupSettings(long groupId, @Nullable String alias, @Nullable String comment, @Nullable Byte clearZonesLevel,
                                                      Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return call(apiInterface.setMyGroupSettings(groupId, alias, comment, clearZonesLevel, controlParams, loginToken, token));
    }

    @Override
    public Observable<ApiResponse> setMyGPSDisabled(boolean disabled, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) {
        return setGpsDisabledStatus(disabled, controlParams, loginToken, token);
    }

    @Override
    public List<TrackingPlaceD> getMyTrackingPlaces(@Nullable String loginToken) throws Exception {
        return blocking(checked(apiInterface.getMyTrackingPlaces(loginToken))).getItem();
    }

    /**
     * Uploads the locations; on success they are marked sent.
     */
    @Override
    public SendLocationResultD sendLocationList(List<LocalLocation> list, @Nullable String token,
                                                @Nullable Integer offset, @Nullable Boolean isLast, @Nullable String groupParam) throws Exception {
        List<GeoLocationD> geoLocationList = new ArrayList<>();
        for (LocalLocation localLocation : list) {
            GeoLocationD geoLocationD = new GeoLocationD();
            geoLocationD.setLatitude(localLocation.getLatitude());
            geoLocationD.setLongitude(localLocation.getLongitude());
            geoLocationD.setAccuracy(localLocation.getAccuracy());
            geoLocationD.setTime(localLocation.getTime() / 1000);
            geoLocationD.setNetInfoJson(localLocation.getNetInfo());
            geoLocationList.add(geoLocationD);
        }
        Map<String, RequestBody> params = new HashMap<>();
        if (token != null) params.put("token", text(token));
        if (offset != null) params.put("offset", text(offset));
        if (isLast != null) params.put("is_last", text(isLast));
        if (groupParam != null) params.put("group", text(groupParam));
        SendLocationResultD result = blocking(checked(apiInterface.sendLocationList(zipPart("locations", Const.LOCATION_LIST_FILE_NAME,
                Const.LOCATION_LIST_ZIP_FILE_NAME, geoLocationList), params)));
        for (LocalLocation localLocation : list) {
            localLocation.setSent(1);
            localLocation.save();
        }
        return result;
    }

    @Override
    public Observable<List<LocalMailD>> readMailList(final Context context, final LocalContact contact) {
        return async(Observable.fromCallable(() -> new ContactsDBHelper(context).readMailList(contact)));
    }

    /**
     * The oldest locations waiting for upload, at most maxCount of them.
     */
    @Override
    public List<LocalLocation> getLocalLocationListToSend(long maxCount) {
        return new Select().from(LocalLocation.class).where("needToSend = ? AND sent = ?", 1, 0)
                .orderBy("time ASC").limit((int) maxCount).execute();
    }

    @Override
    public LocalLocation getLocalLocation(long id) {
        return com.activeandroid.Model.load(LocalLocation.class, id);
    }

    @Nullable
    @Override
    public LocalLocation getLastLocalLocation(boolean notSentOnly) {
        From from = new Select().from(LocalLocation.class);
        if (notSentOnly) from.where("sent = ?", 0);
        return from.orderBy("time DESC").executeSingle();
    }

    /**
     * The locations recorded between the two times, in seconds.
     */
    @Override
    public Observable<List<LocalLocation>> readMovies(long minTS, long maxTS) {
        return async(Observable.fromCallable(() -> new Select().from(LocalLocation.class)
                .where("time >= ? AND time <= ?", minTS * 1000, maxTS * 1000).orderBy("time ASC").<LocalLocation>execute()));
    }

    @Override
    public Observable<List<ServerContactD>> downloadContacts(long fromTimestamp, Map<String, String> controlParams,
                                                             @Nullable String loginToken, @Nullable String token) throws IOException, Error {
        return item(apiInterface.downloadContacts(fromTimestamp, controlParams, loginToken, token));
    }

    @Override
    public void requestHeaders(@NotNull String url, Callback<Void> callback) {
        otherInterface.requestHeaders(url).enqueue(callback);
    }
}
