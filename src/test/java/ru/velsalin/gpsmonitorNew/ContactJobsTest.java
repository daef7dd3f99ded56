/*
 * Drives the app on Robolectric at a fixed phone size, with the system account manager shadowed,
 * against the server reached through Start.http. Helpers write the phone's contact book straight
 * into ContactsContract, register a second device on the server with its own token and phone
 * number, and run the app's sync adapter the way the system would. Each test starts with home(),
 * then prepares contacts and devices, and calls sync where server data is needed before opening
 * screens. Assertions read the started intents, the synced raw contact rows and the second
 * device's dialogs.
 */
package ru.velsalin.gpsmonitorNew;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ru.velsalin.gpsmonitorNew.account.Authenticator;
import ru.velsalin.gpsmonitorNew.other.sync.SyncService;

/** Contacts: the phone's contacts list, the contacts sync, the Contacts app's rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class ContactJobsTest extends Screens {
    /**
     * Login token of the second device; friend registers with it and messagesOfFriend reads that
     * device's dialogs with it.
     */
    static final String FRIEND = "friend-install-id";

    /** A contact of the phone's book, as the Contacts app saves it: a name and phones. */
    private long contact(String name, String... phones) {
        ContentResolver resolver = phone.app.getContentResolver();
        // An empty raw contact is inserted first; its id is the last path segment of the returned
        // URI and ties the data rows to it.
        long raw = Long.parseLong(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues())
                .getLastPathSegment());
        row(raw, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name);
        // One phone row is added per number, so a contact with two numbers gets two rows.
        for (String number : phones) row(raw, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number);
        return raw;
    }

    private long row(long raw, String mimeType, String data1) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
        values.put(ContactsContract.Data.MIMETYPE, mimeType);
        values.put(ContactsContract.Data.DATA1, data1);
        return Long.parseLong(phone.app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values).getLastPathSegment());
    }

    /** Another device that uses the app, with this phone number. */
    private static long friend(String name, String number) throws Exception {
        long id = Start.http("POST", "device/register", "login_token", FRIEND).getAsJsonObject("item").get("id").getAsLong();
        // The name and number set here are what the tests expect the sync to pair with a local
        // contact of the same number.
        Start.http("POST", "device/my", "login_token", FRIEND, "name", name, "phone", number);
        return id;
    }

    /** The system's sync manager binds the app's sync service and starts a sync of the account's contacts. */
    private SyncResult sync() throws Exception {
        // the service's adapter of the test before (a process before) goes, as a new process has none
        ReflectionHelpers.setStaticField(SyncService.class, "syncAdapter", null);
        // The action string is the one used to bind a sync adapter service; the binder from onBind
        // is wrapped as ISyncAdapter.
        Intent intent = new Intent("android.content.SyncAdapter");
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.buildService(SyncService.class, intent).create().get().onBind(intent));
        LinkedBlockingQueue<SyncResult> finished = new LinkedBlockingQueue<>();
        // startSync is called with the system's uid as the caller, as from the system's sync
        // manager; the uid is reset right after so later binder calls are not affected.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        // The account is named after this device's id and carries the app's account type.
        adapter.startSync(new ISyncContext.Stub() {
            public void sendHeartbeat() { }
            public void onFinished(SyncResult result) { finished.add(result); }
        }, ContactsContract.AUTHORITY, new Account(String.valueOf(Host.myId()), Authenticator.ACCOUNT_TYPE), new Bundle());
        ShadowBinder.reset();
        // The sync runs on the adapter's own thread, so the result is awaited through the queue
        // that onFinished fills.
        waitFor("the sync", () -> !finished.isEmpty());
        return finished.poll();
    }

    /** The mime types of the data rows of the app's raw contact for this device. */
    private List<String> rowsOfDevice(long deviceId) {
        List<String> types = new ArrayList<>();
        // ACCOUNT_TYPE and SYNC1 are raw contact columns readable through the Data view; SYNC1
        // holds the device id, so only the app's rows for that device match.
        try (Cursor c = phone.app.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1},
                ContactsContract.RawContacts.ACCOUNT_TYPE + " = ? AND " + ContactsContract.RawContacts.SYNC1 + " = ?",
                new String[]{Authenticator.ACCOUNT_TYPE, String.valueOf(deviceId)}, null)) {
            while (c.moveToNext()) types.add(c.getString(0));
        }
        return types;
    }

    @Test
    public void contactsListSearchesAndInvitesBySmsOnTheChosenNumber() throws Exception {
        home();
        // One contact has one number and the other has two, so the numbers dialog later lists two
        // entries.
        contact("Мама", "+7 916 000-00-00");
        contact("Петя", "+7 903 111-22-33", "+7 903 444-55-66");
        drawer(R.id.navigation_local_contacts, "LocalContactListFragment");
        waitFor("the phone's contacts", () -> phone.shows("Мама") && phone.shows("Петя"));

        ((EditText) phone.activity().findViewById(R.id.query_field)).setText("Пет");
        // The search keeps only the contact whose name contains the query.
        phone.activity().findViewById(R.id.query_btn).performClick();
        waitFor("the contacts found", () -> !phone.shows("Мама") && phone.shows("Петя"));
        tap("Петя");
        dialog().findViewById(R.id.sms_btn).performClick();
        RecyclerView numbers = dialog().findViewById(R.id.phone_number_list);
        waitFor("the numbers", () -> numbers.getChildCount() == 2);
        // The number is shown formatted even though it was saved with spaces and dashes.
        assertTrue(shows("+7 (903) 444-55-66"));
        // Choosing the second number sends the SMS to it with spaces and dashes stripped: +7 903
        // 444-55-66 becomes sms:+79034445566, and the invite text goes in sms_body.
        numbers.getChildAt(1).performClick();
        Intent sms = shadowOf(phone.app).getNextStartedActivity();
        assertEquals("sms:+79034445566", sms.getDataString());
        assertEquals(phone.app.getString(R.string.invite_app_text), sms.getStringExtra("sms_body"));
    }

    @Test
    public void contactsListInvitesByWhatsAppAndByTheChosenMail() throws Exception {
        home();
        long raw = contact("Оля", "+7 926 555-66-77");
        row(raw, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "olya@home.example");
        row(raw, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "olya@work.example");
        // WhatsApp is installed: its activity opens https links of its site
        android.content.ComponentName whatsApp = new android.content.ComponentName("com.whatsapp", "com.whatsapp.Send");
        android.content.IntentFilter links = new android.content.IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(phone.app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(phone.app.getPackageManager()).addIntentFilterForActivity(whatsApp, links);
        drawer(R.id.navigation_local_contacts, "LocalContactListFragment");
        waitFor("the contact", () -> phone.shows("Оля"));

        tap("Оля");
        dialog().findViewById(R.id.whats_app_btn).performClick();
        Intent chat = shadowOf(phone.app).getNextStartedActivity();
        // The chat intent is pinned to that package, and its link carries the number without
        // spaces, +79265556677.
        assertEquals("com.whatsapp", chat.getPackage());
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=+79265556677&text="));

        tap("Оля");
        dialog().findViewById(R.id.mail_btn).performClick();
        RecyclerView addresses = dialog().findViewById(R.id.mail_address_list);
        waitFor("the addresses", () -> addresses.getChildCount() == 2);
        addresses.getChildAt(1).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does; it is
        // unwrapped to check the second address and the text.
        Intent mail = shadowOf(phone.activity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("olya@work.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(phone.app.getString(R.string.invite_app_text), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anAppUserInTheContactsListIsAskedForItsLocation() throws Exception {
        home();
        // The server device has the number in compact form and the local contact has it formatted;
        // the sync is expected to pair them.
        friend("Мама", "+79160000000");
        contact("Мама", "+7 916 000-00-00");
        sync();
        drawer(R.id.navigation_local_contacts, "LocalContactListFragment");
        // The contact shows the track label only once it is known as a user of the app.
        waitFor("the contact to track", () -> phone.shows("Мама") && phone.shows(phone.app.getString(R.string.track)));

        tap("Мама");
        // Tapping the contact sends the other device a message, found by looking for
        // get_permission in its dialog list.
        waitFor("the request at the other device", () -> messagesOfFriend().contains("get_permission"));
    }

    @Test
    public void syncUploadsThePhonesContactsAndWritesTheServersBackAsRawContacts() throws Exception {
        home();
        long friend = friend("Мама", "+79160000000");
        // The local name differs from the server's device name, so only the number links them.
        contact("Мамочка", "+7 916 000-00-00");
        SyncResult result = sync();
        assertEquals(0, result.stats.numIoExceptions);
        // The device's raw contact is expected to hold a profile row, a message row and a sound
        // row, each with the app's own mime type.
        List<String> rows = rowsOfDevice(friend);
        assertTrue(rows.toString(), rows.contains(phone.app.getString(R.string.mime_type_profile)));
        assertTrue(rows.toString(), rows.contains(phone.app.getString(R.string.mime_type_message)));
        assertTrue(rows.toString(), rows.contains(phone.app.getString(R.string.mime_type_sound_on)));
    }

    @Test
    public void theContactsAppsRowsOpenTheDevicesProfileAndTheChat() throws Exception {
        home();
        long friend = friend("Мама", "+79160000000");
        contact("Мама", "+7 916 000-00-00");
        sync();
        openRow(friend, R.string.mime_type_profile);
        waitFor("the device's profile", () -> phone.onScreen("DeviceInfoFragment"));
        openRow(friend, R.string.mime_type_message);
        waitFor("the chat", () -> phone.onScreen("DialogFragment"));
    }

    /** The user taps the app's row of the device in the Contacts app. */
    private void openRow(long deviceId, int mimeType) {
        String type = phone.app.getString(mimeType);
        long id;
        // The row is found by device id and mime type; the first match is taken.
        try (Cursor c = phone.app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID},
                ContactsContract.RawContacts.SYNC1 + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{String.valueOf(deviceId), type}, null)) {
            c.moveToFirst();
            id = c.getLong(0);
        }
        // The VIEW intent carries the data row's URI and the row's mime type, and these select the
        // app's activity.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(
                Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(id)), type);
        // The activity resolved for the intent is started explicitly by its class name.
        phone.start(view.setClassName(phone.app, phone.app.getPackageManager().resolveActivity(view, 0).activityInfo.name));
    }

    private static String messagesOfFriend() {
        try {
            // The dialogs of the second device are read with its own token and returned as JSON
            // text.
            return Start.http("GET", "dialog/list", "login_token", FRIEND).getAsJsonArray("item").toString();
        } catch (Exception e) {
            // A failed request becomes an AssertionError, so callers such as a waitFor condition
            // need not handle checked exceptions.
            throw new AssertionError(e);
        }
    }
}
