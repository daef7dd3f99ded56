/*
 * Asks the user to confirm deleting a place and reports the answer to a listener. The constructor
 * inflates the layout, binds the title and text views, builds the AlertDialog and fills the text
 * with the place's name; show displays it. Either button dismisses the dialog before reporting OK
 * or CANCELED. setCancelable is never called here, so the builder's setting decides whether Back
 * can close the dialog, and a close that way reports no result.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

public class DeletePlaceConfirmDlg {

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        dialog.dismiss();
        dialogFinishedListener.onFinished(ResultStatus.CANCELED);
    }

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        dialog.dismiss();
        dialogFinishedListener.onFinished(ResultStatus.OK);
    }

    public enum ResultStatus {
        OK, CANCELED
    }

    public interface IDialogFinishedListener {
        void onFinished(ResultStatus resultStatus);
    }

    /**
     * Taken from the activity callback and used only to format the confirmation text.
     */
    private Context context;

    /**
     * Held for the dialog's lifetime, though only its name is read here.
     */
    private Place place;

    /**
     * titleView is bound but never set here, so its text comes from the layout.
     */
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.text_view)
    TextView textView;

    private AlertDialog dialog;

    private IDialogFinishedListener dialogFinishedListener;


    @SuppressWarnings("WeakerAccess")
    public DeletePlaceConfirmDlg(ActivityCallback activityCallback, Place place, IDialogFinishedListener dialogFinishedListener) {
        this.context = activityCallback.getContext();
        this.place = place;
        this.dialogFinishedListener = dialogFinishedListener;

        //dialog creation
        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        View mainView = activityCallback.getLayoutInflater().inflate(R.layout.dlg_delete_place_confirm, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The place name is substituted into the formatted string resource; a null place makes the
        // constructor throw at this point.
        textView.setText(context.getString(R.string.place_delete_confirm_text_formatted, place.getName()));
    }

    @SuppressWarnings("WeakerAccess")
    public void show() {
        dialog.show();
    }

    public String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
