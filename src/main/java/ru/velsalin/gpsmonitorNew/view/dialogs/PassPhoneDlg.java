/*
 * Asks the user for a phone number for a named item and returns it, or a cancel, through
 * IDialogFinishedListener. The constructor inflates dlg_pass_phone and binds views with
 * ButterKnife. It wires a list adapter that copies a tapped number into the field and prefills
 * from PhoneNumber.getNumberList: a picker list for several numbers, or a direct fill for exactly
 * one. A text watcher keeps OK disabled while the field is empty. OK and Cancel both dismiss
 * before calling the listener.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.List;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.PhoneNumber;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.PhoneNumberListAdapter;

public class PassPhoneDlg {
    /**
     * Tells the listener whether the user confirmed a number or backed out.
     */
    public enum ResultStatus {
        OK,
        CANCELED
    }

    public interface IDialogFinishedListener {
        /**
         * phone is the non-empty field text with OK and null with CANCELED.
         */
        void onFinished(ResultStatus status, @Nullable String phone);
    }

    private AlertDialog dialog;
    private IDialogFinishedListener dialogFinishedListener;
    private String name;
    private Context context;

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.phone_field)
    EditText phoneField;
    @BindView(R.id.choose_phone_from_list_label)
    TextView choosePhoneFromListLabel;
    @BindView(R.id.phone_number_list)
    RecyclerView phoneNumberListView;
    @BindView(R.id.ok_btn)
    Button okBtn;

    private PhoneNumberListAdapter phoneNumberListAdapter;

    public PassPhoneDlg(@NonNull final ActivityCallback activityCallback,
                        String name,
                        @NonNull IDialogFinishedListener dialogFinishedListener) {
        this.context = activityCallback.getContext();
        this.name = name;
        this.dialogFinishedListener = dialogFinishedListener;
        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        View mainView = activityCallback.getLayoutInflater().inflate(R.layout.dlg_pass_phone, null);
        // Binding must run before any bound field is used below; it fills titleView, phoneField,
        // the label, the list and okBtn, and hooks the OK and Cancel clicks.
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        // Left cancelable, so a back press or outside touch closes the dialog without calling
        // dialogFinishedListener.
        dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // init phone number list
        LinearLayoutManager llm = new LinearLayoutManager(context);
        phoneNumberListView.setLayoutManager(llm);
        phoneNumberListView.addItemDecoration(new DividerItemDecoration(context, llm.getOrientation()));
        // A tapped number replaces the field text with the cursor at its end; that setText also
        // fires the watcher, which enables OK.
        phoneNumberListAdapter = new PhoneNumberListAdapter((phoneNumber) -> {
            phoneField.setText(phoneNumber);
            phoneField.setSelection(phoneField.getText().length());
        });
        phoneNumberListView.setAdapter(phoneNumberListAdapter);

        // The title inserts name into the pass_string_formatted prompt, and the empty-field toast
        // in okClicked shows the same text.
        titleView.setText(context.getResources().getString(R.string.pass_string_formatted, name));
        phoneField.setVisibility(View.VISIBLE);
        // Only afterTextChanged acts. It runs on every change, including the programmatic setText
        // calls from the list and the single-number prefill.
        phoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = phoneField.getText().toString();
                MyLog.i(getLogTag(), name + ": " + phone);
                // An empty field disables OK and any other text enables it, e.g. typing one digit
                // into an empty field turns OK on.
                if (TextUtils.isEmpty(phone)) okBtn.setEnabled(false);
                else okBtn.setEnabled(true);
            }
        });
        // On the keyboard's Done action the keyboard is hidden and the event is consumed; any
        // other action returns false and gets default handling.
        phoneField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) textView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        // Chooses by count. With 2 or more numbers the list and label appear for picking. With
        // exactly 1 the number goes straight into the field and the picker stays hidden. With 0
        // the picker is hidden and the field is left empty; since the watcher has not run, OK
        // keeps the state the layout gives it.
        List<String> phoneNumberList = PhoneNumber.getNumberList(context);
        if (phoneNumberList.size() > 1) {
            phoneNumberListView.setVisibility(View.VISIBLE);
            choosePhoneFromListLabel.setVisibility(View.VISIBLE);
            phoneNumberListAdapter.setList(phoneNumberList);
        } else if (phoneNumberList.size() == 1) {
            phoneNumberListView.setVisibility(View.GONE);
            choosePhoneFromListLabel.setVisibility(View.GONE);
            phoneField.setText(phoneNumberList.get(0));
            phoneField.setSelection(phoneField.getText().length());
        } else {
            phoneNumberListView.setVisibility(View.GONE);
            choosePhoneFromListLabel.setVisibility(View.GONE);
        }
    }

    public void show() {
        dialog.show();
    }

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        // An empty field shows a toast with the prompt and keeps the dialog open. Otherwise the
        // dialog is dismissed first and OK is reported with the text, which toString never makes
        // null.
        String phone = phoneField.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, context.getResources().getString(R.string.pass_string_formatted, name),
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            dialog.dismiss();
            dialogFinishedListener.onFinished(ResultStatus.OK, phone);
        }
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        // Cancel always reports CANCELED with a null phone.
        dialog.dismiss();
        dialogFinishedListener.onFinished(ResultStatus.CANCELED, null);
    }

    /**
     * The tag is the runtime class's simple name; the text watcher logs under it.
     */
    public String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
