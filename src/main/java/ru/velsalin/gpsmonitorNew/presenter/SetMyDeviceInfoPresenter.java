/*
 * Loads the user's own device info and saves edits to its name, avatar link and phone. A save maps
 * the server reply to a Device, pushes it to the activity callback before the observer sees it,
 * then hides the loading state and sends the activity back to its first page; a failure shows a
 * toast instead.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class SetMyDeviceInfoPresenter extends InfoPresenter<Device, DeviceD, DeviceMapper> {

	@Inject
	public SetMyDeviceInfoPresenter() {
		super();
	}

	public SetMyDeviceInfoPresenter(Page<Device> page,
					ActivityCallback callback) {
		super(page, callback);
		App.getComponent().inject(this);
	}

	@Override
	protected DeviceMapper getMapper() {
		return deviceMapper;
	}

	/**
	 * The action used in save; it skips a null device and does nothing when no activity callback
	 * is set.
	 */
	@Override
	public Action1<? super Device> getOnNextDataLoading() {
		return device -> {
			if (device != null && getActivityCallBack() != null) {
				getActivityCallBack().setMyDeviceBaseInfo(device);
			}
		};
	}

	@Override
	protected Observable<DeviceD> getLoadObservable(Map<String, String> confirmParams,
					@Nullable String devId,
					@Nullable String regId) {
		return model.getMyDeviceInfo(null, confirmParams, devId, regId);
	}

	public void save(@Nullable final String name,
					@Nullable final String avatarLink,
					@NotNull final String phone) {
		ServerRequest serverRequest = new ServerRequest(activityCallback) {

			@Override
			public void execute(@Nullable String devId, @Nullable String regId) {
				showOperationLoading();
				// doOnNext runs before the observer's onNext, so the activity callback already
				// holds the mapped device when the page is switched.
				Subscription subscription =
								model.setMyDeviceInfo(name, avatarLink, phone, confirmParams, devId, regId)
												.map(deviceMapper)
												.doOnNext(getOnNextDataLoading())
												.subscribe(new OperationObserver<Device>(page,
																activityCallback,
																this,
																devId) {
													@Override
													protected void showError(Throwable e) {
														Toast.makeText(context,
																		ru.velsalin.gpsmonitorNew.Error.getMessage(context, e),
																		Toast.LENGTH_SHORT).show();
													}

													@Override
													public void onNext(Device device) {
														super.onNext(device);
                                                        // On success the loading state is hidden here, after
                                                        // the base onNext, and then the activity returns to
                                                        // its first page with true passed on.
                                                        hideOperationLoading();
														if (activityCallback != null)
															activityCallback.toFirstPage(true);
													}
												});
				compositeSubscription.add(subscription);
			}
		};
		// Starts the first run with null device and registration ids; the request object and devId
		// also go to the observer.
		serverRequest.execute(null, null);
	}
}
