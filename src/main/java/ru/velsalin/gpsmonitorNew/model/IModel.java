/*
 * Declares the operations the rest of the app uses to reach server data and local device data. The
 * server-style calls cover places, devices, tracking places, groups, dialogs, messages, settings,
 * permissions, registration and contacts. Most return an RxJava 1 Observable, and one returns a
 * Single, that hands the result or an error to a subscriber. Almost every server-style call ends
 * with the same three parameters: a controlParams map, then a nullable loginToken and a nullable
 * token. A smaller set (registerSync, getMyTrackingPlaces, sendLocationList, readContactsSync and
 * the LocalLocation readers) returns its value directly to the caller instead, and some of these
 * declare checked exceptions.
 */
package ru.velsalin.gpsmonitorNew.model;

import android.accounts.Account;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Callback;

import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.CapD;
import ru.velsalin.gpsmonitorNew.model.dto.CodeResponse;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.model.dto.DialogD;
import ru.velsalin.gpsmonitorNew.model.dto.GeoLocationD;
import ru.velsalin.gpsmonitorNew.model.dto.GroupD;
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
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;
import ru.velsalin.gpsmonitorNew.presenter.vo.ServerContact;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;

import rx.Observable;
import rx.Single;

public interface IModel {
    /**
     * Takes only the file. Unlike most calls here, it has no controlParams, loginToken or token.
     */
    Observable<UploadedFileD> uploadFile(File filePath);

    /**
     * Point form: one latitude/longitude pair plus a radius. The overload below takes coordinate
     * lists and has no radius, so the two also differ in argument count (7 versus 6).
     */
    Observable<PlaceD> createPlace(@NotNull String name, double latitude, double longitude, double radius,
                                   Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<PlaceD> createPlace(@NotNull String name, List<Double> latitude, List<Double> longitude,
                                   Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Every field except placeId may be null here, including the radius.
     */
    Observable<PlaceD> changePlace(long placeId, @Nullable String name, @Nullable Double latitude, @Nullable Double longitude, @Nullable Double radius,
                                   Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * List form of changePlace. It has no radius, so it takes one argument fewer than the point
     * form, and passing null for both lists still resolves to this overload by count alone.
     */
    Observable<PlaceD> changePlace(long placeId, @Nullable String name, @Nullable List<Double> latitude, @Nullable List<Double> longitude,
                                   Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<PlaceD> getPlaceInfo(long placeId, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Paged by an int page index. type is a byte code whose values this interface does not define.
     */
    Observable<List<PlaceD>> getPlaceList(byte type, int page,
                                          Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * confirmDelete is passed as a plain flag. The result is a bare ApiResponse, not the deleted
     * PlaceD.
     */
    Observable<ApiResponse> deletePlace(long placeId, boolean confirmDelete,
                                            Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<List<DeviceD>> getDeviceList(@NotNull String filter, int page,
                                            Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Sets another device's name and image link; a null one stays as it is.
     */
    Observable<DeviceD> setSettingsForDevice(long syncDeviceId, @Nullable String name, @Nullable String img, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * syncDeviceId may be null. startTime and endTime are longs whose unit this interface does not
     * fix. readMovies further down is the counterpart that yields LocalLocation records instead of
     * GeoLocationD.
     */
    Observable<List<GeoLocationD>> getMovies(@Nullable Long syncDeviceId, long startTime, long endTime,
                                             Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<List<MainItemD>> getMainItems(boolean activityFeed, int page,
                                             Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Emits a list of TrackingPlaceD for one device. addTrackingPlace emits a single item of the
     * same type.
     */
    Observable<List<TrackingPlaceD>> getTrackingPlaces(long deviceId,
                                                       Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * locationUrl may be null and alarms is a plain int. The emitted TrackingPlaceD has the same
     * type that getTrackingPlaces lists.
     */
    Observable<TrackingPlaceD> addTrackingPlace(long deviceId, long placeId, @Nullable String locationUrl, int alarms,
                                              Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Keyed only by placeId, with no deviceId, unlike addTrackingPlace.
     */
    Observable<ApiResponse> deleteTrackingPlace(long placeId,
                                                 Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Several device ids go in one String rather than a list. Its format is set by the
     * implementation.
     */
    Observable<ApiResponse> sendAlarm(@NotNull String deviceIds,
                                   Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<List<GroupD>> getMyGroups(@Nullable Location location, int limit,
                                              Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<List<GroupD>> searchGroups(@NotNull String filter, @Nullable Location location, int limit,
                                                Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Looks a group up by numeric id. The overload further down takes a String code instead.
     */
    Observable<GroupD> getGroupInfo(long groupId,
                                    Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Joining by id emits only an ApiResponse, while connectGroup(String code) emits a GroupD.
     */
    Observable<ApiResponse> connectGroup(long groupId,
                                             Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<ApiResponse> exitGroup(long groupId,
                                           Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<List<DialogD>> getDialogList(int page,
                                            Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * deviceId may be null. The two booleans are independent flags sent along with the request.
     */
    Observable<DeviceD> getDeviceInfo(@Nullable Long deviceId, boolean needPlaceReport, boolean needPhoneReport,
                                      Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * systemName may be null. getMyDeviceInfoAuth below takes no systemName and wraps its DeviceD
     * in WithItem.
     */
    Observable<DeviceD> getMyDeviceInfo(@Nullable String systemName,
                                      Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<WithItem<DeviceD>> getMyDeviceInfoAuth(
            Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<List<MessageD>> getMessageList(long deviceId, int page,
                                              Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<List<MessageD>> getWarningList(
            Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * show is a boolean passed alongside the page index.
     */
    Observable<List<DeviceD>> getGroupDevices(long groupId, boolean show, int page,
                                              Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * grantPermissions further down has exactly the same parameter list, so only the method name
     * separates asking from granting.
     */
    Observable<ApiResponse> requestPermissions(long deviceId, int permissions,
                                               Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Takes no controlParams map, unlike almost every other server-style call here.
     */
    Observable<ApiResponse> markMessageRead(long dialogId, @Nullable String loginToken, @Nullable String token);

    Observable<ApiResponse> soundOn(long deviceId,
                                    Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<ApiResponse> addPlaceToGroup(long groupId, long placeId, Map<String, String> controlParams,
                                            @Nullable String loginToken, @Nullable String token);

    Observable<ApiResponse> sendRating(byte rating, String comment, @Nullable String reason, @Nullable String photo,
                                       Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * text and toDeviceId may both be null, and toDeviceId is a boxed Long so that null can be
     * passed.
     */
    Observable<ApiResponse> sendMessage(long deviceId, @Nullable String text, @Nullable Long toDeviceId,
                                        Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Each single-field setter for the own device emits the resulting DeviceD.
     */
    Observable<DeviceD> setMyDeviceName(@NotNull String name, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<DeviceD> setMyDevicePhone(@NotNull String phone, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<DeviceD> setMyDeviceImg(@NotNull String img, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<DeviceD> setMyDeviceInfo(@NotNull String name, @NotNull String img,
                                        @NotNull String phone, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Every argument except the maps may be null, including deviceId; the four timings are boxed
     * Integers for that reason.
     */
    Observable<ApiResponse> setLocationSettings(@Nullable Long deviceId, @Nullable String mode, @Nullable String syncType,
                                                @Nullable Integer timeFlat, @Nullable Integer timeMove, @Nullable Integer timeBad, @Nullable Integer timeGood,
                                                Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Same shape as setGpsDisabledStatus and setMyGPSDisabled: one boolean plus the usual three
     * trailing parameters.
     */
    Observable<ApiResponse> setMySoundOnDisabled(boolean disabled, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * The only Single in this interface: it delivers exactly one Bitmap or an error.
     */
    Single<Bitmap> retrieveVideoThumbnail(String filePath);

    /**
     * Takes only a URL, with no controlParams or tokens.
     */
    Observable<Bitmap> downloadImage(String url);

    /**
     * Takes controlParams but no loginToken or token.
     */
    Observable<CapD> getCap(Map<String, String> controlParams);

    Observable<ApiResponse> pullUrl(@NotNull String httpsUrl,
                                    Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<GroupD> createGroup(@NotNull String title, Map<String, String> controlParams, Map<String, String> body,
                                   @Nullable String loginToken, @Nullable String token);

    /**
     * title, img and picId are all optional. picId is a boxed Long so that null can be passed.
     */
    Observable<GroupD> editGroup(long groupId, @Nullable String title, @Nullable String img,
                                 @Nullable Long picId, Map<String, String> controlParams,
                                 @Nullable String loginToken, @Nullable String token);

    /**
     * Hide and show come as device and group pairs with the same parameter layout. Each emits only
     * an ApiResponse.
     */
    Observable<ApiResponse> hideDeviceOnMainScreen(long deviceId, Map<String, String> controlParams,
                                                   @Nullable String loginToken, @Nullable String token);

    Observable<ApiResponse> showDeviceOnMainScreen(long deviceId, Map<String, String> controlParams,
                                                   @Nullable String loginToken, @Nullable String token);

    Observable<ApiResponse> hideGroupOnMainScreen(long groupId, Map<String, String> controlParams,
                                                   @Nullable String loginToken, @Nullable String token);

    Observable<ApiResponse> showGroupOnMainScreen(long groupId, Map<String, String> controlParams,
                                                   @Nullable String loginToken, @Nullable String token);

    /**
     * Code-based lookup; it emits the same GroupD type as the id-based getGroupInfo.
     */
    Observable<GroupD> getGroupInfo(@NotNull String code,
                                    Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    Observable<GroupD> connectGroup(@NotNull String code,
                                    Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * confirmExclude is a plain flag, like confirmDelete in deletePlace.
     */
    Observable<ApiResponse> excludeDeviceFromGroup(long groupId, long deviceId, boolean confirmExclude,
                                                   Map<String, String> controlParams,
                                                   @Nullable String loginToken, @Nullable String token);

    Observable<CodeResponse> getGroupCode(long groupId,
                                          Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Asynchronous, filtered by a name part and paged. readContactsSync below takes no filters
     * and returns the list directly.
     */
    Observable<List<LocalContactD>> readContacts(final Context context, @Nullable String filter, int page);

    List<LocalContactD> readContactsSync(Context context);

    /**
     * Returns void and declares no checked exceptions, so the caller receives no result or error
     * from this call.
     */
    void uploadContacts(List<LocalContact> list, @Nullable String type, @Nullable String loginToken);

    /**
     * Also void: writing contacts under the given Account gives the caller nothing back to
     * observe.
     */
    void writeContacts(Context context, Account account, List<ServerContact> contacts);

    /**
     * Takes no ids, only the usual three trailing parameters.
     */
    Observable<LinkCountsResponse> getLinkCounts(Map<String, String> controlParams,
                                                 @Nullable String loginToken, @Nullable String token);

    Observable<List<SettingGroupD>> getSettingGroupListForNewGroup(Map<String, String> controlParams,
                                                      @Nullable String loginToken, @Nullable String token);

    /**
     * link is required. adds, groupId and deviceId are optional.
     */
    Observable<List<SettingGroupD>> getSettingGroupList(@NotNull String link,
                                                        @Nullable String adds, @Nullable Long groupId, @Nullable Long deviceId,
                                                        Map<String, String> controlParams,
                                                        @Nullable String loginToken, @Nullable String token);

    /**
     * The settings map holds the values to save and is kept apart from controlParams. fromGroupId
     * and activeGroupId may be null.
     */
    Observable<ApiResponse> saveSettingList(@NotNull String type, @Nullable Long fromGroupId, @Nullable Long activeGroupId,
                                            Map<String, String> settings,
                                            Map<String, String> controlParams,
                                            @Nullable String loginToken, @Nullable String token);

    /**
     * selectedValue is the chosen option of a select; null sends the setting's value as it will be
     * once accepted (a switch flipped, as the switch observer then shows it).
     */
    Observable<ApiResponse> setSetting(@NotNull String type, @Nullable Long groupId, @Nullable Long deviceId, @NotNull Setting setting,
                                            @Nullable String selectedValue, Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Same parameter list as requestPermissions. permissions is an int.
     */
    Observable<ApiResponse> grantPermissions(long deviceId, int permissions,
                                                  Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Direct counterpart of register(String): it returns the DeviceD to the caller and reports
     * failure by throwing.
     */
    DeviceD registerSync(@Nullable String fcmToken) throws Exception;

    /**
     * Observable form of registerSync with the same single nullable argument.
     */
    Observable<DeviceD> register(@Nullable String fcmToken);

    Observable<DeviceD> register(@NotNull String systemName, @NotNull Location location,
                                 Map<String, String> controlParams,
                                 @Nullable String loginToken, @Nullable String token);

    Observable<List<DeviceD>> getNearDevices(
            Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * setGpsDisabledStatus and setMyGPSDisabled share one signature, so only the name decides
     * which one is called.
     */
    Observable<ApiResponse> setGpsDisabledStatus(boolean disabled,
                                                 Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * clearZonesLevel is a boxed Byte so that it can be left null.
     */
    Observable<ApiResponse> setMyGroupSettings(long groupId, @Nullable String alias, @Nullable String comment,
                                               @Nullable Byte clearZonesLevel,
                                               Map<String, String> controlParams,
                                               @Nullable String loginToken, @Nullable String token);

    Observable<ApiResponse> setMyGPSDisabled(boolean disabled,
                                             Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token);

    /**
     * Returns directly and may throw, like registerSync.
     */
    List<TrackingPlaceD> getMyTrackingPlaces(@Nullable String loginToken) throws Exception;

    /**
     * Accepts the List<LocalLocation> that getLocalLocationListToSend returns. offset and isLast
     * are boxed so they may be null.
     */
    SendLocationResultD sendLocationList(List<LocalLocation> list, @Nullable String token,
                                         @Nullable Integer offset, @Nullable Boolean isLast, @Nullable String groupParam) throws Exception;

    Observable<List<LocalMailD>> readMailList(final Context context, final LocalContact contact);

    /**
     * maxCount is a long.
     */
    List<LocalLocation> getLocalLocationListToSend(long maxCount);

    LocalLocation getLocalLocation(long id);

    /**
     * May return null. notSentOnly is the only selector.
     */
    @Nullable
    LocalLocation getLastLocalLocation(boolean notSentOnly);

    /**
     * minTS and maxTS bound the requested range.
     */
    Observable<List<LocalLocation>> readMovies(long minTS, long maxTS);

    /**
     * Returns an Observable yet also declares IOException and the app's Error. Callers must
     * therefore handle failures thrown while the Observable is being obtained as well as errors it
     * emits. The Error type is written fully qualified because the simple name Error would resolve
     * to java.lang.Error.
     */
    Observable<List<ServerContactD>> downloadContacts(long fromTimestamp,
                                      Map<String, String> controlParams, @Nullable String loginToken, @Nullable String token) throws IOException, ru.velsalin.gpsmonitorNew.Error;

    /**
     * The result arrives through the Retrofit Callback rather than an Observable. Because it is
     * typed Void, the callback gets the response and its headers but no body.
     */
    void requestHeaders(@NotNull String url, Callback<Void> callback);
}
