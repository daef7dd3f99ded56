/*
 * Checks resources and generated view bindings under Robolectric with a plain Application, so none
 * of the app's own startup runs. One test starts FirebaseApp from the values in res and compares
 * its application id with the google_app_id string. The other walks the LAYOUTS table: each layout
 * is inflated through a themed context, and if a binding class is named, its (target, View)
 * constructor runs against the inflated view and the returned Unbinder is released at once.
 * Failures are collected rather than thrown, so one run reports every broken row. Targets that are
 * not views are created without running their constructor, through sun.misc.Unsafe.
 */
package ru.velsalin.gpsmonitorNew.view;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import butterknife.Unbinder;
import ru.velsalin.gpsmonitorNew.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The manifest and res: FirebaseApp starts from the resource values, and every layout the code
 * names inflates in the app's theme and is bound by each checked-in _ViewBinding that reads it.
 * One row a layout and binding: layout name, binding class (or null), and the id of the custom
 * view the binding takes as its target ("root" for the layout's root view; null when the target
 * is the class holding the layout). A new layout or binding gets a row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    /**
     * Package prefix joined to each binding name in LAYOUTS to give Class.forName a full class
     * name.
     */
    private static final String P = "ru.velsalin.gpsmonitorNew.";

    /**
     * A layout appears in one row per binding that reads it, as activity_main and fragment_list
     * do; rows with a null binding are only inflated, and a third-column id other than "root" is
     * looked up by name in R.id.
     */
    private static final Object[][] LAYOUTS = {
            {"activity_choose_action", "view.ChooseActionActivity_ViewBinding", null},
            {"activity_images", "view.ImagesActivity_ViewBinding", null},
            {"activity_login", "account.LoginActivity_ViewBinding", null},
            {"activity_main", "view.MainActivity_ViewBinding", null},
            {"activity_main", "view.custom.push.PushContainer_ViewBinding", "push_container"},
            {"activity_main", "view.custom.push.notification.PushNotContainer_ViewBinding", "push_not_container"},
            {"cluster_info_window", "view.custom.ClusterInfoWindow_ViewBinding", "root"},
            {"confirm_permissions_pic", "view.custom.push.data.ConfirmPermissionsPIC_ViewBinding", "root"},
            {"device_info_window", "view.custom.DeviceInfoWindow_ViewBinding", "root"},
            {"device_movie_info_window", "view.custom.DeviceMovieInfoWindow_ViewBinding", "root"},
            {"dlg_add_main_item", "view.dialogs.AddMainItemDlg_ViewBinding", null},
            {"dlg_choose_channel_write_msg", "view.dialogs.ChooseChannelToWriteMsgDlg_ViewBinding", null},
            {"dlg_choose_mail_address", "view.dialogs.ChooseMailAddressDlg_ViewBinding", null},
            {"dlg_choose_phone_number", "view.dialogs.ChoosePhoneNumberDlg_ViewBinding", null},
            {"dlg_choose_time_interval", "view.dialogs.ChooseTimeIntervalDlg_ViewBinding", null},
            {"dlg_confirm", "view.dialogs.ConfirmDlg_ViewBinding", null},
            {"dlg_confirm_permissions", "view.dialogs.ConfirmPermissionsDlg_ViewBinding", null},
            {"dlg_contacts_permissions_rationale", "view.dialogs.ContactsPermissionsRationaleDlg_ViewBinding", null},
            {"dlg_delete_place_confirm", "view.dialogs.DeletePlaceConfirmDlg_ViewBinding", null},
            {"dlg_location_and_storage_permissions_rationale", "view.dialogs.LocationAndStoragePermissionsRationaleDlg_ViewBinding", null},
            {"dlg_location_permissions_rationale", "view.dialogs.LocationPermissionsRationaleDlg_ViewBinding", null},
            {"dlg_pass_phone", "view.dialogs.PassPhoneDlg_ViewBinding", null},
            {"dlg_pass_string", "view.dialogs.PassStringDlg_ViewBinding", null},
            {"dlg_phone_permissions_rationale", "view.dialogs.PhonePermissionsRationaleDlg_ViewBinding", null},
            {"dlg_qr", "view.dialogs.QRDlg_ViewBinding", null},
            {"dlg_request_permissions", "view.dialogs.RequestPermissionDlg_ViewBinding", null},
            {"dlg_share_group_code", "view.dialogs.ShareGroupCodeDlg_ViewBinding", null},
            {"dlg_storage_permissions_rationale", "view.dialogs.StoragePermissionsRationaleDlg_ViewBinding", null},
            {"fence_alarm_pic", "view.custom.push.data.FenceAlarmPIC_ViewBinding", "root"},
            {"fragment_about", "view.fragments.AboutFragment_ViewBinding", null},
            {"fragment_connect_group_with_code", "view.fragments.ConnectGroupWithCodeFragment_ViewBinding", null},
            {"fragment_contact_list", "view.fragments.LocalContactListFragment_ViewBinding", null},
            {"fragment_create_group", "view.custom.MyToolbar_ViewBinding", "toolbar"},
            {"fragment_create_group", "view.fragments.CreateGroupFragment_ViewBinding", null},
            {"fragment_create_place", "view.custom.DeviceInfoContainer_ViewBinding", "device_info_container"},
            {"fragment_create_place", "view.fragments.CreatePlaceFragment_ViewBinding", null},
            {"fragment_device_info", "view.fragments.DeviceInfoFragment_ViewBinding", null},
            {"fragment_device_list", "view.fragments.DeviceListFragment_ViewBinding", null},
            {"fragment_dialog", "view.fragments.DialogFragment_ViewBinding", null},
            {"fragment_donate", "view.fragments.DonateFragment_ViewBinding", null},
            {"fragment_edit_device", "view.custom.UploadableImageContainer_ViewBinding", "image_container"},
            {"fragment_edit_device", "view.fragments.EditDeviceFragment_ViewBinding", null},
            {"fragment_edit_group", "view.fragments.EditGroupFragment_ViewBinding", null},
            {"fragment_grant_permissions", "view.fragments.GrantPermissionsFragment_ViewBinding", null},
            {"fragment_group_info", "view.fragments.GroupInfoFragment_ViewBinding", null},
            {"fragment_group_list", "view.fragments.GroupListFragment_ViewBinding", null},
            {"fragment_home", "view.fragments.HomeFragment_ViewBinding", null},
            {"fragment_list", "view.fragments.DialogListFragment_ViewBinding", null},
            {"fragment_list", "view.fragments.LocalLocationListFragment_ViewBinding", null},
            {"fragment_list", "view.fragments.SettingGroupListFragment_ViewBinding", null},
            {"fragment_list", "view.fragments.WarningListFragment_ViewBinding", null},
            {"fragment_my_profile", "view.fragments.MyProfileFragment_ViewBinding", null},
            {"fragment_place_info", "view.fragments.PlaceInfoFragment_ViewBinding", null},
            {"fragment_place_list", "view.fragments.PlaceListFragment_ViewBinding", null},
            {"fragment_qr_scanner", "view.fragments.QRScannerFragment_ViewBinding", null},
            {"fragment_rate_app", "view.fragments.RateFragment_ViewBinding", null},
            {"fragment_search_group", "view.fragments.SearchGroupFragment_ViewBinding", null},
            {"fragment_set_my_device_info", "view.fragments.SetMyDeviceInfoFragment_ViewBinding", null},
            {"fragment_setting_list", "view.fragments.SettingGroupFragment_ViewBinding", null},
            {"group_message_pic", "view.custom.push.data.GroupMessagePIC_ViewBinding", "root"},
            {"group_service_pic", "view.custom.push.GroupServicePIC_ViewBinding", "root"},
            {"item_action", "view.custom.ActionView_ViewBinding", "root"},
            {"item_add_device_blank", null, null},
            {"item_add_device_map", null, null},
            {"item_add_group", null, null},
            {"item_add_tracking_place", null, null},
            {"item_device", "view.adapters.DeviceListAdapter$ViewHolder_ViewBinding", null},
            {"item_device_blank", "view.adapters.GroupDeviceListAdapter$BlankDeviceHolder_ViewBinding", null},
            {"item_device_blank", "view.adapters.ReviewGroupDeviceListAdapter$ViewHolder_ViewBinding", null},
            {"item_device_map", "view.adapters.GroupDeviceListAdapter$MapDeviceHolder_ViewBinding", null},
            {"item_device_permission", "view.adapters.DevicePermissionListAdapter$ViewHolder_ViewBinding", null},
            {"item_dialog", "view.adapters.DialogListAdapter$ViewHolder_ViewBinding", null},
            {"item_geo_location", "view.adapters.LocalLocationListAdapter$ViewHolder_ViewBinding", null},
            {"item_group", "view.adapters.GroupListAdapter$ViewHolder_ViewBinding", null},
            {"item_icon", null, null},
            {"item_image_nozoom", null, null},
            {"item_image_with_lbl", "view.custom.ImageWithLabelView_ViewBinding", null},
            {"item_image_zoom", null, null},
            {"item_input_call", "view.custom.inputs.CallInputView_ViewBinding", null},
            {"item_local_contact", "view.adapters.LocalContactListAdapter$ViewHolder_ViewBinding", null},
            {"item_mail_address", "view.adapters.MailAddressListAdapter$ViewHolder_ViewBinding", null},
            {"item_main", "view.adapters.MainItemListAdapter$MainItemHolder_ViewBinding", null},
            {"item_message", "view.adapters.MessageListAdapter$ViewHolder_ViewBinding", null},
            {"item_permission_group", null, null},
            {"item_phone_number", "view.adapters.PhoneNumberListAdapter$ViewHolder_ViewBinding", null},
            {"item_place", "view.adapters.PlaceListAdapter$ViewHolder_ViewBinding", null},
            {"item_setting", null, null},
            {"item_setting_group", "view.adapters.SettingGroupListAdapter$ViewHolder_ViewBinding", null},
            {"item_tracking_place", "view.adapters.TrackingPlaceListAdapter$ViewHolder_ViewBinding", null},
            {"item_url_link", "view.custom.holders.UrlLinkViewHolder_ViewBinding", null},
            {"loading_dlg", null, null},
            {"low_battery_pic", "view.custom.push.data.LowBatteryPIC_ViewBinding", "root"},
            {"message_pic", "view.custom.push.data.MessagePIC_ViewBinding", "root"},
            {"my_location_info_window", null, null},
            {"nav_header", null, null},
            {"permissions_granted_pic", "view.custom.push.data.PermissionsGrantedPIC_ViewBinding", "root"},
            {"place_info_window", "view.custom.PlaceInfoWindow_ViewBinding", "root"},
            {"sos_pic", "view.custom.push.data.SosPIC_ViewBinding", "root"},
    };

    @Test
    public void firebaseStartsFromResources() {
        // The Config names a plain Application, so Firebase is set up only by what this test does.
        Application app = RuntimeEnvironment.getApplication();
        // on a device FirebaseInitProvider does this at start; Robolectric runs no providers
        if (FirebaseApp.getApps(app).isEmpty()) {
            // initializeApp(Context) reads its options, google_app_id among them, from the app's
            // resources; it returns null when they are missing, and getInstance below would then
            // throw.
            FirebaseApp.initializeApp(app);
        }
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().getOptions().getApplicationId());
        // FirebaseInstanceId.getInstance depends on the default FirebaseApp, so it succeeds only
        // after the step above.
        assertNotNull(FirebaseInstanceId.getInstance());
    }

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // Collected so every failing row is reported in one run, not just the first.
        List<String> failures = new ArrayList<>();
        for (Object[] row : LAYOUTS) {
            String name = (String) row[0];
            try {
                // activity_login is the only row inflated in LoginTheme; all other rows use
                // AppTheme, so theme attributes the layouts refer to resolve as they do in the
                // app.
                int style = name.equals("activity_login") ? R.style.LoginTheme : R.style.AppTheme;
                // The theme must be on the context before inflation, because the layout's ?attr
                // references are resolved from it.
                Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), style);
                // The R.layout field is looked up by name; a name with no layout throws
                // NoSuchFieldException, which the catch records as that row's failure.
                int layoutId = R.layout.class.getField(name).getInt(null);
                // A FrameLayout parent with attachToRoot false gives the root its layout params
                // without adding it; the returned view is the layout's own root.
                View root = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
                if (row[1] != null) {
                    // A null or "root" third column binds against the layout root; otherwise the
                    // custom view is found by id inside the inflated tree, and if the id is not in
                    // this layout the null source makes the binding throw when it looks up its
                    // views.
                    View source = row[2] == null || row[2].equals("root") ? root
                            : root.findViewById(R.id.class.getField((String) row[2]).getInt(null));
                    // Any non-null third column, "root" included, makes the view itself the
                    // target: the sos_pic row binds SosPIC_ViewBinding with the inflated root as
                    // both target and source, while a null third column gets an allocated instance
                    // of the class holding the layout.
                    bind(Class.forName(P + row[1]), source, row[2] != null);
                }
            } catch (Throwable e) {
                // Reflection wraps whatever the binding constructor threw in
                // InvocationTargetException, so the cause is recorded instead.
                failures.add(name + ": " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
        }
        // Each failure sits on its own line in the assertion message.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Runs the binding's (target, View) constructor; a view target is the source view itself. */
    private static void bind(Class<?> bindingClass, View source, boolean viewTarget) throws Exception {
        // Takes the first public constructor with two parameters whose second is exactly View; its
        // first parameter type is the target class.
        for (Constructor<?> c : bindingClass.getConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length == 2 && types[1] == View.class) {
                // View targets are passed as they are; any other target is allocated with all its
                // fields at their defaults.
                Object target = viewTarget ? source : allocate(types[0]);
                ((Unbinder) c.newInstance(target, source)).unbind();
                // Each row has one binding, so the loop stops at the first matching constructor.
                return;
            }
        }
        // Reached only when no constructor fits; as an AssertionError it is caught by the row loop
        // and recorded like any other failure.
        throw new AssertionError(bindingClass + " has no (target, View) constructor");
    }

    /** The target without running its constructor: a binding only sets its fields and listeners. */
    private static Object allocate(Class<?> type) throws Exception {
        // Unsafe is looked up by name and its instance read from the private static field
        // theUnsafe, so the test compiles without importing sun.misc.
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        // allocateInstance returns an object with every field at its default and no constructor or
        // field initializer run.
        return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }
}
