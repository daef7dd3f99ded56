/*
 * Wraps a non-cancelable AlertDialog built from the loading layout so callers can put up a
 * blocking overlay and later take it down. The constructor builds the dialog once, and show() and
 * dismiss() act only on that instance, logging an error rather than throwing when it is absent.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

public class LoadingDlg {
    private AlertDialog dialog;
    private AppCompatActivity activity;
    private Context context;

    public LoadingDlg(AppCompatActivity activity) {
        this.activity = activity;
        this.context = activity;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View mainView = activity.getLayoutInflater().inflate(R.layout.loading_dlg, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        dialog = builder.create();
        // With the dialog non-cancelable, back press and outside touches cannot hide it, so only
        // dismiss() closes it.
        dialog.setCancelable(false);
        // getWindow() may return null, so the check guards the call; the transparent frame lets
        // the layout's own background show.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        if (dialog != null) dialog.show();
        else MyLog.e(getLogTag(), "show() dialog is null");
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        else MyLog.e(getLogTag(), "dismiss() dialog is null");
    }

    /**
     * The tag is the runtime class's simple name, so a subclass logs under its own name.
     */
    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
