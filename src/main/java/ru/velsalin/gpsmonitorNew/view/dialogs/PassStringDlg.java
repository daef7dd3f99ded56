/*
 * Prompts for a text value for a named item, prefilled with a given value, and returns the entered
 * text or a cancel through IDialogFinishedListener. The constructor inflates dlg_pass_string and
 * binds views with ButterKnife. It installs a watcher that keeps OK enabled only for non-empty
 * text, then sets the hint, text and cursor. OK and Cancel each dismiss the dialog before calling
 * the listener.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

public class PassStringDlg {
    public enum ResultStatus {
        OK,
        CANCELED
    }

    public interface IDialogFinishedListener {
        /**
         * text is the non-empty field content with OK and null with CANCELED.
         */
        void onFinished(ResultStatus status, @Nullable String text);
    }

    private AlertDialog dialog;
    private String name;
    private IDialogFinishedListener dialogFinishedListener;
    private Context context;

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.text_field)
    EditText textField;
    @BindView(R.id.ok_btn)
    Button okBtn;

    public PassStringDlg(@NonNull final ActivityCallback activityCallback,
                         String name,
                         String value,
                         @NonNull IDialogFinishedListener dialogFinishedListener) {
        context = activityCallback.getContext();
        this.name = name;
        this.dialogFinishedListener = dialogFinishedListener;
        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        View mainView = activityCallback.getLayoutInflater().inflate(R.layout.dlg_pass_string, null);
        // Must run before titleView, textField or okBtn are used below, and it also wires the OK
        // and Cancel clicks.
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        // Left cancelable, so a back press or outside touch closes the dialog without any listener
        // call.
        dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The title shows name as given, while the hint and the empty-field toast use the
        // formatted prompt.
        titleView.setText(name);
        textField.setVisibility(View.VISIBLE);
        // Installed before setText(value) below, so the initial value already sets OK's state: ""
        // disables it and "abc" enables it.
        textField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = textField.getText().toString();
                if (TextUtils.isEmpty(text)) okBtn.setEnabled(false);
                else okBtn.setEnabled(true);
            }
        });
        // Done hides the soft keyboard and consumes the action; other actions return false for
        // default handling.
        textField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        textField.setHint(context.getResources().getString(R.string.pass_string_formatted, name));
        // value must be non-null because value.length() runs next; setSelection puts the cursor
        // after it, e.g. "abc" gives position 3.
        textField.setText(value);
        textField.setSelection(value.length());
    }

    public void show() {
        dialog.show();
    }

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        // Empty text shows a toast and keeps the dialog open; toString never returns null, so
        // String.isEmpty is enough here.
        String text = textField.getText().toString();

        if (text.isEmpty()) {
            Toast.makeText(context, context.getResources().getString(R.string.pass_string_formatted, name),
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The dialog is dismissed before the callback, so whatever the listener opens next is
            // not covered by it.
            dialog.dismiss();
            dialogFinishedListener.onFinished(ResultStatus.OK, text);
        }
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        // Cancel reports CANCELED with null text regardless of what was typed.
        dialog.dismiss();
        dialogFinishedListener.onFinished(ResultStatus.CANCELED, null);
    }

    /**
     * Returns the runtime class's simple name for logging.
     */
    public String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
