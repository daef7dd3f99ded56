package ru.velsalin.gpsmonitorNew.other.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.Prefs;
import ru.velsalin.gpsmonitorNew.model.dto.ServerContactD;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalContactListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.ServerContactListMapper;

/**
 * The contacts sync: uploads the phone's contacts, downloads the server's contacts changed since
 * the last sync and writes them to the phone as raw contacts of the account.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {
    @Inject
    IModel model;
    @Inject
    FirebaseInstanceId firebaseInstanceId;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        App.getComponent().inject(this);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
                              SyncResult syncResult) {
        Context context = getContext();
        try {
            model.uploadContacts(new LocalContactListMapper().call(model.readContactsSync(context)), null, DeviceId.get());

            long syncTimeSeconds = System.currentTimeMillis() / 1000;
            List<ServerContactD> serverContactDList = model.downloadContacts(Prefs.getLastSyncTimeSeconds(context),
                    new HashMap<>(), DeviceId.get(), firebaseInstanceId.getToken()).toBlocking().first();
            model.writeContacts(context, account, new ServerContactListMapper().call(serverContactDList));
            Prefs.setLastSyncTimeSeconds(context, syncTimeSeconds);
        } catch (Exception e) {
            MyLog.e(getClass().getSimpleName(), "onPerformSync: " + e);
            syncResult.stats.numIoExceptions++;
        }
    }
}
