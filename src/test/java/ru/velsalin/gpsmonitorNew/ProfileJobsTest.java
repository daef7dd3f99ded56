/*
 * Robolectric tests of this device's own profile, reached through the name in the drawer header,
 * and of the profile screen a first run shows. Each test changes something on screen and then
 * reads it back from device/my through my(). avatarFromTheGallery walks PrepareImageActivity to
 * its source dialog and has Screens.galleryAnswers feed it an 800×600 red PNG. isThePicture
 * recognises that photo wherever it is drawn. For the track, markers() writes the map's cluster
 * markers as "title lat,lon; " entries, and the test builds the same string from the server's
 * points so the two can be compared directly.
 */
package ru.velsalin.gpsmonitorNew;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;

import java.net.URL;
import java.util.Date;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;
import ru.velsalin.gpsmonitorNew.view.PrepareImageActivity;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;

/** My profile, opened from the drawer's header; the profile of the first run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class ProfileJobsTest extends Screens {

    /**
     * The settings are passed on to Screens.home, for example "map_provider", "osm" for the
     * osmdroid map of the track test.
     */
    private void myProfile(String... mySettings) throws Exception {
        home(mySettings);
        NavigationView nav = phone.activity().findViewById(R.id.nav_view);
        // The first header view of the drawer holds the device name; clicking it opens the
        // profile.
        nav.getHeaderView(0).findViewById(R.id.device_name).performClick();
        // Waits for the loaded name as well as the screen, so later reads start from a filled
        // profile.
        waitFor("my profile", () -> phone.onScreen("MyProfileFragment") && shows("Мой телефон"));
    }

    private String my(String field) {
        try {
            JsonElement value = server("GET", "device/my").getAsJsonObject("item").get(field);
            // Returns null when the server's item has no such field; the avatar test waits on
            // exactly that.
            return value == null ? null : value.getAsString();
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
        // An empty name disables OK; the click that follows must change nothing.
        assertFalse(dialog.findViewById(R.id.ok_btn).isEnabled());
        dialog.findViewById(R.id.ok_btn).performClick();
        phone.runFor(500);
        // The dialog stays open, and the server keeps the old name.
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
        // The server is checked first, then the screen, each with its own wait.
        waitFor("the phone on the server", () -> "+79035551122".equals(my("phone")));
        waitFor("the phone on the screen", () -> shows("+79035551122"));
    }

    /**
     * A photo from the gallery, cropped by PrepareImageActivity, becomes my picture on the server
     * and in the drawer. The phone is turned while the image screen asks for the source: it asks
     * again.
     */
    @Test
    public void myAvatarIsSetFromTheGallery() throws Exception {
        myProfile();
        view(R.id.image_container).performClick();
        // true rotates the image screen while its source dialog is up.
        avatarFromTheGallery(true);
        waitFor("my picture on the server", () -> my("img") != null);
        // The uploaded picture is fetched from the stub server: the 800×600 photo must come back
        // as a 512×512 image.
        Bitmap held = BitmapFactory.decodeStream(new URL(Start.server.getUrl() + my("img").substring(1)).openStream());
        assertEquals(512, held.getWidth());
        assertEquals(512, held.getHeight());
        NavigationView nav = phone.activity().findViewById(R.id.nav_view);
        ImageView header = nav.getHeaderView(0).findViewById(R.id.device_avatar);
        // The header avatar updates without reopening the drawer; the wait ends once it draws red.
        waitFor("my picture in the drawer", () -> isThePicture(header.getDrawable()));
    }

    /** The server calls to confirm my phone; a wrong code is asked again, the code heard is entered and the profile shows the phone confirmed. */
    @Test
    public void myPhoneIsConfirmed() throws Exception {
        myProfile();
        // The confirm row may appear only after the profile loads, hence the wait.
        waitFor("the confirm row", () -> view(R.id.confirm_phone).isShown());
        view(R.id.confirm_phone).performClick();
        waitFor("the call code asked", () -> shown(R.id.code_field));
        // The first dialog is kept so that a new one can be told apart from it.
        Dialog wrong = ShadowDialog.getLatestDialog();
        ((EditText) wrong.findViewById(R.id.code_field)).setText("0000".equals(Start.server.getCallCode(phone.myId)) ? "1111" : "0000");
        // The typed code is "1111" when the server's code is "0000" and "0000" otherwise, so it
        // never matches.
        wrong.findViewById(R.id.ok_btn).performClick();
        // A wrong code closes this dialog and opens a new instance.
        waitFor("the call code asked again", () -> ShadowDialog.getLatestDialog() != wrong);
        assertFalse(wrong.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.code_field)).setText(Start.server.getCallCode(phone.myId));
        dialog.findViewById(R.id.ok_btn).performClick();
        waitFor("the phone confirmed on the screen", () -> !view(R.id.confirm_phone_container).isShown());
        // Bit 1 << 5 (mask 32) of the device status must now be set.
        assertTrue((Integer.parseInt(my("status")) & 1 << 5) != 0);
    }

    /** My track of the period chosen, on the map as the server holds it. */
    @Test
    public void myTrackIsShown() throws Exception {
        myProfile("map_provider", "osm");
        // One location is registered on the server before the track is opened.
        server("POST", "device/register", "lat", "55.76", "lon", "37.64");
        view(R.id.movies).performClick();
        // The track screen opens with its period dialog; its OK is pressed as offered.
        waitFor("the period dialog", () -> phone.onScreen("DeviceInfoFragment") && shown(R.id.spinner_ok_btn));
        dialog().findViewById(R.id.spinner_ok_btn).performClick();
        StringBuilder held = new StringBuilder();
        // From 0 up to an hour past now, in epoch seconds, so the point just registered falls
        // inside.
        JsonArray points = server("GET", "device/movies", "start", "0",
                "end", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).getAsJsonArray("item");
        // The server must hold exactly two points.
        assertEquals(2, points.size());
        for (JsonElement point : points) {
            JsonObject p = point.getAsJsonObject();
            // The time is in seconds and Date takes milliseconds, hence × 1000. Each entry is
            // built as "date x,y; " to match markers(), which puts latitude before longitude.
            held.append(DateFormatter.getInstance().formatFull(new Date(p.get("time").getAsLong() * 1000))).append(' ')
                    .append(p.get("x").getAsDouble()).append(',').append(p.get("y").getAsDouble()).append("; ");
        }
        // contains, not equals: other markers may sit around the track's run of entries.
        waitFor("my track on the map", () -> markers().contains(held));
    }

    /** The first run: the phone from the SIM, a picture and a name; home then offers what to add. */
    @Test
    public void theFirstRunProfile() throws Exception {
        // Host in its "firstRun" setup; act() calls super.act() only while the first-run profile
        // is not on screen.
        phone = new Host("firstRun") {
            @Override
            void act() {
                if (!onScreen("SetMyDeviceInfoFragment")) super.act();
            }
        };
        phone.launch();
        waitFor("the first-run profile", () -> phone.onScreen("SetMyDeviceInfoFragment"));
        // The phone field comes prefilled with this number before anything is typed.
        assertEquals("+79161234567", ((EditText) view(R.id.phone_field)).getText().toString());
        view(R.id.image_container).performClick();
        avatarFromTheGallery(false);
        // OK is pressed only once the container has an uploaded link, so the saved profile carries
        // the picture.
        waitFor("the picture uploaded", () -> ((UploadableImageContainer) view(R.id.image_container)).getCurrentUploadedImageLink() != null);
        ((EditText) view(R.id.name_field)).setText("Телефон Ани");
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        waitFor("home and the add chooser", () -> phone.onScreen("HomeFragment") && shown(R.id.create_new_group_btn));
        assertEquals("Телефон Ани", my("name"));
        assertEquals("+79161234567", my("phone"));
        // The server stores the picture under "/files/".
        assertTrue(my("img").startsWith("/files/"));
    }

    /**
     * PrepareImageActivity on top: the user takes the gallery, the gallery answers with a photo,
     * and Android hands the activity's result to the screen that started it.
     */
    private void avatarFromTheGallery(boolean turned) throws Exception {
        // The activity under the image screen is taken before it opens; galleryAnswers waits to
        // get back to it.
        Activity main = phone.activity();
        // button1 is the dialog's positive button, the gallery choice.
        waitFor("the image source dialog", () -> phone.activity() instanceof PrepareImageActivity && shown(android.R.id.button1));
        if (turned) {
            Dialog asked = ShadowDialog.getLatestDialog();
            // Recreating the top activity must bring up a fresh source dialog.
            phone.top().recreate();
            waitFor("the source asked again", () -> ShadowDialog.getLatestDialog() != asked && shown(android.R.id.button1));
        }
        // Read after any recreation, so this is the live image screen that gets the gallery's
        // result.
        Activity prepare = phone.activity();
        Dialog source = dialog();
        ((AlertDialog) source).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog closes once the gallery has been asked for.
        waitFor("the gallery asked", () -> !source.isShowing());
        galleryAnswers(phone, main, prepare, Color.RED);
    }

    /** Whether the dialog on top shows the view with this id. */
    private static boolean shown(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed counts as not showing the view.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    /** Whether this image shows the red photo. */
    private static boolean isThePicture(Drawable drawable) {
        // The drawable is drawn scaled into an 8×8 bitmap. A solid red picture stays exactly red
        // at its centre pixel (4,4), while anything else there fails.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4) == Color.RED;
    }

    /** The markers on the map: title latitude,longitude; */
    private String markers() {
        StringBuilder out = new StringBuilder();
        for (Overlay overlay : find(MapView.class).getOverlays()) {
            // Only clusterer overlays hold the track's markers; other overlays are skipped.
            if (!(overlay instanceof RadiusMarkerClusterer)) continue;
            for (Marker marker : ((RadiusMarkerClusterer) overlay).getItems()) {
                out.append(marker.getTitle()).append(' ').append(marker.getPosition().getLatitude()).append(',')
                        .append(marker.getPosition().getLongitude()).append("; ");
            }
        }
        // Empty when the map has no clusterer, which keeps the track wait going.
        return out.toString();
    }
}
