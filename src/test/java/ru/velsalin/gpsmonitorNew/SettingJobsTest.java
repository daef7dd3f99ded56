/*
 * These tests drive the app's settings screens on a Robolectric phone and then check the stub
 * server to confirm that each edit was saved. The first test changes my map provider and then
 * checks both the server and the local prefs. The other two open the settings list from another
 * screen: a group's info screen through its menu, or a watched device's card through its settings
 * button. They flip one switch and confirm that the new value appears on the server.
 */
package ru.velsalin.gpsmonitorNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.view.map.MapProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings (drawer «settings»): my setting groups, one group edited and saved; a watched device's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class SettingJobsTest extends Screens {

    private static String myMapProvider() {
        try {
            return server("GET", "device/my").getAsJsonObject("item").get("map_provider").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The map provider saved in my settings switches the map to OSM, with no band over its top. */
    @Test
    public void mySettingGroupEditedAndSavedSwitchesTheMap() throws Exception {
        home();
        drawer(R.id.navigation_settings, "SettingGroupListFragment");
        // Both group titles must be present before the tap, so that the list has loaded from the
        // server.
        waitFor("my setting groups", () -> shows("Карта") && shows("Устройство"));
        tap("Карта");
        waitFor("the map setting", () -> phone.onScreen("SettingGroupFragment") && shows("OpenStreetMap"));

        tap("OpenStreetMap");
        // Saves through the OK menu item, clicked on the shadow activity rather than through a
        // toolbar view.
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        // Polls until the server reports "osm", so the local check that follows runs only after
        // the save has reached the server.
        waitFor("the setting on the server", () -> "osm".equals(myMapProvider()));
        assertEquals(MapProvider.OSM, TrayPrefs.getMapProvider(phone.app));
        drawer(R.id.navigation_map, "HomeFragment");
        org.osmdroid.views.MapView map = find(org.osmdroid.views.MapView.class);
        // Before layout every height is zero, so the band check below would pass without showing
        // anything.
        waitFor("the map laid out", () -> map.getHeight() > 0);
        // A height of zero on the permission list's parent means no band is drawn above the map.
        assertEquals(0, ((android.view.View) view(R.id.permission_list).getParent()).getHeight());
    }

    /** My group's setting groups, from the group's screen; a switch saved. */
    @Test
    public void theSettingsOfMyGroup() throws Exception {
        home();
        // The group is created directly on the server. Its id is kept for the settings query at
        // the end.
        String group = server("POST", "group/create", "title", "Семья").getAsJsonObject("item").get("id").getAsString();
        drawer(R.id.navigation_groups, "GroupListFragment");
        waitFor("my group", () -> shows("Семья"));
        tap("Семья");
        waitFor("the group", () -> phone.onScreen("GroupInfoFragment"));
        shadowOf(phone.activity()).clickMenuItem(R.id.action_to_settings);
        waitFor("the group's setting groups", () -> phone.onScreen("SettingGroupListFragment") && shows("Доступ") && shows("Местоположение"));

        tap("Доступ");
        waitFor("the access settings", () -> phone.onScreen("SettingGroupFragment") && shows("Публичная группа"));
        // The server is then expected to hold "1", so the public switch starts off.
        view(R.id.switcher).performClick();
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        waitFor("the setting on the server", () -> {
            try {
                // The check is an exact substring of the serialized reply, so it depends on the
                // field order name, label, type, value.
                return server("GET", "setting/groups", "link", "group", "group_id", group).toString()
                        .contains("\"name\":\"public\",\"label\":\"Публичная группа\",\"type\":\"checkbox\",\"value\":\"1\"");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A watched device's setting groups, from its card: its SOS switched off on the server. */
    @Test
    public void theAlarmSettingsOfAWatchedDevice() throws Exception {
        home();
        // The watched device's id is used below as group_id with the link "device".
        long friend = DeviceJobsTest.monitored("Мама");
        drawer(R.id.navigation_map, "HomeFragment");
        waitFor("the device on home", () -> shows("Мама"));
        tap("Мама");
        waitFor("the card", () -> view(R.id.device_to_settings).isShown());
        view(R.id.device_to_settings).performClick();
        waitFor("the device's setting groups", () -> phone.onScreen("SettingGroupListFragment") && shows("Оповещения"));
        tap("Оповещения");
        waitFor("the alarm settings", () -> phone.onScreen("SettingGroupFragment") && shows("Сигнал SOS"));

        // The server is then expected to hold "0", so the SOS switch starts on.
        view(R.id.switcher).performClick();
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        waitFor("the setting on the server", () -> {
            try {
                return server("GET", "setting/groups", "link", "device", "group_id", String.valueOf(friend)).toString()
                        .contains("\"name\":\"alarm_sos\",\"label\":\"Сигнал SOS\",\"type\":\"checkbox\",\"value\":\"0\"");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
