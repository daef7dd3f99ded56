package ru.velsalin.gpsmonitorNew;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.view.ChooseActionActivity;
import ru.velsalin.gpsmonitorNew.view.PrepareImageActivity;

import stubserver.StubServer;

/**
 * The group jobs, each from the drawer or from the home screen's add chooser, on the phone of
 * {@link Start} against the server replacement. The other phones in the groups are plain calls to
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class GroupsTest {

    @Before
    public void startServer() throws IOException {
        Start.server = new StubServer(0).start();
        System.setProperty("gpsmonitor.server", Start.server.getUrl());
    }

    @After
    public void stopServer() {
        Start.server.stop();
    }

    /** My groups in the drawer; a group attached to the home screen from the add chooser. */
    @Test
    public void myGroupsAndAttachToHome() throws Exception {
        Host phone = Host.home("g1");
        long id = group("b1", "Соседи", "1");
        Start.http("POST", "group/connect", "login_token", DeviceId.get(), "group_id", String.valueOf(id));

        phone.drawer(R.id.navigation_groups, "GroupListFragment");
        phone.runUntil("my groups", () -> phone.onScreen("GroupListFragment") && shows(phone, "Соседи"));
        clickText(phone, "Соседи");
        phone.runUntil("the group", () -> phone.onScreen("GroupInfoFragment"));

        phone.drawer(R.id.navigation_map, "HomeFragment");
        choose(phone, R.string.attach_group_to_main_screen_lbl);
        phone.runUntil("groups to attach", () -> phone.onScreen("GroupListFragment") && shows(phone, "Соседи"));
        clickText(phone, "Соседи");
        phone.runUntil("the group on the home screen", () -> phone.onScreen("HomeFragment") && shows(phone, "Соседи"));
        assertEquals(1, myGroup("Соседи").get("my_attribute").getAsInt() >> 4 & 1);
    }

    /** A new group, with the settings the server offers for a new group, one changed on its page. */
    @Test
    public void createGroup() throws Exception {
        Start.Phone phone = Host.home("g4");
        choose(phone, R.string.create_new_group_lbl);
        String offered = Start.http("GET", "setting/groups/new", "login_token", DeviceId.get())
                .getAsJsonArray("item").get(0).getAsJsonObject().get("label").getAsString();
        phone.runUntil("the settings offered", () -> phone.onScreen("CreateGroupFragment") && shows(phone, offered));
        // a page of the new group's settings edits the group to be made
        clickText(phone, offered);
        phone.runUntil("its settings", () -> phone.onScreen("SettingGroupFragment") && shows(phone, "Публичная группа"));
        row(phone, "Публичная группа").findViewById(R.id.switcher).performClick();
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        phone.runUntil("back to the new group", () -> phone.onScreen("CreateGroupFragment") && shows(phone, offered));
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        assertNotNull(((EditText) phone.activity().findViewById(R.id.name_field)).getError());
        ((EditText) phone.activity().findViewById(R.id.name_field)).setText("Дача");
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        phone.runUntil("the new group", () -> phone.onScreen("GroupInfoFragment"));
        assertEquals(1, myGroup("Дача").get("my_attribute").getAsInt() >> 8 & 1);
        assertEquals(1, myGroup("Дача").get("attribute").getAsInt() & 1);
    }

    /** A private group joined by its code, after the preview of its devices. */
    @Test
    public void joinPrivateGroupByCode() throws Exception {
        Start.Phone phone = Host.home("g3");
        String code = code("b3", group("b3", "Офис", "0"));
        // 31 members: more than the server's page of 30
        for (int i = 1; i <= 30; i++) {
            Start.http("POST", "device/register", "login_token", "b3-" + i);
            Start.http("POST", "device/my", "login_token", "b3-" + i, "name", "Сотрудник " + i);
            Start.http("POST", "group/connect", "login_token", "b3-" + i, "code", code);
        }
        choose(phone, R.string.connect_private_group_lbl);
        phone.runUntil("code entry", () -> phone.onScreen("ConnectGroupWithCodeFragment"));
        ((EditText) phone.activity().findViewById(R.id.code_field)).setText(code);
        phone.runUntil("the preview with its devices", () -> shows(phone, "Офис")
                && phone.activity().findViewById(R.id.device_list).isShown());
        RecyclerView members = phone.activity().findViewById(R.id.device_list);
        phone.runUntil("the member on the second page, at the list's end", () -> {
            members.scrollToPosition(members.getAdapter().getItemCount() - 1);
            return shows(phone, "Сотрудник 30");
        });
        phone.activity().findViewById(R.id.location_permission_checkbox).performClick();
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        phone.runUntil("the group", () -> phone.onScreen("GroupInfoFragment"));
        assertNotNull(myGroup("Офис"));
        assertFalse(onMyHome("Офис"));
        // the «show on home», which a joined group offers
        shadowOf(phone.activity()).clickMenuItem(R.id.action_show_on_main_screen);
        phone.runUntil("the group on home", () -> onMyHome("Офис"));
    }

    /** Whether the server lists the item among this phone's main screen items. */
    static boolean onMyHome(String name) {
        try {
            return Start.http("GET", "main/items", "login_token", DeviceId.get(), "activity_feed", "false", "page", "0")
                    .toString().contains("\"" + name + "\"");
        } catch (IOException | AssertionError e) {
            return false;
        }
    }

    /**
     * The code entry's checks: a code of another length is not sent (no preview, and no "not
     * found" from the server); a private group is not joined before its members may see this
     * phone's location.
     */
    @Test
    public void codeEntryChecks() throws Exception {
        Start.Phone phone = Host.home("code");
        String code = code("b4", group("b4", "Гараж", "0"));
        choose(phone, R.string.connect_private_group_lbl);
        phone.runUntil("code entry", () -> phone.onScreen("ConnectGroupWithCodeFragment"));
        EditText codeField = phone.activity().findViewById(R.id.code_field);
        codeField.setText(code.substring(0, 5));
        phone.runFor(1000);
        assertFalse(phone.activity().findViewById(R.id.group_info_container).isShown());
        assertFalse(phone.activity().findViewById(R.id.error).isShown());

        codeField.setText(code);
        phone.runUntil("the preview", () -> shows(phone, "Гараж"));
        shadowOf(phone.activity()).clickMenuItem(R.id.action_ok);
        phone.runFor(1000);
        assertTrue(phone.onScreen("ConnectGroupWithCodeFragment"));
        assertNull(myGroup("Гараж"));
    }

    /** A public group found by text and joined. */
    @Test
    public void findPublicGroupAndJoin() throws Exception {
        Start.Phone phone = Host.home("g2");
        group("b2", "Бегуны", "1");
        group("b2", "Шахматы", "1");
        for (int i = 1; i <= 31; i++) group("b2", "Бегуны " + i, "1");
        choose(phone, R.string.connect_public_group_lbl);
        phone.runUntil("search", () -> phone.onScreen("SearchGroupFragment"));
        ((EditText) phone.activity().findViewById(R.id.query_field)).setText("бег");
        click(phone.activity().findViewById(R.id.search_btn));
        phone.runUntil("found", () -> shows(phone, "Бегуны"));
        assertFalse(shows(phone, "Шахматы"));
        // 32 found: a page of 30, then the other 2 as the list nears its end
        RecyclerView found = phone.activity().findViewById(R.id.list);
        found.scrollToPosition(29);
        phone.runUntil("the second page", () -> shows(phone, "Бегуны 29") && found.getAdapter().getItemCount() >= 32);
        phone.runFor(1000);
        assertEquals(32, found.getAdapter().getItemCount());
        found.scrollToPosition(0);
        clickText(phone, "Бегуны");
        phone.runUntil("the group", () -> phone.onScreen("GroupInfoFragment"));
        assertNotNull(myGroup("Бегуны"));
    }

    /** A group on the map with its menu; leaving the group. */
    @Test
    public void groupOnMapAndItsMenu() throws Exception {
        Start.Phone phone = openMyGroup("g5", "Семья");
        Menu menu = shadowOf(phone.activity()).getOptionsMenu();
        for (int item : new int[]{R.id.action_edit, R.id.action_dialog, R.id.action_to_settings, R.id.action_add_place, R.id.action_exit}) {
            assertTrue(menu.findItem(item).isVisible());
        }
        // a new group is on its maker's home screen already
        assertFalse(menu.findItem(R.id.action_show_on_main_screen).isVisible());
        shadowOf(phone.activity()).clickMenuItem(R.id.action_add_place);
        phone.runUntil("places to add", () -> phone.onScreen("PlaceListFragment"));
        phone.activity().onBackPressed();
        phone.runUntil("the group", () -> phone.onScreen("GroupInfoFragment"));
        shadowOf(phone.activity()).clickMenuItem(R.id.action_dialog);
        phone.runUntil("the group's chat", () -> phone.onScreen("DialogFragment"));
        phone.activity().onBackPressed();
        phone.runUntil("the group", () -> phone.onScreen("GroupInfoFragment"));
        shadowOf(phone.activity()).clickMenuItem(R.id.action_exit);
        phone.runUntil("home", () -> phone.onScreen("HomeFragment"));
        assertNull(myGroup("Семья"));
    }

    /** A group's name edited by its admin. */
    @Test
    public void editGroupName() throws Exception {
        Start.Phone phone = editMyGroup("g6", "Работа");
        click(phone.activity().findViewById(R.id.name_view));
        phone.settle();
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((EditText) dlg.findViewById(R.id.text_field)).setText("Склад");
        click(dlg.findViewById(R.id.ok_btn));
        phone.runUntil("the new name", () -> "Склад".contentEquals(((TextView) phone.activity().findViewById(R.id.name_view)).getText()));
        assertNotNull(myGroup("Склад"));
    }

    /**
     * A group's image, picked in the gallery and cropped by the image screen, set by its admin;
     * the editor, opened again, shows the server's picture.
     */
    @Test
    public void editGroupImage() throws Exception {
        Host phone = editMyGroup("g6i", "Дом");
        Activity main = phone.activity();
        click(main.findViewById(R.id.image_container));
        phone.runUntil("the image screen", () -> phone.onScreen("PrepareImageActivity"));
        Activity prepare = phone.activity();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
        // the gallery's answer, and then the image screen's, handed back as the phone does
        Screens.galleryAnswers(phone, main, prepare, Color.BLUE);
        phone.runUntil("the group's picture on the server", () -> {
            try {
                return myGroup("Дом").has("img");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });

        // the group as the server now has it, from my groups
        phone.drawer(R.id.navigation_groups, "GroupListFragment");
        phone.runUntil("my groups", () -> phone.onScreen("GroupListFragment") && shows(phone, "Дом"));
        clickText(phone, "Дом");
        phone.runUntil("the group", () -> phone.onScreen("GroupInfoFragment"));
        shadowOf(main).clickMenuItem(R.id.action_edit);
        phone.runUntil("the editor with the blue picture", () -> phone.onScreen("EditGroupFragment") && blue(
                main.findViewById(R.id.image_container).findViewById(R.id.image_civ)));
    }

    /** The invite code, as the server has it, shown and shared. */
    @Test
    public void shareInviteCode() throws Exception {
        Start.Phone phone = editMyGroup("g7", "Клуб");
        String code = code(DeviceId.get(), myGroup("Клуб").get("id").getAsLong());
        shadowOf(phone.activity()).clickMenuItem(R.id.action_add_device);
        phone.runUntil("the code", () -> ShadowDialog.getLatestDialog().findViewById(R.id.code_view) != null);
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertEquals(code.substring(0, 3) + "-" + code.substring(3), ((TextView) dlg.findViewById(R.id.code_view)).getText().toString());
        click(dlg.findViewById(R.id.share_code_btn));
        Intent share = shadowOf(phone.app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    /** One member excluded, then another banned, by the admin. */
    @Test
    public void excludeAndBanMembers() throws Exception {
        Host phone = Host.home("g8");
        String code = code(DeviceId.get(), group(DeviceId.get(), "Двор", "0"));
        for (String other : new String[]{"Пётр", "Иван"}) {
            Start.http("POST", "device/register", "login_token", other);
            Start.http("POST", "device/my", "login_token", other, "name", other);
            Start.http("POST", "group/connect", "login_token", other, "code", code);
        }
        editMyGroup(phone, "Двор");
        phone.runUntil("the members", () -> shows(phone, "Пётр") && shows(phone, "Иван"));
        click(row(phone, "Пётр").findViewById(R.id.delete_ib));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.runUntil("one excluded", () -> !shows(phone, "Пётр"));
        click(row(phone, "Иван").findViewById(R.id.ban_ib));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.runUntil("one banned", () -> !shows(phone, "Иван"));
        // the excluded one may come back with the code, the banned one may not
        Start.http("POST", "group/connect", "login_token", "Пётр", "code", code);
        try {
            Start.http("POST", "group/connect", "login_token", "Иван", "code", code);
            fail("a banned device joined again");
        } catch (AssertionError | IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("403"));
        }
    }

    // ---- the way to each screen ----

    /** The home screen's add row, and a choice in the chooser it opens. */
    static void choose(Start.Phone phone, int label) {
        Activity main = phone.activity();
        clickText(phone, main.getString(R.string.add));
        phone.runUntil("the chooser", () -> phone.onScreen("ChooseActionActivity") && shows(phone, main.getString(label)));
        Activity chooser = phone.activity();
        clickText(phone, main.getString(label));
        phone.runUntil("back from the chooser", () -> phone.activity() == main);
        // the phone hands the chooser's answer to the activity that asked for it
        shadowOf(main).receiveResult(new Intent(main, ChooseActionActivity.class),
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    static Host openMyGroup(String name, String groupName) throws Exception {
        return openMyGroup(Host.home(name), groupName);
    }

    static Host openMyGroup(Host phone, String groupName) throws Exception {
        if (myGroup(groupName) == null) group(DeviceId.get(), groupName, "0");
        phone.drawer(R.id.navigation_groups, "GroupListFragment");
        phone.runUntil("my groups", () -> phone.onScreen("GroupListFragment") && shows(phone, groupName));
        clickText(phone, groupName);
        phone.runUntil("the group", () -> phone.onScreen("GroupInfoFragment"));
        return phone;
    }

    static Host editMyGroup(String name, String groupName) throws Exception {
        return editMyGroup(Host.home(name), groupName);
    }

    static Host editMyGroup(Host phone, String groupName) throws Exception {
        openMyGroup(phone, groupName);
        shadowOf(phone.activity()).clickMenuItem(R.id.action_edit);
        phone.runUntil("the group's editor", () -> phone.onScreen("EditGroupFragment") && shows(phone, groupName));
        return phone;
    }

    static void click(View view) {
        assertTrue(view.performClick());
    }

    static void layout(Start.Phone phone) {
        View decor = phone.activity().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(Start.WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Start.HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, Start.WIDTH, Start.HEIGHT);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the laid out screen shows the text (list rows exist once the list is laid out). */
    static boolean shows(Start.Phone phone, String text) {
        layout(phone);
        return find(phone.activity().getWindow().getDecorView(), text) != null;
    }

    /** Whether the view, as drawn on the screen, is blue in its middle. */
    static boolean blue(View view) {
        if (view.getWidth() == 0) return false;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Color.blue(pixel) > 200 && Color.red(pixel) < 50 && Color.green(pixel) < 50;
    }

    /** The list row that shows the text. */
    static View row(Start.Phone phone, String text) {
        layout(phone);
        View view = find(phone.activity().getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A tap on the row or button that shows the text. */
    static void clickText(Start.Phone phone, String text) {
        layout(phone);
        View view = find(phone.activity().getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    // ---- the other phones, and what the server holds ----

    /** A group that a phone makes; its id. */
    static long group(String loginToken, String name, String isPublic) throws IOException {
        Start.http("POST", "device/register", "login_token", loginToken);
        return Start.http("POST", "group/create", "login_token", loginToken, "title", name, "public", isPublic)
                .getAsJsonObject("item").get("id").getAsLong();
    }

    /** The invite code of a group, as a member asks the server for it. */
    static String code(String loginToken, long groupId) throws IOException {
        return Start.http("GET", "group/code", "login_token", loginToken, "group_id", String.valueOf(groupId)).get("code").getAsString();
    }

    /** This phone's group of that name as the server has it, or null. */
    static JsonObject myGroup(String name) throws IOException {
        JsonObject reply;
        try {
            reply = Start.http("GET", "group/my", "login_token", DeviceId.get());
        } catch (AssertionError e) {
            // an empty list is status 204
            if (e.getMessage().contains("\"status\":204")) return null;
            throw e;
        }
        for (JsonElement group : reply.getAsJsonArray("item")) {
            if (name.equals(group.getAsJsonObject().get("name").getAsString())) return group.getAsJsonObject();
        }
        return null;
    }
}
