package ru.velsalin.gpsmonitorNew.other.helpers;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;
import ru.velsalin.gpsmonitorNew.model.dto.SendLocationResultD;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.services.EmergencyLocationService;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SendLocationResultMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.SendLocationResult;

/**
 * Отправка сохранённых местоположений (LocalLocation) на сервер, порциями, по одной отправке за
 * раз.
 */
public class LocationsSender {

    private static final int MAX_COUNT_TO_SEND = 100;

    private static LocationsSender instance;

    @Inject
    IModel model;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private LocationsSender() {
        App.getComponent().inject(this);
    }

    public static synchronized LocationsSender getInstance() {
        if (instance == null) {
            instance = new LocationsSender();
        }
        return instance;
    }

    /**
     * Sends every stored location not sent yet. The server may answer that it wants a GPS fix now;
     * that starts EmergencyLocationService, unless this sending is the answer to such a request.
     */
    public void sendLocationList(Context context, boolean emergency) {
        Context appContext = context.getApplicationContext();
        executor.execute(() -> send(appContext, emergency));
    }

    private void send(Context context, boolean emergency) {
        try {
            int offset = 0;
            List<LocalLocation> list = model.getLocalLocationListToSend(MAX_COUNT_TO_SEND);
            while (list != null && !list.isEmpty()) {
                boolean isLast = list.size() < MAX_COUNT_TO_SEND;
                MyLog.i(getLogTag(), "send " + list.size() + " locations, offset " + offset);

                SendLocationResultD resultD = model.sendLocationList(list, DeviceId.get(), offset, isLast, null);
                if (resultD == null || !resultD.ok()) {
                    MyLog.e(getLogTag(), "locations not accepted");
                    return;
                }
                for (LocalLocation localLocation : list) {
                    localLocation.setNeedToSend(0);
                    localLocation.setSent(1);
                    localLocation.save();
                }
                offset += list.size();

                SendLocationResult result = new SendLocationResultMapper().call(resultD);
                if (result.isNeedSendGPS() && !emergency && !TrayPrefs.isGpsDisabled(context)) {
                    MyLog.i(getLogTag(), "server asks for GPS");
                    TrayPrefs.setLastLocationToSend(context, null);
                    EmergencyLocationService.start(context);
                }

                if (isLast) {
                    return;
                }
                list = model.getLocalLocationListToSend(MAX_COUNT_TO_SEND);
            }
        } catch (Exception e) {
            MyLog.e(getLogTag(), "send error: " + e.getMessage());
        }
    }

    private static String getLogTag() {
        return LocationsSender.class.getSimpleName();
    }
}
