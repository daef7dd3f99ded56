/*
 * Callback with one method that receives a loaded Bitmap.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.graphics.Bitmap;

@SuppressWarnings("WeakerAccess")
public interface OnImageLoadedListener {
    void onImageLoaded(Bitmap bitmap);
}
