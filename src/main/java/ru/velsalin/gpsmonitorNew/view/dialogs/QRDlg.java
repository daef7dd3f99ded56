/*
 * Shows a cancelable dialog with a transparent window background and an image view that Glide
 * fills from a link passed to the constructor. The constructor inflates the layout, binds the view
 * and the OK click through ButterKnife, builds the dialog and starts the image load. After that,
 * show and dismiss act on the built dialog, or log an error if it is null.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

public class QRDlg {

    private ActivityCallback activityCallback;
    private Context context;
    private AlertDialog dialog;
    private String qrImgLink;

    /**
     * ButterKnife.bind in the constructor assigns this field, so it is set before Glide targets
     * it.
     */
    @BindView(R.id.image_view)
    ImageView imageView;

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        dialog.dismiss();
    }

    public QRDlg(ActivityCallback activityCallback, String qrImgLink) {
        this.activityCallback = activityCallback;
        this.qrImgLink = qrImgLink;
        this.context = activityCallback.getContext();
        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        LayoutInflater inflater = activityCallback.getLayoutInflater();
        View mainView = inflater.inflate(R.layout.dlg_qr, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        dialog = builder.create();
        dialog.setCancelable(true);
        // getWindow can return null, so the background is made transparent only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Glide loads asynchronously, so the image can arrive after show has already displayed the
        // dialog.
        Glide.with(context).load(qrImgLink).into(imageView);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else {
            MyLog.e(getLogTag(), "show() dialog is null");
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            MyLog.e(getLogTag(), "dismiss() dialog is null");
        }
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
