/*
 * Robolectric tests of the places screens, each reaching them from the home screen the way a user
 * would. A test seeds places or a group through server(...), which Screens signs with this
 * device's login token, and then drives the list, create, info and group screens with taps, menu
 * items and dialogs. It checks the result twice: what the screen shows, and what the stub server
 * lists for this device afterwards. Every wait goes through waitFor, so a condition that never
 * comes true fails under the description given.
 */
package ru.velsalin.gpsmonitorNew;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.MapView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Places (drawer «places»): list, create, view and edit, delete, attach to a group. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class PlaceJobsTest extends Screens {

    /**
     * Asks the stub server, as this device, for its places with type "0" and returns the "item"
     * array of the answer.
     */
    private JsonArray myPlaces() throws Exception {
        return server("GET", "place/list", "type", "0").getAsJsonArray("item");
    }

    private String myPlaceNames() {
        try {
            StringBuilder names = new StringBuilder();
            // Joins the names as "name;" pairs. One place "Дача у реки" gives "Дача у реки;" and
            // no places give "", which are the exact strings the edit and delete steps wait for.
            for (JsonElement place : myPlaces()) names.append(place.getAsJsonObject().get("name").getAsString()).append(';');
            return names.toString();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked because the caller is a waitFor lambda, a
            // BooleanSupplier, which cannot throw them.
            throw new AssertionError(e);
        }
    }

    @Test
    public void placeListDeletesAPlaceAfterConfirmation() throws Exception {
        home();
        // The place is created on the server before the drawer opens the list, so the list shows
        // it on its first load.
        server("POST", "place/create", "name", "Дача", "point_x", "55.9", "point_y", "37.4", "radius", "300");
        drawer(R.id.navigation_places, "PlaceListFragment");
        waitFor("the place in the list", () -> shows("Дача"));

        // With one place listed, the first delete button in the fragment is that place's.
        view(R.id.delete_ib).performClick();
        dialog().findViewById(R.id.ok_btn).performClick();
        waitFor("the place gone from the list", () -> !shows("Дача"));
        // The row vanishing is not enough: the server must also hold no places.
        assertEquals(0, myPlaces().size());
    }

    @Test
    public void aPlaceIsCreatedAtTheMapCentreWithARadius() throws Exception {
        home();
        drawer(R.id.navigation_places, "PlaceListFragment");
        view(R.id.add_item_ib).performClick();
        waitFor("the new place screen", () -> phone.onScreen("CreatePlaceFragment"));

        ((EditText) view(R.id.name_field)).setText("Работа");
        // The name is the only input; nothing on the map is touched before confirming.
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        waitFor("back to the list with the place", () -> phone.onScreen("PlaceListFragment") && shows("Работа"));
        JsonArray places = myPlaces();
        assertEquals(1, places.size());
        assertEquals("Работа", places.get(0).getAsJsonObject().get("name").getAsString());
        // Only the presence of a radius is checked, not its value.
        assertNotNull(places.get(0).getAsJsonObject().get("radius"));
    }

    @Test
    public void aPlaceIsCreatedAsAFenceTappedOnTheMap() throws Exception {
        home();
        drawer(R.id.navigation_places, "PlaceListFragment");
        view(R.id.add_item_ib).performClick();
        waitFor("the new place screen", () -> phone.onScreen("CreatePlaceFragment"));

        ((ToggleButton) view(R.id.mode_tb)).setChecked(false);
        // The Google Maps view, found as the first MapView in the fragment's view tree.
        MapView map = find(MapView.class);
        // Three taps at pixel points of the map.
        for (int[] p : new int[][]{{300, 300}, {700, 300}, {500, 700}}) {
            long t = SystemClock.uptimeMillis();
            // DOWN and UP share one spot, and UP comes 50 ms after DOWN, so each pair is a short
            // tap.
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
        }
        ((EditText) view(R.id.name_field)).setText("Парк");
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        waitFor("back to the list with the place", () -> phone.onScreen("PlaceListFragment") && shows("Парк"));
        // Three taps give a fence of three points.
        assertEquals(3, myPlaces().get(0).getAsJsonObject().getAsJsonArray("fence").size());
    }

    @Test
    public void aPlaceIsViewedEditedAndDeleted() throws Exception {
        home();
        server("POST", "place/create", "name", "Дача", "point_x", "55.9", "point_y", "37.4", "radius", "300");
        drawer(R.id.navigation_places, "PlaceListFragment");
        waitFor("the place in the list", () -> shows("Дача"));
        // Screens.tap climbs from the text to its first clickable parent, here the row.
        tap("Дача");
        // Waiting for the loaded name, not just the screen, makes sure the field is filled before
        // edit mode changes it.
        waitFor("the place", () -> phone.onScreen("PlaceInfoFragment")
                && ((EditText) view(R.id.name_field)).getText().toString().equals("Дача"));

        shadowOf(phone.activity()).clickMenuItem(R.id.action_edit);
        ((EditText) view(R.id.name_field)).setText("Дача у реки");
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        // The server's list must be exactly one place with the new name.
        waitFor("the new name on the server", () -> myPlaceNames().equals("Дача у реки;"));

        shadowOf(phone.activity()).clickMenuItem(R.id.action_delete);
        // The confirmation text is built with the edited name, so the screen works from the saved
        // value.
        assertEquals(phone.app.getString(R.string.place_delete_confirm_text_formatted, "Дача у реки"),
                ((TextView) dialog().findViewById(R.id.text_view)).getText().toString());
        dialog().findViewById(R.id.ok_btn).performClick();
        waitFor("the place deleted on the server", () -> myPlaceNames().isEmpty());
    }

    @Test
    public void aPlaceIsAttachedToMyGroup() throws Exception {
        home();
        server("POST", "place/create", "name", "Школа", "point_x", "55.7", "point_y", "37.5", "radius", "200");
        // The group id is kept for the group/info check at the end.
        String group = server("POST", "group/create", "title", "Семья").getAsJsonObject("item").get("id").getAsString();
        drawer(R.id.navigation_groups, "GroupListFragment");
        waitFor("my group", () -> shows("Семья"));
        tap("Семья");
        waitFor("the group", () -> phone.onScreen("GroupInfoFragment"));

        shadowOf(phone.activity()).clickMenuItem(R.id.action_add_place);
        waitFor("my places to add", () -> phone.onScreen("PlaceListFragment") && shows("Школа"));
        // Tapping a row in this list attaches the place and returns to the group.
        tap("Школа");
        waitFor("back on the group", () -> phone.onScreen("GroupInfoFragment"));
        assertEquals("Школа", server("GET", "group/info", "group_id", group)
                .getAsJsonObject("item").getAsJsonObject("place").get("name").getAsString());
    }

    @Test
    public void aPlaceWithAnEmptyNameIsRefused() throws Exception {
        home();
        drawer(R.id.navigation_places, "PlaceListFragment");
        view(R.id.add_item_ib).performClick();
        waitFor("the new place screen", () -> phone.onScreen("CreatePlaceFragment"));

        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        // Nothing is expected to change, so there is no condition to wait for; half a second lets
        // the toast appear.
        phone.runFor(500);
        assertEquals(phone.app.getString(R.string.pass_place_name), ShadowToast.getTextOfLatestToast());
        // The app stays on the create screen, and the server gets no place.
        assertEquals("CreatePlaceFragment", phone.screen);
        assertEquals(0, myPlaces().size());
    }
}
