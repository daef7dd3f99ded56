/*
 * Opens the camera while the preview surface exists, decodes each preview frame with ZXing's QR
 * reader, and passes the first text found to the presenter. The pulling flag is shared between the
 * frame callback and urlPulled: once a code is sent, frames are skipped until the presenter calls
 * urlPulled. The camera's life follows the surface and the fragment: surfaceCreated or onResume
 * open it, and surfaceDestroyed or onPause release it through stopCamera.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.QRScannerPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Cap;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.QRScannerPage;

/**
 * Shows the camera's preview and reads a QR code from its frames; the text read is sent to the
 * server through the presenter, and scanning goes on once the server has answered.
 */
public class QRScannerFragment extends BaseFragment implements QRScannerPage, SurfaceHolder.Callback,
        Camera.PreviewCallback {

    @Inject
    QRScannerPresenter presenter;
    @BindView(R.id.preview)
    SurfaceView previewView;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    /**
     * Null whenever no camera is held; stopCamera and onResume rely on that to avoid a double
     * release or a double open.
     */
    private Camera camera;
    /**
     * True from the moment a decoded text is sent until urlPulled; while true every frame is
     * dropped without decoding.
     */
    private boolean pulling;

    public static QRScannerFragment newInstance() {
        return new QRScannerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_scanner, container, false);
        ButterKnife.bind(this, view);
        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.qr_scanner);
        previewView.getHolder().addCallback(this);
        presenter.loadData();
        return view;
    }

    @Override
    public void onPause() {
        // The camera stays locked to this app while held, so it is released before the superclass
        // pause.
        stopCamera();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceHolder holder = previewView.getHolder();
        // When the surface is still valid after a pause, no new surfaceCreated arrives, so the
        // camera is reopened here by hand; the null check keeps it from being opened twice.
        if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected View getContainer() {
        return previewView;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showData(Cap cap) {
        prepareShowData();
    }

    @Override
    public void urlPulled() {
        pulling = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open returns null on a device without a back-facing camera; the next call then
        // throws a NullPointerException, which is caught below.
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            MyLog.e(getLogTag(), "camera: " + e);
            // stopCamera frees a camera that opened but failed a later step, and does nothing if
            // the open itself failed.
            stopCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (pulling) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            // The flag is set before the call so frames arriving while the request is under way
            // are not sent again.
            pulling = true;
            presenter.pullUrl(text);
        }
    }

    /**
     * Reads a QR code from a preview frame (NV21: its first width*height bytes are the luminance).
     */
    @Nullable
    static String decode(byte[] data, int width, int height) {
        // The crop covers the whole frame (left 0, top 0, full width and height) and is not
        // mirrored; for a 640x480 preview the first 307200 bytes are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame reaches onPreviewFrame while the camera is
            // being stopped and released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling the field makes later calls do nothing, since both onPause and
            // surfaceDestroyed can run.
            camera = null;
        }
    }
}
