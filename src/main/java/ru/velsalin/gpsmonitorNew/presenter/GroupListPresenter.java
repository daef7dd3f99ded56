/*
 * Presenter for a paged list of the user's groups that reuses the loading flow of
 * BaseGroupListPresenter and only supplies where each page comes from.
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

import rx.Observable;

// Без @Inject компилятор непонимает как собирать зависимости
public class GroupListPresenter extends BaseGroupListPresenter {

    @Inject
    public GroupListPresenter() {/*It's need to Dagger2*/}

    /**
     * Base setup runs first, then the application component fills the injected fields such as
     * model, which getLoadObservable depends on.
     */
    public GroupListPresenter(Page<List<Group>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    @Override
    protected Observable<List<GroupD>> getLoadObservable(int page, Map<String,String> confirmParams, @Nullable String devId, @Nullable String regId) {
        return model.getMyGroups(getLastKnownLocation(), page, confirmParams, devId, regId);
    }
}
