/*
 * Loads pages of groups matching the search text held by the page view, near the last known
 * location.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.dto.GroupD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;
import ru.velsalin.gpsmonitorNew.view.interfaces.SearchGroupPage;

import rx.Observable;

public class SearchGroupPresenter extends BaseGroupListPresenter {

	@Inject
	public SearchGroupPresenter() {
		super();
	}

	public SearchGroupPresenter(Page<List<Group>> page, ActivityCallback activityCallback) {
		super(page, activityCallback);
		App.getComponent().inject(this);
	}

	/**
	 * The int parameter page is the page number and hides the field of the same name, so the view
	 * is reached through this.page; that view must be a SearchGroupPage or the cast throws
	 * ClassCastException.
	 */
	@Override
	protected Observable<List<GroupD>> getLoadObservable(int page, Map<String, String> confirmParams,
					@Nullable String devId,
					@Nullable String regId) {
		SearchGroupPage searchGroupPage = (SearchGroupPage) this.page;
		return model.searchGroups(searchGroupPage.getQuery(),
						getLastKnownLocation(),
						page,
						confirmParams,
						devId,
						regId);
	}
}
