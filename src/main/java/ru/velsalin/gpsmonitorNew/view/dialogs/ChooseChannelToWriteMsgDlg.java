/*
 * A dialog that lets the user choose SMS, WhatsApp or mail to write to a LocalContact, and reports
 * the choice through IDialogFinishedListener. The constructor inflates and binds the layout,
 * creates a transparent dialog, then shows only the buttons the contact's data supports. Each
 * button dismisses the dialog and then calls onFinished with its channel. The listener hears only
 * about button clicks. Closing the dialog any other way sends no callback.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocalContact;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

public class ChooseChannelToWriteMsgDlg {
    private Context context;

    private LocalContact localContact;

    @BindView(R.id.sms_btn) Button smsBtn;
    @BindView(R.id.whats_app_btn) Button whatsAppBtn;
    @BindView(R.id.mail_btn) Button mailBtn;

    private AlertDialog dialog;

    /**
     * Receives the chosen channel. It must be non-null, because each click handler calls it
     * directly.
     */
    private IDialogFinishedListener dialogFinishedListener;

    public enum ResultChannel {
        SMS,
        WHATS_APP,
        MAIL
    }

    public ChooseChannelToWriteMsgDlg(ActivityCallback activityCallback, LocalContact localContact, IDialogFinishedListener dialogFinishedListener) {
        context = activityCallback.getContext();

        this.localContact = localContact;
        this.dialogFinishedListener = dialogFinishedListener;

        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();

        View mainView = activityCallback.getLayoutInflater().inflate(R.layout.dlg_choose_channel_write_msg, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);

        dialog = builder.create();

        if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A null list and an empty list both hide the button. For example, no phones and one mail
        // address leave only the mail button. With neither, all three buttons are hidden.
        if(localContact.getPhones() != null && !localContact.getPhones().isEmpty()) {
            smsBtn.setVisibility(View.VISIBLE);
            whatsAppBtn.setVisibility(View.VISIBLE);
        } else {
            smsBtn.setVisibility(View.GONE);
            whatsAppBtn.setVisibility(View.GONE);
        }

        if(localContact.getMails() != null && !localContact.getMails().isEmpty()) {
            mailBtn.setVisibility(View.VISIBLE);
        } else {
            mailBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.sms_btn)
    public void smsClicked() {
        // The dialog is closed before the listener runs, so the listener can open new screens
        // without the dialog left on top.
        dialog.dismiss();

        dialogFinishedListener.onFinished(ResultChannel.SMS);
    }

    @OnClick(R.id.whats_app_btn)
    public void whatsAppClicked() {
        dialog.dismiss();

        dialogFinishedListener.onFinished(ResultChannel.WHATS_APP);
    }

    @OnClick(R.id.mail_btn)
    public void mailClicked() {
        dialog.dismiss();

        dialogFinishedListener.onFinished(ResultChannel.MAIL);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Returns the simple name of the runtime class.
     */
    public String getLogTag() {
        return getClass().getSimpleName();
    }


    /**
     * Callback that gets the one channel the user picked.
     */
    public interface IDialogFinishedListener {
        void onFinished(ResultChannel resultChannel);
    }
}
