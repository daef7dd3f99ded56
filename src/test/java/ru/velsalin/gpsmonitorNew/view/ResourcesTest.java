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
 * The manifest and res: FirebaseApp starts from the resource values at app start, and every layout the code names inflates in the app's theme, and the checked-in _ViewBinding of its
 * class binds it. One row a layout: name, binding class (or null), and the id of the custom view
 * the binding takes as its target ("root" for the layout's root view; null when the target is the
 * class holding the layout).
 * Add a row when the classes a layout names are in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    private static final String P = "ru.velsalin.gpsmonitorNew.view.";

    private static final Object[][] LAYOUTS = {
            {"activity_login", null, null},
            {"activity_choose_action", null, null},
            {"activity_images", "ImagesActivity_ViewBinding", null},
            {"activity_images", "custom.MyToolbar_ViewBinding", "toolbar"},
            {"nav_header", null, null},
            {"fragment_about", "custom.MyToolbar_ViewBinding", "toolbar"},
            {"fragment_connect_group_with_code", null, null},
            {"fragment_contact_list", null, null},
            {"fragment_create_group", null, null},
            {"fragment_device_list", null, null},
            {"fragment_dialog", null, null},
            {"fragment_donate", "fragments.DonateFragment_ViewBinding", null},
            {"fragment_edit_group", null, null},
            {"fragment_grant_permissions", null, null},
            {"fragment_group_list", null, null},
            {"fragment_list", null, null},
            {"fragment_my_profile", "custom.UploadableImageContainer_ViewBinding", "image_container"},
            {"fragment_place_list", null, null},
            {"fragment_qr_scanner", null, null},
            {"fragment_rate_app", null, null},
            {"fragment_search_group", null, null},
            {"fragment_set_my_device_info", null, null},
            {"fragment_setting_list", null, null},
            {"dlg_add_main_item", null, null},
            {"dlg_choose_channel_write_msg", "dialogs.ChooseChannelToWriteMsgDlg_ViewBinding", null},
            {"dlg_choose_mail_address", "dialogs.ChooseMailAddressDlg_ViewBinding", null},
            {"dlg_confirm", "dialogs.ConfirmDlg_ViewBinding", null},
            {"dlg_confirm_permissions", null, null},
            {"dlg_contacts_permissions_rationale", "dialogs.ContactsPermissionsRationaleDlg_ViewBinding", null},
            {"dlg_delete_place_confirm", "dialogs.DeletePlaceConfirmDlg_ViewBinding", null},
            {"dlg_location_and_storage_permissions_rationale", "dialogs.LocationAndStoragePermissionsRationaleDlg_ViewBinding", null},
            {"dlg_location_permissions_rationale", "dialogs.LocationPermissionsRationaleDlg_ViewBinding", null},
            {"dlg_pass_phone", "dialogs.PassPhoneDlg_ViewBinding", null},
            {"dlg_pass_string", "dialogs.PassStringDlg_ViewBinding", null},
            {"dlg_phone_permissions_rationale", "dialogs.PhonePermissionsRationaleDlg_ViewBinding", null},
            {"dlg_qr", "dialogs.QRDlg_ViewBinding", null},
            {"dlg_request_permissions", null, null},
            {"dlg_share_group_code", "dialogs.ShareGroupCodeDlg_ViewBinding", null},
            {"dlg_storage_permissions_rationale", "dialogs.StoragePermissionsRationaleDlg_ViewBinding", null},
            {"loading_dlg", null, null},
            {"cluster_info_window", "custom.ClusterInfoWindow_ViewBinding", "root"},
            {"device_info_window", "custom.DeviceInfoWindow_ViewBinding", "root"},
            {"device_movie_info_window", "custom.DeviceMovieInfoWindow_ViewBinding", "root"},
            {"place_info_window", "custom.PlaceInfoWindow_ViewBinding", "root"},
            {"my_location_info_window", null, null},
            {"item_action", "custom.ActionView_ViewBinding", "root"},
            {"item_add_device_blank", null, null},
            {"item_add_device_map", null, null},
            {"item_add_group", null, null},
            {"item_device", null, null},
            {"item_device_blank", null, null},
            {"item_device_map", null, null},
            {"item_dialog", null, null},
            {"item_geo_location", null, null},
            {"item_group", null, null},
            {"item_image_nozoom", null, null},
            {"item_image_with_lbl", "custom.ImageWithLabelView_ViewBinding", null},
            {"item_image_zoom", null, null},
            {"item_input_call", "custom.inputs.CallInputView_ViewBinding", null},
            {"item_local_contact", null, null},
            {"item_mail_address", "adapters.MailAddressListAdapter$ViewHolder_ViewBinding", null},
            {"item_main", null, null},
            {"item_permission_group", null, null},
            {"item_phone_number", "adapters.PhoneNumberListAdapter$ViewHolder_ViewBinding", null},
            {"item_place", null, null},
            {"item_setting", null, null},
            {"item_setting_group", null, null},
            {"item_url_link", "custom.holders.UrlLinkViewHolder_ViewBinding", null},
    };

    @Test
    public void firebaseStartsFromResources() {
        Application app = RuntimeEnvironment.getApplication();
        // on a device FirebaseInitProvider does this at start; Robolectric runs no providers
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().getOptions().getApplicationId());
        assertNotNull(FirebaseInstanceId.getInstance());
    }

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        List<String> failures = new ArrayList<>();
        for (Object[] row : LAYOUTS) {
            String name = (String) row[0];
            try {
                int style = name.equals("activity_login") ? R.style.LoginTheme : R.style.AppTheme;
                Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), style);
                int layoutId = R.layout.class.getField(name).getInt(null);
                View root = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
                if (row[1] != null) {
                    View source = row[2] == null || row[2].equals("root") ? root
                            : root.findViewById(R.id.class.getField((String) row[2]).getInt(null));
                    bind(Class.forName(P + row[1]), source, row[2] != null);
                }
            } catch (Throwable e) {
                failures.add(name + ": " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Runs the binding's (target, View) constructor; a view target is the source view itself. */
    private static void bind(Class<?> bindingClass, View source, boolean viewTarget) throws Exception {
        for (Constructor<?> c : bindingClass.getConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length == 2 && types[1] == View.class) {
                Object target = viewTarget ? source : allocate(types[0]);
                ((Unbinder) c.newInstance(target, source)).unbind();
                return;
            }
        }
        throw new AssertionError(bindingClass + " has no (target, View) constructor");
    }

    /** The target without running its constructor: a binding only sets its fields and listeners. */
    private static Object allocate(Class<?> type) throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }
}
