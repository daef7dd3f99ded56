/*
 * Stands in for the phone's contacts provider (authority ContactsContract.AUTHORITY), which belongs
 * to the device and which Robolectric hasn't got. The host's part registers it:
 * Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY).
 * It keeps raw contacts and their data rows in an SQLite database in memory; a raw contact joins
 * the contact it names (contact_id) or makes a new one, whose lookup key has no dot (a single raw
 * contact's key; the app cuts a key at its first dot). It serves the URIs that the app reads and
 * writes: contacts (display name from the name row, has_phone_number), contacts/#/entity,
 * contacts/#/photo, raw_contacts, data and data/#; inserts into raw_contacts and data (applyBatch
 * is ContentProvider's own, with its back references).
 */
package stubdevice;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

public class ContactsProvider extends ContentProvider {
    private static final int CONTACTS = 1, CONTACT_ENTITY = 2, CONTACT_PHOTO = 3, RAW_CONTACTS = 4, DATA = 5, DATA_ID = 6;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "contacts", CONTACTS);
        MATCHER.addURI(a, "contacts/#/entities", CONTACT_ENTITY);
        MATCHER.addURI(a, "contacts/#/entity", CONTACT_ENTITY);
        MATCHER.addURI(a, "contacts/#/photo", CONTACT_PHOTO);
        MATCHER.addURI(a, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(a, "data", DATA);
        MATCHER.addURI(a, "data/#", DATA_ID);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= 15; i++) data.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT,"
                        + " contact_last_updated_timestamp INTEGER)");
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " account_type TEXT, account_name TEXT, sourceid TEXT, sync1 TEXT)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
                        + " mimetype TEXT" + data + ")");
                db.execSQL("CREATE VIEW view_data AS SELECT data.*, contact_id, account_type, account_name, sourceid, sync1"
                        + " FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id");
                db.execSQL("CREATE VIEW view_contacts AS SELECT contacts.*,"
                        + " (SELECT data1 FROM view_data WHERE contact_id = contacts._id AND mimetype = '"
                        + CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "' ORDER BY _id LIMIT 1) AS display_name,"
                        + " CAST(EXISTS (SELECT 1 FROM view_data WHERE contact_id = contacts._id AND mimetype = '"
                        + CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "') AS INTEGER) AS has_phone_number FROM contacts");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return db.query("view_contacts", projection, selection, args, null, null, sortOrder);
            case CONTACT_ENTITY:
                return db.query("view_data", projection, and("contact_id = ?", selection), args(contactId(uri), args), null, null, sortOrder);
            case CONTACT_PHOTO:
                return db.query("view_data", projection, "contact_id = ? AND mimetype = ?",
                        args(contactId(uri), new String[]{CommonDataKinds.Photo.CONTENT_ITEM_TYPE}), null, null, null);
            case RAW_CONTACTS:
                return db.query("raw_contacts", projection, selection, args, null, null, sortOrder);
            case DATA:
                return db.query("view_data", projection, selection, args, null, null, sortOrder);
            case DATA_ID:
                return db.query("view_data", projection, and("_id = ?", selection), args(ContentUris.parseId(uri), args), null, null, sortOrder);
        }
        throw new IllegalArgumentException("not a contacts uri: " + uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                ContentValues contact = new ContentValues();
                contact.put("contact_last_updated_timestamp", System.currentTimeMillis());
                Long contactId = values.getAsLong(ContactsContract.RawContacts.CONTACT_ID);
                if (contactId == null) {
                    contactId = db.insert("contacts", null, contact);
                    contact.put("lookup", "0r" + contactId);
                }
                db.update("contacts", contact, "_id = ?", new String[]{String.valueOf(contactId)});
                values.put(ContactsContract.RawContacts.CONTACT_ID, contactId);
                return ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, db.insert("raw_contacts", null, values));
            case DATA:
                return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, db.insert("data", null, values));
        }
        throw new IllegalArgumentException("not a contacts uri: " + uri);
    }

    private static long contactId(Uri uri) {
        return Long.parseLong(uri.getPathSegments().get(1));
    }

    private static String and(String condition, String selection) {
        return selection == null ? condition : condition + " AND (" + selection + ")";
    }

    /** The id as the first argument, before the caller's. */
    private static String[] args(long id, String[] args) {
        String[] all = new String[args == null ? 1 : args.length + 1];
        all[0] = String.valueOf(id);
        if (args != null) System.arraycopy(args, 0, all, 1, args.length);
        return all;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, unlike the platform contacts provider, which reports a MIME
        // type for the contact, raw contact and data URIs it serves.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Deletes nothing and returns 0 for any URI, unlike the platform provider, which removes
        // the matching contacts, raw contacts or data rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Changes nothing and returns 0 for any URI, where the platform provider updates the
        // matching rows.
        return 0;
    }
}
