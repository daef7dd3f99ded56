package ru.velsalin.gpsmonitorNew;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ru.velsalin.gpsmonitorNew.presenter.vo.MessageAttr;

/**
 * A chat and the server's upgrade and redirect answers, through the screens
 * as MainActivity opens them, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class MessageJobsTest extends Screens {
    static final String FRIEND = "friend-install-id";
    static final int COLOUR = 0xFF3366CC;

    /** The friend's message with a link to a picture: the chat marks it read and previews the picture. */
    @Test
    public void chatMarksItsMessagesReadAndPreviewsALink() throws Exception {
        home();
        Host.friend(FRIEND, "Мама");
        String picture = Start.server.getUrl() + upload().substring(1);
        Start.http("POST", "message/send", "login_token", FRIEND, "device_id", String.valueOf(phone.myId), "text", "смотри " + picture);
        assertFalse(readByMe());
        chatWith("Мама");
        waitFor("the picture's preview", () -> near(previewColour(), COLOUR));
        assertTrue(readByMe());
    }

    /** A device's chat menu: its map and settings screens, and pinning it on home on the server. */
    @Test
    public void deviceChatMenu() throws Exception {
        home();
        long friend = Host.friend(FRIEND, "Мама");
        Start.http("POST", "message/send", "login_token", FRIEND, "device_id", String.valueOf(phone.myId), "text", "привет");
        chatWith("Мама");
        Menu menu = shadowOf(phone.activity()).getOptionsMenu();
        assertFalse(menu.findItem(R.id.action_edit).isVisible());
        assertFalse(menu.findItem(R.id.action_exit_group).isVisible());
        menuOpens(R.id.action_show_on_map, "DeviceInfoFragment");
        menuOpens(R.id.action_to_settings, "SettingGroupListFragment");
        shadowOf(phone.activity()).clickMenuItem(R.id.action_show_on_main_screen);
        waitFor("the device on home on the server", () -> DeviceJobsTest.server(() -> DeviceJobsTest.pinned(friend)));
    }

    /** My group's chat menu: the group's editor, and leaving the group. */
    @Test
    public void myGroupChatMenu() throws Exception {
        home();
        long group = server("POST", "group/create", "title", "Семья").getAsJsonObject("item").get("id").getAsLong();
        server("POST", "message/send", "device_id", String.valueOf(group), "text", "всем привет");
        chatWith("Семья");
        Menu menu = shadowOf(phone.activity()).getOptionsMenu();
        assertTrue(menu.findItem(R.id.action_edit).isVisible());
        assertTrue(menu.findItem(R.id.action_exit_group).isVisible());
        menuOpens(R.id.action_edit, "EditGroupFragment");
        shadowOf(phone.activity()).clickMenuItem(R.id.action_exit_group);
        waitFor("home", () -> phone.onScreen("HomeFragment"));
        assertFalse(server("GET", "group/my").toString().contains("Семья"));
    }

    /** The server wants a newer app: the upgrade dialog opens the store page it names. */
    @Test
    public void anOldAppIsSentToTheStore() throws Exception {
        home();
        String store = "market://details?id=" + phone.app.getPackageName();
        Start.server.requireAppVersion("3.0", store);
        drawer(R.id.navigation_messages, "DialogListFragment");
        AlertDialog upgrade = (AlertDialog) dialog();
        assertTrue(shows(phone.app.getString(R.string.error_upgrade_required)));
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the store page", () -> !phone.outside.isEmpty());
        Intent page = phone.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(store, page.getDataString());
    }

    /** The chat's messages moved: the app opens their new address and leaves the chat. */
    @Test
    public void aRedirectOpensTheNewAddress() throws Exception {
        home();
        Host.friend(FRIEND, "Мама");
        Start.http("POST", "message/send", "login_token", FRIEND, "device_id", String.valueOf(phone.myId), "text", "привет");
        drawer(R.id.navigation_messages, "DialogListFragment");
        waitFor("the conversation", () -> shows("Мама"));
        String moved = Start.server.getUrl() + "moved/messages";
        Start.server.redirect("message/list", moved);
        tap("Мама");
        waitFor("the new address opened", () -> !phone.outside.isEmpty());
        assertEquals(moved, phone.outside.get(0).getDataString());
        phone.settle();
        assertEquals("DialogListFragment", phone.currentScreen());
    }

    /** Drawer «messages», the conversation with this name. */
    private void chatWith(String name) {
        drawer(R.id.navigation_messages, "DialogListFragment");
        waitFor("the conversation", () -> shows(name));
        tap(name);
        waitFor("the chat", () -> phone.onScreen("DialogFragment"));
    }

    /** A menu item opens its screen; back returns to the chat. */
    private void menuOpens(int item, String screen) {
        shadowOf(phone.activity()).clickMenuItem(item);
        waitFor(screen, () -> phone.onScreen(screen));
        // a map screen's first back closes its device card
        for (int i = 0; i < 3 && !phone.currentScreen().equals("DialogFragment"); i++) {
            phone.activity().onBackPressed();
            phone.settle();
        }
        waitFor("the chat", () -> phone.onScreen("DialogFragment"));
    }

    /** Whether the friend's message to me is read, as the friend sees it on the server. */
    private boolean readByMe() throws Exception {
        JsonObject message = Start.http("GET", "message/list", "login_token", FRIEND, "device_id", String.valueOf(phone.myId), "page", "0")
                .getAsJsonArray("item").get(0).getAsJsonObject();
        return (message.get("attribute").getAsInt() & (1 << MessageAttr.READ.getIndex())) != 0;
    }

    /** Two colours alike but for rounding (the picture is scaled to the preview's size). */
    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > 8) return false;
        }
        return true;
    }

    /** The colour in the middle of the first link preview as drawn, or 0. */
    private int previewColour() {
        View found = phone.activity().findViewById(R.id.image_view);
        if (!(found instanceof ImageView) || found.getWidth() == 0 || !found.isShown()) return 0;
        Bitmap shot = Bitmap.createBitmap(found.getWidth(), found.getHeight(), Bitmap.Config.ARGB_8888);
        found.draw(new Canvas(shot));
        return shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
    }

    /** A picture of one colour uploaded by the friend: its path on the server. */
    private static String upload() throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, COLOUR);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        HttpURLConnection connection = (HttpURLConnection) new URL(Start.server.getUrl() + "file/upload?login_token=" + FRIEND).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=part");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("--part\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\n"
                    + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write("\r\n--part--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("item").get("temp").getAsString();
        }
    }
}
