/*
 * Bridges the phone's contacts provider and server devices: it reads contacts that have a phone
 * number, with their phones, birthday, optional emails and photo, and it writes one raw contact
 * per server device under the app's account type. readContactList pages through aggregate contacts
 * and calls readContact for each row. readContact reads entity rows, then calls readMailList and
 * readPhoto. On the write side, writeServerContactList calls writeContact for each device, which
 * applies the batch from prepareBranch; prepareBranch first asks lookupRawContact whether the
 * device already has a raw contact, and takes the aggregate id from getContactId. The only state
 * held is the Context behind every provider query and string resource.
 */
package ru.velsalin.gpsmonitorNew.model.contacts;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.LocalContactD;
import ru.velsalin.gpsmonitorNew.model.dto.LocalMailD;
import ru.velsalin.gpsmonitorNew.model.dto.LocalPhoneD;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;
import ru.velsalin.gpsmonitorNew.presenter.vo.ServerContact;

/**
 * Reads phone contacts through ContactsContract and writes a raw contact per server device under
 * the app's own account type, "ru.velsalin.gpsmonitorNew". Reads and writes both match on that
 * account type plus the device id kept in RawContacts.SYNC1.
 */
public class ContactsDBHelper {

    /**
     * Source of the ContentResolver for every query and of the string resources used for custom
     * mimetypes and labels.
     */
    private Context context;

    public ContactsDBHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns one LocalContactD per aggregate contact that has a phone, optionally filtered by a
     * name substring and paged 30 at a time. It returns null when the provider gives no cursor,
     * and the rows gathered so far if any exception is thrown.
     */
    public List<LocalContactD> readContactList(boolean withMails, @Nullable String filter, @Nullable Integer page) {
        List<LocalContactD> contactList = new ArrayList<>();
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = {
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.LOOKUP_KEY,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP
            };
            // HAS_PHONE_NUMBER is compared with the bound argument "0", so only contacts with at
            // least one phone pass.
            String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + " > ? ";
            ArrayList<String> selectionArgsList = new ArrayList<>();
            selectionArgsList.add("0");
            // The filter is bound as an argument wrapped in %, so "van" matches "Ivan"; any % or _
            // typed into the filter also acts as a LIKE wildcard.
            if (!TextUtils.isEmpty(filter)) {
                selection = selection + " AND " + ContactsContract.Contacts.DISPLAY_NAME + " LIKE ? ";
                selectionArgsList.add("%"  + filter + "%");
            }

            String[] selectionArgs = new String[selectionArgsList.size()];
            for (int i = 0; i < selectionArgsList.size(); i++) {
                selectionArgs[i] = selectionArgsList.get(i);
            }


            // The query call takes no limit, so paging rides on the sort order string: page 2
            // gives "display_name ASC LIMIT 30 OFFSET 60", which is rows 61 to 90. With no page,
            // there is neither order nor limit, and all matching contacts are read.
            String sortOrder = null;
            if (page != null) {
                String limit = String.valueOf(30);
                String offset = String.valueOf(page * 30);
                sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " ASC LIMIT " + limit + " OFFSET " + offset;
            }
            Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder);
            if (cursor != null) {
                int columnId = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                int columnLookup = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
                int columnName = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                int columnLastUpd = cursor.getColumnIndex(ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP);
                try {
                // Each contact costs further queries in readContact (entity rows, photo, and
                // emails when asked), so one page makes about 30 times that many.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(columnId);
                    String lookupKey = cursor.getString(columnLookup);
                    String name = cursor.getString(columnName);
                    // The provider timestamp is in milliseconds, and the division turns it into
                    // whole seconds, e.g. 5123 becomes 5.
                    Long lastUpd = cursor.getLong(columnLastUpd) / 1000;
                    // Keeps only the part before the first dot: "abc.def" becomes "abc", and a key
                    // with no dot is kept whole. This shortened key later names the photo file.
                    lookupKey = lookupKey.split("[.]")[0];
                    LocalContactD localContactD = readContact(id, lookupKey, name, lastUpd, withMails);
                    contactList.add(localContactD);
                }
                } finally {
                    cursor.close();
                }
            } else {
                // A missing cursor is logged and, when ACRA is set up, reported silently, without
                // a crash.
                String message = "Query local contacts cursor is null";
                MyLog.e(getLogTag(), message);
                if (ACRA.isInitialised()) {
                    ACRA.getErrorReporter().handleSilentException(new Throwable(message));
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactList;
    }

    /**
     * Builds the LocalContactD for one aggregate contact from its entity rows, then adds emails
     * when withMail is set, and finally the photo. It returns null if the entity query gives no
     * cursor.
     */
    public LocalContactD readContact(long contactId, String lookupKey, @NotNull String name, @Nullable Long lastUpd, boolean withMail) {
        LocalContactD localContactD = new LocalContactD(contactId, lookupKey, name, lastUpd);
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        // The entity directory yields one row per data row of every raw contact joined into this
        // contact, and raw contact columns such as ACCOUNT_TYPE and SYNC1 repeat on each row.
        Uri entityUri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Entity.CONTENT_DIRECTORY);
        String[] contactEntityProjection = new String[] {
                ContactsContract.RawContacts.ACCOUNT_TYPE,
                ContactsContract.RawContacts.SYNC1,
                ContactsContract.Contacts.Entity.MIMETYPE,
                ContactsContract.Contacts.Entity.DATA1,
                ContactsContract.CommonDataKinds.Contactables.DATA1,
                ContactsContract.CommonDataKinds.Contactables.DATA2,
                ContactsContract.CommonDataKinds.Contactables.DATA3
        };
        // AND binds tighter than OR, so a row passes if it belongs to a raw contact of the app's
        // account type, or is a birthday event, or is a phone row. The app's own rows therefore
        // arrive whatever mimetype they carry.
        String selection = ContactsContract.RawContacts.ACCOUNT_TYPE + " = ? "
                + " OR " + ContactsContract.Contacts.Entity.MIMETYPE + " = ?"
                + " AND " + ContactsContract.Contacts.Entity.DATA2 + " = ? "
                + " OR " + ContactsContract.Contacts.Entity.MIMETYPE + " = ? ";
        String [] selectionArgs = new String[] {
                "ru.velsalin.gpsmonitorNew",
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY),
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        };
        Cursor cursorEntity = contentResolver.query(entityUri, contactEntityProjection, selection, selectionArgs, null);
        if (cursorEntity != null) {
            // columnBirtday and columnPhone both point at DATA1; what that column holds depends on
            // the row's mimetype.
            int columnAccountType = cursorEntity.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE);
            int columnDeviceId = cursorEntity.getColumnIndex(ContactsContract.RawContacts.SYNC1);
            int columnMimeType = cursorEntity.getColumnIndex(ContactsContract.Contacts.Entity.MIMETYPE);
            int columnBirtday = cursorEntity.getColumnIndex(ContactsContract.Contacts.Entity.DATA1);
            int columnPhone = cursorEntity.getColumnIndex(ContactsContract.Contacts.Entity.DATA1);
            int columnPhoneType = cursorEntity.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.DATA2);
            int columnPhoneLabel = cursorEntity.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.DATA3);
            try {
            while (cursorEntity.moveToNext()) {
                String accountType = cursorEntity.getString(columnAccountType);
                // Any row of the app's raw contact carries the device id in SYNC1. If several such
                // rows parse, the last one read wins, and a non-numeric value only prints a stack
                // trace and leaves the id as it was.
                if (!TextUtils.isEmpty(accountType)) {
                    if (accountType.equals("ru.velsalin.gpsmonitorNew")) {
                        String sDeviceId = cursorEntity.getString(columnDeviceId);
                        if (!TextUtils.isEmpty(sDeviceId)) {
                            Long deviceId = null;
                            try {
                                deviceId = Long.parseLong(sDeviceId);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (deviceId != null) {
                                localContactD.setDeviceId(deviceId);
                            }
                        }
                    }
                }
                String mimeType = cursorEntity.getString(columnMimeType);
                // Rows of other mimetypes, such as the app's custom rows, served only the device
                // id check above and add nothing here.
                switch (mimeType) {
                    case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                        String phone = cursorEntity.getString(columnPhone);
                        // Strips everything but digits and plus signs: "+1 (555) 010-9999" becomes
                        // "+15550109999".
                        phone = phone.replaceAll("[^0-9+]", "");
                        String type = cursorEntity.getString(columnPhoneType);
                        String label = cursorEntity.getString(columnPhoneLabel);
                        LocalPhoneD phoneD = new LocalPhoneD();
                        phoneD.setNumber(phone);
                        phoneD.setType(type);
                        phoneD.setLabel(label);
                        // contains compares through LocalPhoneD's equals, so a number that appears
                        // on two raw contacts is kept once only as far as that equality treats the
                        // two objects as equal.
                        if (!localContactD.getPhones().contains(phoneD)) {
                            localContactD.getPhones().add(phoneD);
                        }
                        break;
                    case ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE:
                        // The event's DATA1 is stored as the provider gives it, without parsing;
                        // with several birthday rows, the last one read wins.
                        String birthday = cursorEntity.getString(columnBirtday);
                        localContactD.setBirthday(birthday);
                        break;
                }
            }
            } finally {
                cursorEntity.close();
            }
        } else {
            String message = "Query contact entity is null";
            MyLog.e(getLogTag(), message);
            if (ACRA.isInitialised()) {
                ACRA.getErrorReporter().handleSilentException(new Throwable(message));
            }
            return null;
        }

        // Emails come from a separate Data query keyed by the contact id, not from the entity rows
        // above.
        if (withMail) {
            List<LocalMailD> mailsD = readMailList(localContactD);
            localContactD.setMails(mailsD);
        }

        // The file name is set only when photo bytes exist, built from the shortened lookup key,
        // so "abc" becomes "abc.jpg".
        byte[] imageBytes = readPhoto(contactId);
        localContactD.setPhotoBytes(imageBytes);
        if (localContactD.getPhotoBytes() != null) {
            localContactD.setPhotoFileName(lookupKey + ".jpg");
        }
        return localContactD;
    }

    /**
     * Reads the aggregate contact's photo directory and returns the PHOTO blob of the first row.
     * It returns null when there is no cursor or no row, or when an exception is printed.
     */
    private byte[] readPhoto(long contactId) {
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        Uri photoUri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(photoUri,
                new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO}, null, null, null);

        if (cursor == null) return null;
        try {
            int columnPhoto = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO);
            if (cursor.moveToFirst()) {
                return cursor.getBlob(columnPhoto);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Lists the contact's email rows from the Data table by matching CONTACT_ID and the email
     * mimetype. TYPE is read as a string, and a contact with no email gives an empty list rather
     * than null.
     */
    public List<LocalMailD> readMailList(LocalContactD localContactD) {
        List<LocalMailD> mailDList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver != null) {
            Cursor cursorMail = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[] {
                            ContactsContract.CommonDataKinds.Email.ADDRESS,
                            ContactsContract.CommonDataKinds.Email.TYPE,
                            ContactsContract.CommonDataKinds.Email.LABEL
                    },
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ? AND "
                            + ContactsContract.Data.MIMETYPE + " = ?",
                    new String[] {
                            String.valueOf(localContactD.getId()),
                            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                    }, null);

            int columnLabel = cursorMail.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL);
            int columnType = cursorMail.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE);
            int columnAddress = cursorMail.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
            while (cursorMail.moveToNext()) {
                String label = cursorMail.getString(columnLabel);
                String type = cursorMail.getString(columnType);
                String address = cursorMail.getString(columnAddress);
                LocalMailD localMailD = new LocalMailD(label, type, address);
                mailDList.add(localMailD);
            }
            cursorMail.close();
        }
        return mailDList;
    }
    /**
     * Runs the same query as the LocalContactD overload, keyed by LocalContact.getId() instead.
     */
    public List<LocalMailD> readMailList(LocalContact contact) {
        List<LocalMailD> mailDList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver != null) {
            Cursor cursorMail = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[] {
                            ContactsContract.CommonDataKinds.Email.ADDRESS,
                            ContactsContract.CommonDataKinds.Email.TYPE,
                            ContactsContract.CommonDataKinds.Email.LABEL
                    },
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ? AND "
                            + ContactsContract.Data.MIMETYPE + " = ?",
                    new String[] {
                            String.valueOf(contact.getId()),
                            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                    }, null);

            int columnLabel = cursorMail.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL);
            int columnType = cursorMail.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE);
            int columnAddress = cursorMail.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
            while (cursorMail.moveToNext()) {
                String label = cursorMail.getString(columnLabel);
                String type = cursorMail.getString(columnType);
                String address = cursorMail.getString(columnAddress);
                LocalMailD localMailD = new LocalMailD(label, type, address);
                mailDList.add(localMailD);
            }
            cursorMail.close();
        }
        return mailDList;
    }

    /**
     * Builds the batch that inserts one raw contact for the device and four data rows on it. It
     * returns null when there is no device, or when a raw contact for this device id already
     * exists, so that writeContact applies nothing. If a step throws, the exception is printed and
     * the operations added so far are returned, for example an empty list when lookupRawContact
     * throws.
     */
    private ArrayList<ContentProviderOperation> prepareBranch(ServerContact contact, Account account) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        try {
            if (contact.getDevice() == null) {
                return null;
            }
            // This existence check is what keeps repeated syncs from adding a second raw contact
            // for the same device.
            Long rawWithDeviceId = lookupRawContact(context, contact);
            if (rawWithDeviceId != null) {
                MyLog.i(getLogTag(), "Do nothing. Found raw with device id for contact: " + contact.getName());
                return null;
            } else {
                MyLog.i(getLogTag(), "Write raw with deviceId for contact: " + contact.getName());
            }
            // This insert must stay at index 0, because every data row below takes RAW_CONTACT_ID
            // from result 0 through withValueBackReference. SYNC1 stores the device id that
            // lookupRawContact and readContact read back. CONTACT_ID comes from getContactId and
            // is null when no contact has the device's lookup key.
            ops.add(ContentProviderOperation.newInsert(
                    appendQueryParameterIsSyncAdapter(ContactsContract.RawContacts.CONTENT_URI))
                    .withValue(ContactsContract.RawContacts.CONTACT_ID, getContactId(contact))
                    .withValue(ContactsContract.RawContacts.SOURCE_ID, 0)
                    .withValue(ContactsContract.RawContacts.SYNC1, contact.getDevice().getId())
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, "ru.velsalin.gpsmonitorNew")
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, account.name)
                    .build());

            // An empty contact name falls back to the device name, so the structured name row
            // always gets one of the two.
            String displayName;
            if (!TextUtils.isEmpty(contact.getName())) {
                displayName = contact.getName();
            } else {
                displayName = contact.getDevice().getName();
            }
            ops.add(ContentProviderOperation.newInsert(
                    appendQueryParameterIsSyncAdapter(ContactsContract.Data.CONTENT_URI))
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
                    .build());

            // Custom-mimetype rows reuse StructuredName column names only as data columns:
            // DISPLAY_NAME is data1 and holds the device id, GIVEN_NAME is data2 and holds the
            // action label, and FAMILY_NAME is data3 and holds the label plus the device name.
            ops.add(ContentProviderOperation.newInsert(
                    appendQueryParameterIsSyncAdapter(ContactsContract.Data.CONTENT_URI))
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, context.getString(R.string.mime_type_profile))
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getDevice().getId())
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, context.getString(R.string.label_view_profile))
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, context.getString(R.string.label_geolocation) + " " + contact.getDevice().getName())
                    .build());

            // The message row also stores the device name in DATA14 and the small main image link
            // in DATA15.
            ops.add(
                    ContentProviderOperation.newInsert(
                            appendQueryParameterIsSyncAdapter(ContactsContract.Data.CONTENT_URI))
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, context.getString(R.string.mime_type_message))
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getDevice().getId())
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, context.getString(R.string.label_write_message))
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, context.getString(R.string.label_message) + " " + contact.getDevice().getName())
                            .withValue(ContactsContract.Data.DATA14, contact.getDevice().getName())
                            .withValue(ContactsContract.Data.DATA15, contact.getDevice().getMainImageLink(ImgSize.SMALL))
                            .build());

            // The sound row has the same layout, except that data3 holds a fixed description
            // instead of a label plus the device name.
            ops.add(
                    ContentProviderOperation.newInsert(
                            appendQueryParameterIsSyncAdapter(ContactsContract.Data.CONTENT_URI))
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, context.getString(R.string.mime_type_sound_on))
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getDevice().getId())
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, context.getString(R.string.label_sound_on))
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, context.getString(R.string.desc_sound_on))
                            .withValue(ContactsContract.Data.DATA14, contact.getDevice().getName())
                            .withValue(ContactsContract.Data.DATA15, contact.getDevice().getMainImageLink(ImgSize.SMALL))
                            .build());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ops;
    }

    /**
     * Поиск raw-контакта по deviceId
     *
     * @param context - контекст
     * @param contact - объект с device
     * @return id raw-контакта или null, если не найден
     * @throws RuntimeException - исключение, если курсор == null
     */
    @Nullable
    private static Long lookupRawContact(Context context, ServerContact contact) {
        Long rawId = null;
        String [] projection = new String[] {
                ContactsContract.RawContacts._ID
        };
        // Matches the app's account type together with SYNC1; the device id is bound as its string
        // form, because selection arguments are strings.
        String selection = ContactsContract.RawContacts.ACCOUNT_TYPE + " = ? "
                + " AND " + ContactsContract.RawContacts.SYNC1 + " = ? ";


        String [] selectionArgs = new String[] {
                "ru.velsalin.gpsmonitorNew",
                String.valueOf(contact.getDevice().getId())
        };
        Cursor c = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                projection, selection, selectionArgs, null);
        if (c != null) {
            int columnId = c.getColumnIndex(ContactsContract.RawContacts._ID);

            try {
                // Only the first matching raw contact is returned, so duplicates for one device
                // cannot be told apart here.
                if (c.moveToFirst()) {
                    rawId = c.getLong(columnId);
                }
            } finally {
                c.close();
            }
        } else {
            // prepareBranch catches this exception, so a missing cursor leaves its batch empty
            // instead of crashing the write.
            throw new RuntimeException("cursor is null");
        }
        return rawId;
    }

    @Nullable
    private Long getContactId(ServerContact contact) {
        // Finds the aggregate contact whose LOOKUP_KEY equals the device's lookup key exactly, and
        // takes the first row if several match. If that key was cut at the first dot, as
        // readContactList does, it matches only a contact whose full key has no dot, and null is
        // returned otherwise.
        Long cId = null;
        String [] projection = new String[] {
                ContactsContract.Contacts._ID
        };
        String selection = ContactsContract.Contacts.LOOKUP_KEY + "=?";
        String [] selectionArgs = new String[] {
                contact.getDevice().getLookupKey()
        };

        Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                projection, selection, selectionArgs, null);
        if (c != null) {
            int columnId = c.getColumnIndex(ContactsContract.Contacts._ID);
            try {
                if (c.moveToFirst()) {
                    cId = c.getLong(columnId);
                }
            } finally {
                c.close();
            }
        } else {
            // Unlike an empty result, which gives null, a missing cursor throws; prepareBranch
            // catches it.
            throw new RuntimeException("getContactId() cursor is null");
        }
        return cId;
    }

    /**
     * Applies the whole batch in one applyBatch call, so the raw contact and its data rows are
     * written together and the back-references resolve. A null batch writes nothing, an empty one
     * is still applied, and any provider exception is printed and swallowed.
     */
    public void writeContact(Account account, ServerContact contact) {
        MyLog.i(getLogTag(), "writeServerContact(): " + contact.getName());
        ArrayList<ContentProviderOperation> ops = prepareBranch(contact, account);
        if (ops != null) {
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each contact gets its own batch through writeContact, whose catch means one failing contact
     * does not stop the rest; a null list is only logged.
     */
    public void writeServerContactList(Account account, List<ServerContact> serverContactList) {
        MyLog.i(getLogTag(), "writeServerContactList()");
        if (serverContactList != null) {
            MyLog.i(getLogTag(), "serverContactList.size(): " + serverContactList.size());
            for (ServerContact contact : serverContactList) {
                writeContact(account, contact);
            }
        } else {
            MyLog.i(getLogTag(), "serverContactList is null");
        }
    }

    private Uri appendQueryParameterIsSyncAdapter(Uri uri) {
        return uri.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
    }

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
