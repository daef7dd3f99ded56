/*
 * Builds one CallInputView for each CALL input of the confirmation and adds it under the message;
 * inputs of any other type get no view and send no value. okClicked checks the required fields,
 * writes each trimmed value into the request's map, switches to the loading state and runs the
 * request again. startLoading and stopLoading are public, so code outside this class can toggle
 * that state.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.ServerRequest;
import ru.velsalin.gpsmonitorNew.presenter.vo.CallInput;
import ru.velsalin.gpsmonitorNew.presenter.vo.Input;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.inputs.CallInputView;

/**
 * Shows the server's request to confirm (its message and the inputs it asks for). OK puts the
 * values entered into the request's parameters under the inputs' names and sends the request
 * again; the request's observer closes the dialog once the server accepts.
 */
public class ConfirmDlg {
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.header_view)
    TextView headerLbl;
    @BindView(R.id.inputs_container)
    LinearLayout inputsContainer;
    @BindView(R.id.ok_btn)
    Button okButton;
    @BindView(R.id.loading_container)
    ViewGroup loadingContainer;

    private final ServerRequest serverRequest;
    private final AlertDialog dialog;
    /**
     * Holds the input views in the order the inputs came, which is also the order in which
     * okClicked checks them.
     */
    private final List<CallInputView> callInputViewList = new ArrayList<>();

    public ConfirmDlg(ActivityCallback activityCallback, ru.velsalin.gpsmonitorNew.Error.NeedConfirm needConfirm,
                      ServerRequest serverRequest) {
        this.serverRequest = serverRequest;

        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        View mainView = activityCallback.getLayoutInflater().inflate(R.layout.dlg_confirm, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        // Not cancelable, so only the cancel button or a call to dismiss closes it.
        builder.setCancelable(false);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        headerLbl.setText(needConfirm.getMessage());
        // With no input list only the message is shown, and OK sends the request with its map
        // unchanged.
        if (needConfirm.getInputList() != null) {
            for (Input input : needConfirm.getInputList()) {
                if (input.getType() == Input.Type.CALL) {
                    CallInputView callInputView = new CallInputView(activityCallback, (CallInput) input);
                    callInputViewList.add(callInputView);
                    inputsContainer.addView(callInputView.getView());
                }
            }
        }
    }

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        // Each value goes into the map as soon as its field passes. A required field left empty
        // stops the loop after the earlier values are already written; they are overwritten on the
        // next OK.
        for (CallInputView callInputView : callInputViewList) {
            String value = callInputView.getCodeField().getText().toString().trim();
            if (callInputView.getInput().isRequired() && TextUtils.isEmpty(value)) {
                // The error shows on the empty field itself, and nothing is sent.
                callInputView.getCodeField().setError(container.getContext().getString(R.string.empty_field_error));
                return;
            }
            // An optional field left blank is still put, as an empty string.
            serverRequest.getMap().put(callInputView.getInput().getName(), value);
        }
        // Loading starts before the request runs, and it disables OK against a second tap.
        startLoading();
        serverRequest.execute(null, null);
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void startLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        okButton.setEnabled(false);
        inputsContainer.setEnabled(false);
    }

    public void stopLoading() {
        loadingContainer.setVisibility(View.GONE);
        okButton.setEnabled(true);
        inputsContainer.setEnabled(true);
    }
}
