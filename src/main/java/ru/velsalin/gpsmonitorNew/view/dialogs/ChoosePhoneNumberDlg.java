package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.PhoneNumberListAdapter;

/**
 * Shows a list of phone numbers. Choosing one reports OK with that number, and cancel reports
 * CANCELED with a null number.
 */
public class ChoosePhoneNumberDlg {
    private Context context;

    private List<String> phoneNumberList;

    @BindView(R.id.phone_number_list) RecyclerView phoneNumberListView;

    private AlertDialog dialog;

    private IDialogFinishedListener dialogFinishedListener;

    public enum ResultStatus {
        OK,
        CANCELED
    }

    /**
     * phoneNumberList must not be null. It is handed to the adapter below.
     */
    public ChoosePhoneNumberDlg(ActivityCallback activityCallback, @NotNull List<String> phoneNumberList, IDialogFinishedListener dialogFinishedListener) {
        context = activityCallback.getContext();

        this.phoneNumberList = phoneNumberList;
        this.dialogFinishedListener = dialogFinishedListener;

        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();

        View mainView = activityCallback.getLayoutInflater().inflate(R.layout.dlg_choose_phone_number, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);

        dialog = builder.create();

        if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LinearLayoutManager llm = new LinearLayoutManager(context);
        phoneNumberListView.setLayoutManager(llm);
        // The divider follows the orientation of the layout manager, which is vertical by default.
        phoneNumberListView.addItemDecoration(new DividerItemDecoration(context, llm.getOrientation()));

        // The item callback uses the dialog field, which is assigned above, before any item can be
        // clicked.
        PhoneNumberListAdapter adapter = new PhoneNumberListAdapter((phoneNumber) -> {
            dialog.dismiss();
            dialogFinishedListener.onFinished(ResultStatus.OK, phoneNumber);
        });

        phoneNumberListView.setAdapter(adapter);
        adapter.setList(phoneNumberList);
    }

    /**
     * Dismisses before reporting. The number is always null for CANCELED.
     */
    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        dialog.dismiss();

        dialogFinishedListener.onFinished(ResultStatus.CANCELED, null);
    }

    public void show() {
        dialog.show();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }


    public interface IDialogFinishedListener {
        void onFinished(ResultStatus resultStatus, String phoneNumber);
    }
}
