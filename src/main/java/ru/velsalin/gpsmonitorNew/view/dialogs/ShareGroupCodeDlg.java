/*
 * Shows a group's code as its first three characters, a dash and the rest, with buttons to close
 * it or share it as plain text. The constructor inflates and binds the layout through ButterKnife,
 * builds the dialog with a transparent window, and writes the formatted code into codeView; show
 * then displays the dialog. shareClicked closes the dialog and opens a chooser for a send intent.
 * The intent's text combines the group name, the app name, the raw code and the app's short link
 * string.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

@SuppressWarnings("FieldCanBeLocal")
public class ShareGroupCodeDlg {

    private AlertDialog dialog;
    private Group group;
    private String code;
    private Context context;

    @BindView(R.id.code_view)
    TextView codeView;

    @OnClick(R.id.share_code_btn)
    public void shareClicked() {
        dialog.dismiss();

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_code_subject));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_code_text, group.getName(), context.getString(R.string.app_name), code, context.getString(R.string.app_short_link)));
        Intent resultIntent = Intent.createChooser(sharingIntent, context.getString(R.string.share_code));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context from
        // activityCallback.getContext is not an Activity.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(resultIntent);
    }

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        dialog.dismiss();
    }


    public ShareGroupCodeDlg(ActivityCallback activityCallback, Group group, String code) {
        this.group = group;
        this.code = code;

        this.context = activityCallback.getContext();
        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        LayoutInflater inflater = activityCallback.getLayoutInflater();
        @SuppressLint("InflateParams") View mainView = inflater.inflate(R.layout.dlg_share_group_code, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // code needs at least three characters, or substring throws
        // StringIndexOutOfBoundsException. For example, "123456" becomes "123-456" and "123"
        // becomes "123-".
        String formattedCode = code.substring(0, 3) + "-" + code.substring(3);
        codeView.setText(formattedCode);
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }

    public void show() {
        dialog.show();
    }
}
