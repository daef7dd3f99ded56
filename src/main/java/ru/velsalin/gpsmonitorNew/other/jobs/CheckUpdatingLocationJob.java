package ru.velsalin.gpsmonitorNew.other.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.other.helpers.BackgroundWorkHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.LocationsSender;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.services.LocationService;

/**
 * Сторож слежения: раз в periodW минут поднимает LocationService, если слежение должно идти (или
 * останавливает его), и досылает неотправленные местоположения.
 */
public class CheckUpdatingLocationJob extends JobService {

    @Inject
    Context context;
    @Inject
    IModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        boolean needed = BackgroundWorkHelper.isMonitorLocationNeeded(context);
        MyLog.i(getLogTag(), "onStartJob(): monitoring needed " + needed);
        if (needed) {
            LocationService.start(context);
            LocationsSender.getInstance().sendLocationList(context, false);
        } else {
            LocationService.stop(context);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
