/*
 * Base presenter for screens that show one Serializable object fetched from the server. onCreate
 * restores the object from saved state or from the ARG_INFO argument. loadData then either shows
 * the cached object or starts a request: the subclass's getLoadObservable supplies the raw result,
 * getMapper converts it, the getOnNextDataLoading hook sees it, and the observer caches and shows
 * it. onSaveInstanceState writes the cached object back so a recreated screen skips the request,
 * and reload clears the cache to force one.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.ReloadListener;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public abstract class InfoPresenter<ModelT extends Serializable, DtoT, MapperT extends Func1<DtoT, ModelT>> extends BasePresenter<ModelT> {

	public static final String ARG_INFO = "about_app";
	private static final String DATA_KEY = "DATA_KEY";

	protected Page<ModelT> page;
	@Nullable protected ActivityCallback activityCallback;
	/**
	 * Last loaded or restored object; null means nothing is cached and the next loadData goes to
	 * the server.
	 */
	protected ModelT data;

	public InfoPresenter() {
	}

	public InfoPresenter(Page<ModelT> page, @Nullable ActivityCallback callback) {
		this.page = page;
		activityCallback = callback;
	}

	@Override
	public Page getPage() {
		return page;
	}

	@Override
	public ActivityCallback getActivityCallBack() {
		return activityCallback;
	}

	@Override
	public boolean isLoading() {
		return isLoading;
	}

	@Override
	public void onCreate(Page<ModelT> page, Bundle savedInstanceState, Bundle args) {
		this.page = page;
		this.args = args;
		// Saved state takes precedence over arguments, so a recreated screen shows what it last
		// held rather than the initial argument. The casts are unchecked, so a Serializable of the
		// wrong type fails only where the value is used.
		if (savedInstanceState != null) {
			data = (ModelT) savedInstanceState.getSerializable(DATA_KEY);
		} else if (args != null && args.containsKey(ARG_INFO)) {
			data = (ModelT) args.getSerializable(ARG_INFO);
		}
	}

	@Override
	public void loadData() {
		if (data == null) {
			loadData(null);
		} else {
			page.showData(data);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable(DATA_KEY, data);
	}

	public Action1<? super ModelT> getOnNextDataLoading() {
		// Default no-op hook. Subclasses override it to act on each mapped value, and doOnNext
		// runs it before the observer's onNext below.
		return new Action1<ModelT>() {
			@Override
			public void call(ModelT modelT) {
			}
		};
	}

	protected abstract Observable<DtoT> getLoadObservable(Map<String, String> params, @Nullable String devId, @Nullable String regId);

	protected abstract MapperT getMapper();

	public void loadData(@Nullable final ReloadListener<ModelT> reloadListener) {
		// The anonymous override is invoked directly with null device and registration ids, so
		// getLoadObservable and DataObserver receive nulls here.
		new ServerRequest(activityCallback) {
			@Override
			public void execute(@Nullable String devId, @Nullable String regId) {
				// Checked before the loading indicator is shown, so a missing mapper fails without
				// leaving the page in a loading state.
				if (getMapper() == null) throw new RuntimeException("Mapper is null");
				MyLog.i(getLogTag(), "Loading data");

				isLoading = true;
				page.showLoading();

				Subscription subscription = getLoadObservable(confirmParams, devId, regId)
						.map(getMapper()).doOnNext(getOnNextDataLoading())
						.subscribe(new DataObserver<ModelT>(page, activityCallback, this, devId) {
							@Override
							public void onNext(ModelT data) {
								super.onNext(data);
								// A null mapped value is shown as a NoMoreItems error instead of
								// replacing the cached object, and the reload listener is not
								// called.
								if (data != null) {
									MyLog.i(getLogTag(), "onNext(): " + data.toString());
									InfoPresenter.this.data = data;
									page.showData(data);
									if (reloadListener != null) reloadListener.call(data);
								} else {
									MyLog.i(getLogTag(), "onNext(): null data");
									page.showError(new ru.velsalin.gpsmonitorNew.Error.NoMoreItems(), InfoPresenter.this);
								}
							}
						});

				addSubscription(subscription);
			}
		}.execute(null, null);
	}

	@Override
	public void reload(@Nullable ReloadListener<ModelT> reloadListener) {
		// Clearing first forces a server request, and a state save during the request stores null
		// rather than the old object.
		data = null;
		loadData(reloadListener);
	}

	@Override
	public void showDevice(long deviceId) {
		// Navigation is skipped silently when no activity callback was supplied; the same holds
		// for the other navigation methods below.
		if (activityCallback != null) activityCallback.pushFragment(DeviceInfoFragment.newInstance(deviceId, false));
	}

	@Override
	public void showPlace(long placeId) {
		if (activityCallback != null) activityCallback.pushFragment(PlaceInfoFragment.newInstance(placeId, false));
	}

	@Override
	public void showPlace(Place place) {
		if (activityCallback != null) activityCallback.pushFragment(PlaceInfoFragment.newInstance(place, false));
	}

	@Override
	public void showOperationLoading() {
		page.showOperationLoading();
	}

	@Override
	public void hideOperationLoading() {
		page.hideOperationLoading();
	}

	@Override
	public void toBackFragment() {
		if (activityCallback != null) activityCallback.backFragment();
	}
}
