package ru.velsalin.gpsmonitorNew;

/**
 * Interface fields are implicitly public static final and are shared across the app.
 */
@SuppressWarnings("WeakerAccess")
public interface Const {

    String API_VERSION = "1";
    String API_URL = "https://tracking-service.example/";
    String SITE_URL = "https://tracking-service.example";
    String MARKET_URL = "https://play.google.com/apps/testing/ru.velsalin.gpsmonitor";
    String MAIL_SUBJECT = "GPSMonitor";
    String RATE_FROM_APP = "Example GPSMonitor Android";
    /**
     * Permission request codes run 0 to 7 and are all distinct. A new one must not reuse a value,
     * or results get routed to the wrong handler.
     */
    int CONTACTS_PERMISSIONS_REQUEST = 3;
    String IO_THREAD = "IO_THREAD";
    String UI_THREAD = "UI_THREAD";
    int REQUEST_GOOGLE_RECONNECT = 42;
    int REQUEST_GOOGLE_SIGN_IN = 43;
    int REQUEST_FB_SIGN_IN = 44;
    String SOCIAL_GOOGLE = "google";
    String SOCIAL_FB = "fb";
    String SOCIAL_VK = "vk";
    /**
     * Notification ids in use are 1, 101 and 2000–2007. Posting with an id that is already shown
     * replaces that notification.
     */
    int SWITCH_ON_LOCATION_SERVICES_NOTIFICATION_ID = 101;
    String APP_FOLDER_NAME = "gpsmonitor";
    String AVATARS_FOLDER_NAME = "avatars";
    String CROPPED_IMAGE_FILE_NAME = "cropped.jpg";
    String PHOTO_FROM_CAMERA_FILE_NAME = "photo.jpg";
    int REQUEST_SELECT_PHOTO = 45;
    int REQUEST_TAKE_PICTURE = 46;
    int REQUEST_LOCATION_CHANGED = 47;
    int REQUEST_CROP_IMAGE = 48;
    int REQUEST_CHOOSE_ACTION = 49;
    int LOCATION_USING_NOTIFICATION_ID = 1;
    String EXTRA_PUSH = "push";
    String EXTRA_PUSH_DATA = "pushData";
    String UPDATED_CONTACT_LIST_TEXT_FILE_NAME = "contacts.txt";
    String UPDATED_CONTACT_LIST_ZIP_FILE_NAME = "updated_contacts.zip";
    int ENABLE_LOCATION_SERVICES_IN_SETTINGS_REQUEST = 200;
    int GRANT_PERMISSIONS_IN_SETTINGS_REQUEST = 100;
    /**
     * Action strings must match exactly between sender and receiver. App registers local receivers
     * on these two.
     */
    String RESTART_LOCATION_SERVICE_ACTION_NAME = "ru.velsalin.gpsmonitorNew.restart_location_service";
    String HANDLE_PUSH_ACTION_NAME = "ru.velsalin.HANDLE_PUSH";
    int LOCATION_PERMISSIONS_REQUEST = 1;
    int ENABLE_AUTOSTART = 400;
    int RESOLVE_API_EXCEPTION_REQUEST = 300;
    int CAMERA_PERMISSION_REQUEST = 6;
    int RECORD_AUDIO_PERMISSION_REQUEST = 7;
    String PLACE_ID_NOTIFICATION_KEY = "place_id";
    String PLACE_NAME_NOTIFICATION_KEY = "place_name";
    String HANDLE_LOCATION_UPDATE_FOR_ZONES_THREAD_NAME = "handle_location_update_for_zone";
    double DEFAULT_POINT_RADIUS = 200;
    int RECEIVING_LOCATION_NOTIFICATION_ID = 2000;
    int BG_RECEIVING_LOCATION_NOTIFICATION_ID = 2004;
    String BG_RECEIVING_LOCATION_NOTIFICATION_TAG = "bg_receiving_location";
    int BG_RECEIVING_EMERGENCY_LOCATION_NOTIFICATION_ID = 2006;
    /**
     * Same string as the platform's phone-state-changed broadcast action.
     */
    String RECEIVE_CALL_ACTION_NAME = "android.intent.action.PHONE_STATE";
    String LOCATION_LIST_FILE_NAME = "locations.txt";
    String LOCATION_LIST_ZIP_FILE_NAME = "location_list.zip";
    String HANDLE_LOCATION_UPDATES_THREAD_NAME = "handle_location_updates";
    int CHECKING_LOCATION_UPDATES_NOTIFICATION_ID = 2002;
    int CHECKING_NET_INFO_NOTIFICATION_ID = 2003;
    int BG_ZONE_CROSSING_NOTIFICATION_ID = 2007;
    int BG_FENCE_CROSSING_NOTIFICATION_ID = 2005;
    int SENDING_LOCATIONS_NOTIFICATION_ID = 2001;
    String ZIP_MIME_TYPE = "application/zip";
    int PHONE_PERMISSIONS_REQUEST = 4;
    int STORAGE_PERMISSIONS_REQUEST = 2;
    int LOCATION_AND_STORAGE_PERMISSIONS_REQUEST = 0;
    int MAIN_PERMISSIONS_REQUEST = 5;
    String TEXT_NOTIFICATION_KEY = "text";
    String ID_NOTIFICATION_KEY = "id";
    String PERMISSIONS_NOTIFICATION_KEY = "permissions";
    String DEV_NAME_NOTIFICATION_KEY = "device_name";
    String DEV_IMG_NOTIFICATION_KEY = "device_img";
    String GROUP_NAME_NOTIFICATION_KEY = "group_name";
    String GROUP_IMG_NOTIFICATION_KEY = "group_img";
    String GROUP_ID_NOTIFICATION_KEY = "group_id";
    String M_NOTIFICATION_KEY = "m";
    String PERIOD_M_NOTIFICATION_KEY = "period_m";
    String PERIOD_I_NOTIFICATION_KEY = "period_i";
    /**
     * In each group MIN <= DEFAULT <= MAX holds: M 100..3000 (default 300), W 10..180 (default
     * 15), I 1..30 (default 1).
     */
    int MIN_PERIOD_M = 100;
    int MAX_PERIOD_M = 3000;
    int DEFAULT_PERIOD_M = 300;
    int MIN_PERIOD_W = 10;
    int MAX_PERIOD_W = 180;
    int DEFAULT_PERIOD_W = 15;
    int DEFAULT_COUNT = 30;
    int MIN_PERIOD_I = 1;
    int MAX_PERIOD_I = 30;
    int DEFAULT_PERIOD_I = 1;
    int LOAD_THRESHOLD = 20;
    /**
     * Accuracy ranges 100..1000, and its default sits at the minimum.
     */
    int MIN_ACCURACY = 100;
    int MAX_ACCURACY = 1000;
    int DEFAULT_ACCURACY = 100;
    /**
     * Longitude goes under "y" and latitude under "x". Keep the pairing when reading or writing
     * pushes.
     */
    String LONGITUDE_NOTIFICATION_KEY = "y";
    String LATITUDE_NOTIFICATION_KEY = "x";
    String DEV_ID_NOTIFICATION_KEY = "device_id";
    String SETTINGS_NOTIFICATION_KEY = "settings";
    String LOCATION_USING_NOTIFICATION_KEY = "location_using_notification_key";
    String CURRENT_ZONE_ID = "CURRENT_ZONE";
}
