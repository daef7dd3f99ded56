/*
 * Runs as a short-lived activity that asks the user for an image source, waits for the picker or
 * camera result, then makes the avatar file. onCreate shows the source dialog, and a button
 * launches the picker or camera. onActivityResult turns the result into a Uri, and crop decodes,
 * cuts and writes the JPEG before the activity sets its result and finishes. The pickerStarted
 * flag, saved across recreation, keeps the dialog from reappearing while the picker or camera is
 * still open.
 */
package ru.velsalin.gpsmonitorNew.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;

/**
 * Picks a photo from the gallery or takes one with the camera, crops its centre square to the
 * avatar size and saves it to StorageHelper's cropped image file; the caller reads that file when
 * the result is OK (request code 48).
 */
public class PrepareImageActivity extends AppCompatActivity {
    private static final int REQUEST_CODE = 48;
    /**
     * GALLERY and CAMERA are request codes for this activity's own child activities, separate from
     * REQUEST_CODE used by the calling fragment.
     */
    private static final int GALLERY = 45;
    private static final int CAMERA = 46;
    private static final int AVATAR_SIZE = 512;
    private static final String PICKER_STARTED = "picker_started";
    private boolean pickerStarted;

    public static void startForResult(Context context, Fragment fragment) {
        fragment.startActivityForResult(new Intent(context, PrepareImageActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation with a picker already running, the dialog is skipped and the activity
        // only waits for onActivityResult; if no picker had started, the dialog is shown again.
        if (savedInstanceState != null && savedInstanceState.getBoolean(PICKER_STARTED)) {
            pickerStarted = true;
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_image_for_avatar)
                .setPositiveButton(R.string.set_avatar_gallery, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    pickerStarted = true;
                    startActivityForResult(intent, GALLERY);
                })
                .setNegativeButton(R.string.set_avatar_camera, (dialog, which) -> {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full photo to this file; onActivityResult reads it
                    // back from the same path, since the result intent is not used for CAMERA.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageHelper.getPhotoFromCameraFile(this)));
                    pickerStarted = true;
                    startActivityForResult(intent, CAMERA);
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(PICKER_STARTED, pickerStarted);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled picker or camera leaves uri null, and a gallery result without data is
            // treated the same, so the caller gets RESULT_CANCELED.
            if (requestCode == GALLERY && data != null) {
                uri = data.getData();
            } else if (requestCode == CAMERA) {
                uri = Uri.fromFile(StorageHelper.getPhotoFromCameraFile(this));
            }
        }
        setResult(uri != null && crop(uri, StorageHelper.getCroppedImageFile(this)) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private boolean crop(Uri uri, File out) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return false;
            }
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Cuts the largest centred square. Example: a 1200x800 image gives side 800, left
            // offset 200 and top offset 0, and the square is then scaled to 512x512.
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            // Math.min keeps small images from being enlarged: a 300x400 image is cut to 300x300
            // at top offset 50 and stays that size.
            Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(side, AVATAR_SIZE), Math.min(side, AVATAR_SIZE), true);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                return scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
        } catch (IOException | SecurityException e) {
            MyLog.e(getClass().getSimpleName(), "crop: " + e);
            return false;
        }
    }
}
