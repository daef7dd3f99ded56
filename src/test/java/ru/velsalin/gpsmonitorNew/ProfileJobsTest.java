package ru.velsalin.gpsmonitorNew;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My profile, opened from the drawer's header. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class ProfileJobsTest extends Screens {

    private void myProfile() throws Exception {
        home();
        NavigationView nav = phone.activity().findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.device_name).performClick();
        waitFor("my profile", () -> phone.onScreen("MyProfileFragment") && shows("Мой телефон"));
    }

    private String my(String field) {
        try {
            return server("GET", "device/my").getAsJsonObject("item").get(field).getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void myNameIsChanged() throws Exception {
        myProfile();
        view(R.id.name_view).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.text_field)).setText("Телефон Ани");
        dialog.findViewById(R.id.ok_btn).performClick();
        waitFor("the new name on the screen", () -> shows("Телефон Ани"));
        assertEquals("Телефон Ани", my("name"));
    }

    @Test
    public void anEmptyNameIsNotAccepted() throws Exception {
        myProfile();
        view(R.id.name_view).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.text_field)).setText("");
        assertFalse(dialog.findViewById(R.id.ok_btn).isEnabled());
        dialog.findViewById(R.id.ok_btn).performClick();
        phone.runFor(500);
        assertTrue(dialog.isShowing());
        assertEquals("Мой телефон", my("name"));
    }

    @Test
    public void myPhoneIsSet() throws Exception {
        myProfile();
        view(R.id.phone_view).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.phone_field)).setText("+79035551122");
        dialog.findViewById(R.id.ok_btn).performClick();
        waitFor("the phone on the server", () -> "+79035551122".equals(my("phone")));
        waitFor("the phone on the screen", () -> shows("+79035551122"));
    }
}
