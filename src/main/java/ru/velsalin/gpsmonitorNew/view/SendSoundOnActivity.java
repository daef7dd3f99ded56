/*
 * Handles a tap on a "sound on" row in the Contacts app. It reads the device id from the tapped
 * data row and asks the model to turn sound on for that device, passing the values of
 * DeviceId.get() and the Firebase token. It reports the result in a Toast and closes; it shows no
 * screen of its own. The fields are filled in onCreate, so they must not be used before the inject
 * call.
 */
package ru.velsalin.gpsmonitorNew.view;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

import rx.Subscriber;

/**
 * Строка «включить звук» в приложении Контакты: отправляет запрос на устройство из строки и
 * закрывается. Своего экрана нет.
 */
public class SendSoundOnActivity extends Activity {

    @Inject
    Context context;
    @Inject
    IModel model;
    @Inject
    FirebaseInstanceId firebaseInstanceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three @Inject fields stay null until this call, so it must come before the lookup
        // and the request below.
        App.getComponent().inject(this);

        Long deviceId = getDeviceId(getIntent().getData());
        // There is no id if the intent has no data Uri, if the query returns no cursor or no row,
        // or if the row holds nothing usable. In each of these cases no request is sent.
        if (deviceId == null) {
            MyLog.e(getLogTag(), "No device in " + getIntent().getData());
            // The return stops onCreate here; without it, soundOn would be called with a null id.
            finish();
            return;
        }

        // The activity stays open until the request ends. The empty map is sent as it is.
        model.soundOn(deviceId, new HashMap<>(), DeviceId.get(), firebaseInstanceId.getToken())
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // onNext has already shown its Toast by now, so closing here does not cut
                        // off the success message.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error.getMessage turns the failure into a readable text. The activity
                        // closes on failure as well, so it never stays open with nothing on
                        // screen.
                        Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // This only shows the Toast. Closing is left to onCompleted.
                        Toast.makeText(context, R.string.sound_on_sent, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * The contacts row keeps the device id in its first data column, as ContactsDBHelper wrote it.
     */
    private Long getDeviceId(Uri uri) {
        // A null Uri skips the query and means "no device" to onCreate.
        if (uri == null) {
            return null;
        }
        Long deviceId = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row is read. An empty cursor leaves deviceId null.
            if (cursor.moveToFirst()) {
                deviceId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data.DATA1));
            }
            // The cursor is closed whether a row was found or not.
            cursor.close();
        }
        return deviceId;
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
