/*
 * Backs a page that shows one device, loads that device's details through the model, and lets the
 * user either grant a set of permissions or mark a message as read. Inputs come from the inherited
 * args bundle under the ARG_ keys. Once device data is loaded, its id is used in place of the
 * device-id argument. Each server operation is wrapped in a ServerRequest that is started with
 * execute(null, null), and its subscription is added to compositeSubscription. After a success,
 * the fromStart argument decides whether navigation jumps to the first page or goes back one page
 * with a reload.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.Converter;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;

public class GrantPermissionsPresenter extends InfoPresenter<Device, DeviceD,
    DeviceMapper> {

  /**
   * Bundle keys the caller puts into args; each is read back by one of the getters below with its
   * own default.
   */
  public static final String ARG_DEVICE_ID = "deviceId";
  public static final String ARG_PERMISSIONS_BIT_FIELDS = "permissionsBitFields";
  public static final String ARG_MESSAGE_ID = "messageId";
  public static final String ARG_FROM_START = "fromStart";
  /**
   * Returned by getMapper. The members injector also fills a same-named field in BasePresenter,
   * and this field shadows it.
   */
  @Inject
  DeviceMapper deviceMapper;
  @Nullable
  private List<Device> parentList;


  @Inject
  public GrantPermissionsPresenter() {
  }

  /**
   * Fields such as model and deviceMapper are set by the component only after the superclass
   * constructor has returned.
   */
  public GrantPermissionsPresenter(Page<Device> page, ActivityCallback activityCallback) {
    super(page, activityCallback);
    App.getComponent().inject(this);
  }

  /**
   * Prefers the id of the loaded device, so the argument only matters before the first load
   * completes; it returns -1 when neither is available.
   */
  public long getArgDeviceId() {
    if (data == null) {
      return args.getLong(ARG_DEVICE_ID, -1);
    } else {
      return data.getId();
    }
  }

  /**
   * Returns -1 when the caller did not pass the argument.
   */
  public int getPermissionsBitFields() {
    return args.getInt(ARG_PERMISSIONS_BIT_FIELDS, -1);
  }

  /**
   * Treats a stored -1 exactly like a missing key, so -1 can never be used as a real message id;
   * otherwise the stored value is boxed and returned.
   */
  public @Nullable
  Long getArgMessageId() {
    if (args.getLong(ARG_MESSAGE_ID, -1) != -1) {
      return args.getLong(ARG_MESSAGE_ID, -1);
    } else {
      return null;
    }
  }

  public boolean getArgFromStart() {
    return args.getBoolean(ARG_FROM_START, false);
  }

  @Override
  protected DeviceMapper getMapper() {
    return deviceMapper;
  }

  /**
   * Loads the device through getArgDeviceId, so a reload after the first load uses the loaded
   * device's id. The two boolean flags are always false here.
   */
  @Override
  protected Observable<DeviceD> getLoadObservable(
      Map<String, String> inputs,
      @Nullable String devId,
      @Nullable String regId
   ) {
    return model.getDeviceInfo(getArgDeviceId(), false, false,
        inputs, devId, regId);
  }

  /**
   * The permission list is packed into an int through a Converter built over every Permission
   * constant. It is packed once, outside execute, so every run of the request sends the same bits.
   */
  public void grantPermissions(final long deviceId, List<Permission> permissionList, final Map<String, String> inputs) {
    Converter<Permission> converter = new Converter<>(Permission.values());
    final int permissionsBitFields = converter.getBitFields(permissionList);
    ServerRequest serverRequest = new ServerRequest(activityCallback) {
      @Override
      public void execute(@Nullable String devId, @Nullable String regId) {
        showOperationLoading();
        Subscription subscription = model.grantPermissions(deviceId, permissionsBitFields, inputs, devId, regId)
            .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
              @Override
              protected void showError(Throwable e) {
                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onNext(ApiResponse response) {
                // The base observer's onNext runs first, before the toast and navigation.
                super.onNext(response);
                Toast.makeText(context, R.string.permissions_granted, Toast.LENGTH_LONG).show();
                // fromStart true returns to the first page; otherwise the previous page is shown
                // and reloaded.
                if (getArgFromStart()) {
                  activityCallback.toFirstPage(false);
                } else {
                  activityCallback.backPageWithReload();
                }
              }
            });
        // Keeping the subscription in compositeSubscription ties it to the presenter's
        // subscription set instead of leaving it untracked.
        compositeSubscription.add(subscription);
      }
    };
    // The first run passes no device or registration id.
    serverRequest.execute(null, null);
  }

  public void markMessageRead() {
    // Without a message id nothing is sent; the case is only logged.
    if (getArgMessageId()==null) {
      MyLog.i(getLogTag(), "ARG message id is null");
      return;
    }
    ServerRequest serverRequest = new ServerRequest(activityCallback) {
      @Override
      public void execute(@Nullable String devId, @Nullable String regId) {
        showOperationLoading();
        Subscription subscription = model.markMessageRead(getArgMessageId(), devId, regId)
            .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
              @Override
              protected void showError(Throwable e) {
                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onNext(ApiResponse response) {
                super.onNext(response);
                // On success this shows the access_denied string, then navigates exactly as
                // grantPermissions does.
                Toast.makeText(context, R.string.access_denied, Toast.LENGTH_LONG).show();
                if (getArgFromStart()) {
                  activityCallback.toFirstPage(false);
                } else {
                  activityCallback.backPageWithReload();
                }
              }
            });
        compositeSubscription.add(subscription);
      }
    };
    serverRequest.execute(null, null);
  }
}
