/*
 * Presents a list of LocalLocation records from the last hour, using the same type as both DTO and
 * model. Each page load asks the model for records between one hour ago and now, measured in
 * seconds.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalLocationListMapper;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;

public class LocalLocationListPresenter extends ListPresenter<LocalLocation, LocalLocation, LocalLocationListMapper>
{
    @Inject
    protected LocalLocationListMapper localLocationListMapper;

    @Inject
    public LocalLocationListPresenter() {

    }

    public LocalLocationListPresenter(Page<List<LocalLocation>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    @Override
    protected LocalLocationListMapper getMapper() {
        return localLocationListMapper;
    }

    @Override
    protected Observable<List<LocalLocation>> getLoadObservable(int pageNum, Map<String, String> params, @Nullable String devId, @Nullable String regId) {
        // Converts to whole seconds since the epoch. For example, 1,700,000,000,500 ms becomes
        // 1,700,000,000 s, which gives a startTime of 1,699,996,400.
        long currentTime = System.currentTimeMillis() / 1000;
        long startTime = currentTime - 3600;

        return model.readMovies(startTime, currentTime);
    }
}
