package ru.velsalin.gpsmonitorNew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.velsalin.gpsmonitorNew.other.DeviceId;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

/**
 * The screens of a returning user (the server holds this device, the phone holds its account),
 * reached as the user reaches them: from the home screen through the drawer. Uses the phone of
 * Start.
 */
public abstract class Screens {
    protected Host phone;

    @Before
    public void startServer() throws Exception {
        Host.newProcess();
        // ButterKnife's clicks wait for a flag that a click clears and its next main loop sets
        // again: a new process starts with it set, whatever the test before left
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Start.server = new StubServer(0).start();
        System.setProperty("gpsmonitor.server", Start.server.getUrl());
    }

    @After
    public void stopServer() {
        Start.server.stop();
    }

    /** A returning user (Host.home): the app on its home screen. */
    protected void home(String... mySettings) throws Exception {
        phone = Host.home(getClass().getSimpleName(), mySettings);
    }

    /** The view of the screen (the fragment shown) with this id. */
    protected View view(int id) {
        View view = screen().findViewById(id);
        if (view == null) throw new AssertionError("no view " + id + " on " + phone.screen);
        return view;
    }

    private View screen() {
        return ((AppCompatActivity) phone.activity()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getView();
    }

    /** The user picks an item of the drawer and waits for its screen to show what it loaded. */
    protected void drawer(int item, String screen) {
        phone.drawer(item, screen);
    }

    /**
     * The gallery answers PrepareImageActivity (prepare, started by main) with a photo of one
     * colour; the image screen's own crop and save run, and Android hands its result to main.
     */
    static void galleryAnswers(Start.Phone phone, Activity main, Activity prepare, int colour) throws IOException {
        File photo = new File(phone.app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(prepare).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(prepare.isFinishing());
        phone.runUntil("back from the image screen", () -> phone.activity() == main);
        shadowOf(main).receiveResult(prepare.getIntent(), shadowOf(prepare).getResultCode(), shadowOf(prepare).getResultIntent());
    }

    /** A call to the server as this device. */
    protected static JsonObject server(String method, String path, String... params) throws IOException {
        List<String> all = new ArrayList<>(Arrays.asList(params));
        all.add("login_token");
        all.add(DeviceId.get());
        return Start.http(method, path, all.toArray(new String[0]));
    }

    /** The text view showing this text on the screen (or in the dialog on top), or null. */
    protected View find(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen();
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
            if (view instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        return null;
    }

    /** Whether the screen (or the dialog on top) shows this text. */
    protected boolean shows(String text) {
        return find(text) != null;
    }

    /** The user taps this text (the row or button that holds it). */
    protected void tap(String text) {
        View view = find(text);
        if (view == null) throw new AssertionError("no «" + text + "» on " + phone.screen);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The view of this class on the screen. */
    protected <T extends View> T find(Class<T> cls) {
        List<View> views = new ArrayList<>();
        views.add(screen());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (cls.isInstance(view)) return cls.cast(view);
            if (view instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on " + phone.screen);
    }

    /** The dialog on top, once it shows. */
    protected Dialog dialog() {
        phone.runUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the app finish what the last tap started. */
    protected void waitFor(String what, java.util.function.BooleanSupplier done) {
        phone.runUntil(what, done);
    }
}
