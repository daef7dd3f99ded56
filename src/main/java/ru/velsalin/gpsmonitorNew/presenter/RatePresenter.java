/*
 * Presents one device's info and sends a user rating of the app to the server. Loading goes
 * through model.getMyDeviceInfo, while rating wraps model.sendRating in a ServerRequest whose
 * execute shows a loading state, subscribes an OperationObserver and records the Subscription in
 * compositeSubscription. On success the user gets a thank-you toast and the activity goes back one
 * fragment; on failure an error toast is shown.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.Map;

import javax.inject.Inject;

import org.acra.ACRA;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;

public class RatePresenter extends InfoPresenter<Device, DeviceD, DeviceMapper> {

	@Override
	protected DeviceMapper getMapper() {
		return deviceMapper;
	}

	@Inject
	public RatePresenter() {
		super();
	}

	/**
	 * Used when the presenter is built by hand with a page and a callback; the component injection
	 * then fills context, model, deviceMapper and the other fields that the no-argument path gets
	 * through its members injector.
	 */
	public RatePresenter(Page<Device> page, ActivityCallback activityCallback) {
		super(page, activityCallback);
		App.getComponent().inject(this);
	}

	@Override
	protected Observable<DeviceD> getLoadObservable(Map<String, String> confirmParams, @Nullable String devId,
					@Nullable String regId) {
		return model.getMyDeviceInfo(null, confirmParams, devId, regId);
	}

	public void rate(final byte rating, @Nullable final String message, @Nullable final String email) {

		try {
			PackageManager manager = context.getPackageManager();
			final PackageInfo pInfo = manager.getPackageInfo(context.getPackageName(), 0);
			// The label sent with the rating is fixed text followed by the installed versionName,
			// so a failed package lookup stops the rating before any request is made.
			final String fromApp = "Acme GPSMonitor Android " + pInfo.versionName;

			ServerRequest serverRequest = new ServerRequest(activityCallback) {

				@Override
				public void execute(@Nullable String devId, @Nullable String regId) {
					showOperationLoading();
					Subscription sub =
									model.sendRating(rating,
													 fromApp,
													 message,
													 email,
													 confirmParams,
													 devId,
													 regId)
													.subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
														@Override
														protected void showError(Throwable e) {
															e.printStackTrace();
															Toast.makeText(context,
																			ru.velsalin.gpsmonitorNew.Error.getMessage(context, e),
																			Toast.LENGTH_SHORT).show();
														}

														@Override
														public void onNext(ApiResponse response) {
														    super.onNext(response);
															Toast.makeText(context,
																			R.string.dialog_rate_thanks,
																			Toast.LENGTH_SHORT).show();
															if (activityCallback != null)
																activityCallback.backFragment();
														}
													});
					compositeSubscription.add(sub);
				}
			};
			// Starts the first run with null device and registration ids; the same request object
			// is also handed to the observer along with devId.
			serverRequest.execute(null, null);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// A missing own package is reported silently to ACRA only when ACRA is set up; the
			// user sees no message and nothing is sent.
			if (ACRA.isInitialised()) ACRA.getErrorReporter().handleSilentException(e);
		}
	}
}
