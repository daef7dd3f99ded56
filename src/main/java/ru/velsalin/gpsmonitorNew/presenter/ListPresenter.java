/*
 * Base presenter for paged lists fetched from the server. onCreate restores the items and the
 * canLoadMore flag from saved state or from arguments. loadData shows cached items or calls
 * loadItems, which fetches page 0, replaces the list, and decides from the page size whether more
 * pages exist. loadMore appends the next page while canLoadMore holds and skips the request while
 * isLoading is set. It uses an identity check to drop pages that arrive after the list was
 * replaced. onSaveInstanceState persists the items and the flag so a recreated screen resumes
 * where it was.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public abstract class ListPresenter<ModelT extends Serializable, DtoT, MapperT extends Func1<List<DtoT>, ArrayList<ModelT>>> extends BasePresenter<List<ModelT>> {

	public static final String ARG_ITEMS = "items";
	public static final String ARG_CAN_LOAD_MORE = "can_load_more";

	private static final String ITEMS_KEY = "ITEMS_KEY";
	private static final String CAN_LOAD_MORE_KEY = "CAN_LOAD_MORE_KEY";

	protected Page<List<ModelT>> page;
	@Nullable protected ActivityCallback activityCallback;
	/**
	 * Items from every page loaded so far; null or empty means loadData will fetch the first page.
	 */
	protected ArrayList<ModelT> items;

	public ListPresenter() {
	}

	public ListPresenter(Page<List<ModelT>> page, @Nullable ActivityCallback callback) {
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
	public void onCreate(Page<List<ModelT>> page, Bundle savedInstanceState, Bundle args) {
		this.page = page;
		// args is only replaced when non-null, so an earlier arguments bundle survives a call
		// without one.
		if (args != null) this.args = args;
		if (savedInstanceState != null) {
			items = (ArrayList<ModelT>) savedInstanceState.getSerializable(ITEMS_KEY);
			// A missing flag defaults to true, so a restored list saved without it still offers to
			// load more.
			canLoadMore = savedInstanceState.getBoolean(CAN_LOAD_MORE_KEY, true);
		} else if (args != null && args.containsKey(ARG_ITEMS)) {
			items = (ArrayList<ModelT>) args.getSerializable(ARG_ITEMS);
			canLoadMore = args.getBoolean(ARG_CAN_LOAD_MORE, true);
		}
	}

	@Override
	public void loadData() {
		if (itemsListEmpty()) {
			loadItems(null);
		} else {
			page.showData(items);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable(ITEMS_KEY, items);
		outState.putBoolean(CAN_LOAD_MORE_KEY, canLoadMore);
	}

	public Action1<? super ArrayList<ModelT>> getOnNextDataLoading() {
		return new Action1<ArrayList<ModelT>>() {
			@Override
			public void call(ArrayList<ModelT> modelTList) {
			}
		};
	}

	protected boolean itemsListEmpty() {
		return items == null || items.isEmpty();
	}

	/**
	 * pageNum is zero-based: loadItems asks for 0, and loadMore derives later numbers from the
	 * current item count.
	 */
	protected abstract Observable<List<DtoT>> getLoadObservable(int pageNum, Map<String, String> params, @Nullable String devId, @Nullable String regId);

	protected abstract MapperT getMapper();

	public void loadItems(@Nullable final ReloadListener<List<ModelT>> reloadListener) {
		new ServerRequest(activityCallback) {
			@Override
			public void execute(@Nullable String devId, @Nullable String regId) {
				if (getMapper() == null) throw new RuntimeException("Mapper is null");
				MyLog.i(getLogTag(), "Loading first page");

				isLoading = true;
				page.showLoading();

				Subscription subscription = getLoadObservable(0, confirmParams, devId, regId)
						.map(getMapper()).doOnNext(getOnNextDataLoading())
						.subscribe(new DataObserver<List<ModelT>>(page, activityCallback, this, devId) {
							@Override
							public void onNext(List<ModelT> modelTList) {
								super.onNext(modelTList);
								// Example: a first page of 30 mapped items sets canLoadMore to
								// true, and a page of 12 sets it to false.
								if (modelTList != null && !modelTList.isEmpty()) {
									MyLog.i(getLogTag(), "onNext(): " + String.valueOf(modelTList.size()) + " items");
									// Copying into a new list means later appends do not touch the
									// list the mapper returned. It also changes the reference, so
									// pending loadMore callbacks that hold the old list discard
									// their results.
									items = new ArrayList<>(modelTList);
									page.showData(items);
									if (reloadListener != null) reloadListener.call(items);
									// a short page means there is nothing more to load
									canLoadMore = modelTList.size() >= 30;
								} else {
									// A null or empty first page stops paging and shows
									// NoMoreItems, leaving items as they were.
									canLoadMore = false;
									page.showError(new ru.velsalin.gpsmonitorNew.Error.NoMoreItems(), ListPresenter.this);
								}
							}
						});

				addSubscription(subscription);
			}
		}.execute(null, null);
	}

	public void loadMore(boolean showLoadingMore) {
		// There is nothing to page from while the first page is missing or after paging has
		// stopped.
		if (!canLoadMore || itemsListEmpty()) return;
		// The indicator is shown before the isLoading check, so it appears even when this call
		// returns because a load is already running.
		if (showLoadingMore) page.showLoadingMore();
		if (isLoading()) return;

		// pages hold 30 items each
		int pageNum = ((items.size() - 1) / 30) + 1;
		// With 30 items, (29 / 30) + 1 gives page 1; with 60 items it gives page 2; with 1 item it
		// gives page 1. The list is non-empty here, so size - 1 is never negative.
		MyLog.i(getLogTag(), "Loading page " + pageNum);

		isLoading = true;
		// A reference kept to recognise stale results: reload assigns a new list, and onNext
		// ignores pages fetched for the old one.
		final ArrayList<ModelT> requestedItems = items;
		// Later pages are requested with empty params and null device and registration ids, unlike
		// the first page, which uses confirmParams.
		Subscription subscription = getLoadObservable(pageNum, new HashMap<String, String>(), null, null)
				.map(getMapper())
				.subscribe(new Observer<List<ModelT>>() {
					@Override
					public void onCompleted() {
						page.hideLoadingMore();
						isLoading = false;
					}

					@Override
					public void onError(Throwable e) {
						// Any error stops paging for this list. NoMoreItems is treated as the
						// normal end of the list and is not shown as a toast.
						canLoadMore = false;
						if (!(e instanceof ru.velsalin.gpsmonitorNew.Error.NoMoreItems)) page.toastError(e);
						page.hideLoadingMore();
						isLoading = false;
					}

					@Override
					public void onNext(List<ModelT> modelTList) {
						// Compares references, not contents, so only a replaced list causes the
						// page to be dropped.
						if (items != requestedItems) return;
						if (modelTList != null && !modelTList.isEmpty()) {
							items.addAll(modelTList);
							page.showData(items);
							// A short page, for example 12 items, is taken as the last one.
							if (modelTList.size() < 30) canLoadMore = false;
						} else {
							canLoadMore = false;
						}
					}
				});

		addSubscription(subscription);
	}

	@Override
	public void showDevice(long deviceId) {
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
	public void reload(@Nullable ReloadListener<List<ModelT>> reloadListener) {
		// With items set to null, loadMore does nothing until the first page arrives.
		items = null;
		loadItems(reloadListener);
	}

	public void clearData() {
		// Empties the list in place and keeps the same reference, so a loadMore already in flight
		// still appends to it.
		if (items != null) items.clear();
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
