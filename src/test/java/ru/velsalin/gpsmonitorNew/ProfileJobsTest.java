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
        view(R.id.name_view).performClick();
    }

    private String myName() throws Exception {
        return server("GET", "device/my").getAsJsonObject("item").get("name").getAsString();
    }

    @Test
    public void myNameIsChanged() throws Exception {
        myProfile();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.text_field)).setText("Телефон Ани");
        dialog.findViewById(R.id.ok_btn).performClick();
        waitFor("the new name on the screen", () -> shows("Телефон Ани"));
        assertEquals("Телефон Ани", myName());
    }

    @Test
    public void anEmptyNameIsNotAccepted() throws Exception {
        myProfile();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.text_field)).setText("");
        assertFalse(dialog.findViewById(R.id.ok_btn).isEnabled());
        dialog.findViewById(R.id.ok_btn).performClick();
        phone.runFor(500);
        assertTrue(dialog.isShowing());
        assertEquals("Мой телефон", myName());
    }
}
