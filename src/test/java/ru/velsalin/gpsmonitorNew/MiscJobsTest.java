/*
 * Covers features that sit off the main screens: the local location log, the QR scanner, and the
 * about screen's version, share, QR invite, rating and donate actions. Each test starts from
 * home() on a registered phone and opens its screen from the drawer. It then drives the screen
 * with Robolectric shadows: fake fixes, a hand-fed camera frame, or button taps. Results are
 * checked against the stub server, the toasts and the started intents. The frame() and qrText()
 * helpers go opposite ways between text and QR code, so a test can both feed the scanner and read
 * the QR image the app draws.
 */
package ru.velsalin.gpsmonitorNew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import ru.velsalin.gpsmonitorNew.model.Prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local location log, the QR scanner, about with rating and donate links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class MiscJobsTest extends Screens {

    @Test
    public void localLocationsListTheFixesOfTheLastHour() throws Exception {
        // Both settings are off, as in the tracking tests, so the phone takes fixes without a push
        // and the two positions below get recorded.
        home("device_settings_gps_on_push", "0", "device_settings_sleep_in_fence", "0");
        phone.position(55.80, 37.50);
        phone.position(55.85, 37.60);
        // Waiting until the server's track holds the later fix means that fix has been taken
        // before the list opens. The lambda cannot throw Host.track's checked exception, so it is
        // rethrown as an AssertionError.
        waitFor("the fix taken", () -> {
            try {
                return Host.track().contains("55.85,37.6");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        drawer(R.id.navigation_local_locations, "LocalLocationListFragment");
        // Latitude and longitude are checked as separate texts, so the test does not depend on how
        // the list joins them.
        waitFor("the fix in the list", () -> shows("55.85") && shows("37.6"));
    }

    /** A camera frame with a group's invitation code, after one the server refuses: the server adds me to the group. */
    @Test
    public void aQRCodeReadByTheCameraIsSentToTheServer() throws Exception {
        home();
        String friend = "friend-install";
        // The friend must be registered before it can create the group and ask for its invitation
        // code.
        Start.http("POST", "device/register", "login_token", friend);
        long group = Start.http("POST", "group/create", "login_token", friend, "title", "Соседи")
                .getAsJsonObject("item").get("id").getAsLong();
        String code = Start.http("GET", "group/code", "login_token", friend, "group_id", String.valueOf(group))
                .get("code").getAsString();
        drawer(R.id.navigation_qr_scanner, "QRScannerFragment");

        // the system creates the preview surface; the camera then hands its frames over
        SurfaceView preview = (SurfaceView) view(R.id.preview);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The scanner fragment keeps its camera in a private field, read here by reflection so the
        // test can set the preview size and push frames into it.
        Camera camera = ReflectionHelpers.getField(((AppCompatActivity) phone.activity())
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container), "camera");
        Camera.Parameters parameters = camera.getParameters();
        // 300 x 300 matches the frames frame() builds, so the camera reports the same preview size
        // as the buffer's layout.
        parameters.setPreviewSize(300, 300);
        camera.setParameters(parameters);
        // a code that isn't a link is refused, and the scanner reads the next one
        int toasts = ShadowToast.shownToastCount();
        shadowOf(camera).invokePreviewCallback(frame("no link here"));
        waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
        // Only this frame carries a link ending in the group's code, so a join on the server can
        // only come from it.
        shadowOf(camera).invokePreviewCallback(frame("https://gpsmonitor.example/g/" + code));

        waitFor("the server's answer", () -> "Вы в группе «Соседи»".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server("GET", "group/my").toString().contains("Соседи"));
    }

    /** A 300 x 300 camera frame (NV21) showing the text as a QR code. */
    private static byte[] frame(String text) throws Exception {
        int size = 300;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 holds size*size luma bytes, then size*size/2 interleaved chroma bytes: for 300 that
        // is 90000 + 45000 = 135000.
        byte[] nv21 = new byte[size * size * 3 / 2];
        // A chroma value of 128 is neutral, so the frame is pure greyscale. The luma loop then
        // writes 0 for each dark module and 255 for each light one.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) nv21[y * size + x] = (byte) (qr.get(x, y) ? 0 : 255);
        }
        return nv21;
    }

    @Test
    public void aboutShowsVersionAndDeviceIdAndShares() throws Exception {
        home();
        drawer(R.id.navigation_about, "AboutFragment");
        String version = phone.app.getPackageManager().getPackageInfo(phone.app.getPackageName(), 0).versionName;
        assertTrue(shows(phone.app.getString(R.string.version, version)));
        assertTrue(shows(phone.app.getString(R.string.my_device_id_formatted, Prefs.getMyDeviceId(phone.app))));

        view(R.id.app_share_btn).performClick();
        Intent chooser = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(phone.app.getString(R.string.invite_app_text),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // the QR image, from the server, is the invite's link
        String link = phone.app.getString(R.string.invite_app_text).replaceAll(".* ", "");
        phone.step(); // the buttons' debounce lets a tap through again once the tap before is done
        view(R.id.app_qr_btn).performClick();
        ImageView qr = dialog().findViewById(R.id.image_view);
        // The expected link is the invite text's last word: the greedy ".* " removes everything up
        // to the last space, so «a b c» leaves «c». The wait repeats until the image loaded from
        // the server decodes to that link.
        waitFor("the QR code of the invite's link", () -> link.equals(qrText(qr.getDrawable())));
    }

    /** The text of the QR code that the image shows, or null. */
    private static String qrText(Drawable drawable) {
        // With no image yet, null keeps the caller's wait polling instead of failing.
        if (drawable == null) return null;
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The drawable is drawn at its intrinsic size, so a QR bitmap keeps its modules unscaled
        // for the reader.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (ReaderException e) {
            // An unreadable or half-loaded image also gives null, so waitFor simply tries again.
            return null;
        }
    }

    @Test
    public void theAppIsRatedFromAbout() throws Exception {
        home();
        drawer(R.id.navigation_about, "AboutFragment");
        view(R.id.app_rate_btn).performClick();
        waitFor("the rating screen", () -> phone.onScreen("RateFragment"));
        ((RatingBar) view(R.id.rating_bar)).setRating(4);
        view(R.id.rate_btn).performClick();
        // The rate screen returns to about only after the server has accepted the rating, so
        // reaching about shows the upload finished.
        waitFor("back on about after the server took the rating", () -> phone.onScreen("AboutFragment"));
        assertEquals(phone.app.getString(R.string.dialog_rate_thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void donateOpensThePaymentPageInTheBrowser() throws Exception {
        home();
        drawer(R.id.navigation_about, "AboutFragment");
        view(R.id.app_support_btn).performClick();
        // android.R.id.button1 is an AlertDialog's positive button, which confirms going to the
        // donate screen.
        dialog().findViewById(android.R.id.button1).performClick();
        waitFor("the donate screen", () -> phone.onScreen("DonateFragment"));
        view(R.id.paypal_btn).performClick();
        Intent browser = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the scheme is checked, so the payment address itself can change without breaking
        // the test.
        assertTrue(browser.getDataString().startsWith("https://"));
    }
}
