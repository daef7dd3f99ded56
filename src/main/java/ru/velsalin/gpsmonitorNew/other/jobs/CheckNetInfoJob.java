package ru.velsalin.gpsmonitorNew.other.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;
import ru.velsalin.gpsmonitorNew.other.helpers.LocationsSender;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.helpers.NetInfoHelper;
import ru.velsalin.gpsmonitorNew.other.services.EmergencyLocationService;
import ru.velsalin.gpsmonitorNew.presenter.vo.NetInfo;

/**
 * Проверка после пуша «send GPS»: если фикс так и не пришёл, отправляются последнее известное
 * местоположение и сведения о сети (вышки, Wi-Fi), а EmergencyLocationService останавливается.
 */
public class CheckNetInfoJob extends JobService {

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
        // The emergency fix, when it came, is the last location to send.
        if (TrayPrefs.getLastLocationToSend(context) != null) {
            MyLog.i(getLogTag(), "emergency location was sent");
            return false;
        }

        NetInfo netInfo = NetInfoHelper.getCurrentInfo(context);
        Location lastKnown = TrayPrefs.getLastKnownLocation(context);
        MyLog.i(getLogTag(), "no emergency location; net info empty " + netInfo.isEmpty() + ", last known " + lastKnown);

        if (lastKnown != null || !netInfo.isEmpty()) {
            LocalLocation locationToSave = new LocalLocation();
            if (lastKnown != null) {
                locationToSave.setLatitude(lastKnown.getLatitude());
                locationToSave.setLongitude(lastKnown.getLongitude());
                locationToSave.setAccuracy(lastKnown.getAccuracy());
            }
            locationToSave.setTime(lastKnown != null ? lastKnown.getTime() : System.currentTimeMillis());
            locationToSave.setNeedToSend(1);
            locationToSave.setNetInfo(netInfo.isEmpty() ? null : new Gson().toJson(netInfo));
            locationToSave.save();
            LocationsSender.getInstance().sendLocationList(context, true);
        }

        EmergencyLocationService.stop(context);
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
