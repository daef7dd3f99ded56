package ru.velsalin.gpsmonitorNew.other.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

/**
 * Files the app keeps: downloaded avatars (one per device, a null device is this device), the
 * avatar image cut by PrepareImageActivity and the photo the camera app writes.
 */
public class StorageHelper {

    @Nullable
    public static Bitmap getAvatarBitmap(@Nullable Device device, Context context) {
        File file = getAvatarFile(device, context);
        if (!file.exists()) return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static void saveDeviceAvatar(@Nullable Device device, Bitmap bitmap, Context context) {
        File file = getAvatarFile(device, context);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            MyLog.e(getLogTag(), "saveDeviceAvatar(): " + e.getMessage());
        }
    }

    public static File getCroppedImageFile(Context context) {
        return new File(context.getCacheDir(), "cropped_image.jpg");
    }

    /**
     * In the app's external pictures folder, since the camera app writes it.
     */
    public static File getPhotoFromCameraFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        return new File(dir, "photo_from_camera.jpg");
    }

    private static File getAvatarFile(@Nullable Device device, Context context) {
        File dir = new File(context.getFilesDir(), "avatars");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, (device == null ? "my" : String.valueOf(device.getId())) + ".png");
    }

    private static String getLogTag() {
        return StorageHelper.class.getSimpleName();
    }
}
