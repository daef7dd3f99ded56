/*
 * Lets the user enter the name, phone number and avatar for their own device and save them through
 * an injected SetMyDeviceInfoPresenter. After injection in onCreate, onCreateView binds the views,
 * sets up the toolbar and menu, loads data and attaches edit listeners. showData fills the fields
 * from a Device and, when no phone is stored, offers numbers read from the phone. Each edit
 * invalidates the menu, so OK is enabled only while checkInputs passes, and pressing OK sends the
 * values to the presenter. A cropped avatar returned from PrepareImageActivity is uploaded by the
 * presenter.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.PhoneNumber;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.SetMyDeviceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.view.PrepareImageActivity;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;
import ru.velsalin.gpsmonitorNew.view.dialogs.ChoosePhoneNumberDlg;
import ru.velsalin.gpsmonitorNew.view.interfaces.SetDeviceInfoPage;

public class SetMyDeviceInfoFragment extends BaseFragment implements SetDeviceInfoPage {
    @Inject
    SetMyDeviceInfoPresenter presenter;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.image_container)
    UploadableImageContainer imageContainer;
    @BindView(R.id.name_field)
    EditText nameField;
    @BindView(R.id.phone_field)
    EditText phoneField;

    /**
     * Both text fields share this watcher. After any edit it invalidates the options menu, so
     * onPrepareOptionsMenu re-runs checkInputs and the OK item tracks the current input.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            getActivity().invalidateOptionsMenu();
        }
    };

    @OnClick(R.id.avatar)
    public void avatarClicked() {
        // The result arrives in onActivityResult with REQUEST_CROP_IMAGE.
        PrepareImageActivity.startForResult(getContext(), this);
    }

    public static SetMyDeviceInfoFragment newInstance() {
        SetMyDeviceInfoFragment instance = new SetMyDeviceInfoFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Stores the device under the "about_app" key; the presenter receives these arguments in
     * onCreate.
     */
    public static SetMyDeviceInfoFragment newInstance(Device myDevice) {
        SetMyDeviceInfoFragment instance = new SetMyDeviceInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("about_app", myDevice);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_set_my_device_info, container, false);
        ButterKnife.bind(this, v);

        // Initialised before loadData so the container is ready if the presenter sets an image
        // link in showData.
        imageContainer.init();

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.pass_info);
        setHasOptionsMenu(true);

        presenter.loadData();

        nameField.addTextChangedListener(textWatcher);
        phoneField.addTextChangedListener(textWatcher);

        // On the Done key the soft keyboard is hidden and returning true consumes the action. Any
        // other action returns false and keeps its default handling.
        phoneField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                return true;
            } else {
                return false;
            }
        });

        return v;
    }

    @Override
    public void showData(Device myDevice) {
        prepareShowData();

        // Empty values from the device leave the current field contents unchanged instead of
        // clearing them.
        if(!TextUtils.isEmpty(myDevice.getName())){
            nameField.setText(myDevice.getName());
        }
        if(!TextUtils.isEmpty(myDevice.getMainImageLink(ImgSize.BIG))){
            imageContainer.setImageLink(myDevice.getMainImageLink(ImgSize.BIG));
        }
        String phone = myDevice.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            phoneField.setText(myDevice.getPhone());
            // Puts the cursor after the last character so typing continues at the end.
            phoneField.setSelection(phoneField.getText().length());
        } else {
            // When no phone is stored, the device's own numbers are offered. Several numbers open
            // a chooser, a single number is filled in directly, and none leaves the field empty.
            // Numbers shorter than two characters are skipped in both cases.
            List<String> numbers = PhoneNumber.getNumberList(getContext());
            if (numbers.size() > 1) {
                ChoosePhoneNumberDlg dlg = new ChoosePhoneNumberDlg(activityCallback, numbers, (status, result) -> {
                    if (status == ChoosePhoneNumberDlg.ResultStatus.OK && result.length() >= 2) {
                        phoneField.setText(result);
                        phoneField.setSelection(phoneField.getText().length());
                    }
                });
                dlg.show();
            } else if (numbers.size() == 1) {
                String number = numbers.get(0);
                if (number.length() >= 2) {
                    phoneField.setText(numbers.get(0));
                    phoneField.setSelection(phoneField.getText().length());
                }
            }
        }
        // Refreshes the OK item, since the setText calls above may have made the inputs valid.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.set_device_base_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem okItem = menu.findItem(R.id.action_ok);
        // For example, the name "Home" with an empty phone gives false and disables OK; once both
        // fields have text, OK is enabled.
        boolean inputsOk = checkInputs();
        if(inputsOk){
            okItem.setEnabled(true);
        }else{
            okItem.setEnabled(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base result is ignored. This method answers for action_ok itself and defers to the
        // base again for other items.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_ok:
                // Inputs are checked again before saving, so presenter.save only gets a non-empty
                // name and phone. The item is reported as handled either way.
                boolean ok = checkInputs();
                if(ok){
                    String name = nameField.getText().toString();
                    String imageLink = imageContainer.getCurrentUploadedImageLink();
                    String phone = phoneField.getText().toString();
                    presenter.save(name, imageLink, phone);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Проверка правильности ввода
     */
    private boolean checkInputs() {
        // TextUtils.isEmpty only tests for null or zero length, so a name or phone made only of
        // spaces counts as filled in.
        String name = nameField.getText().toString();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String phone = phoneField.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with the crop request code leads to an upload. A successful
        // result with another code is ignored, and any other result code is just logged.
        if (resultCode == Activity.RESULT_OK) {
            // request code of the image cropping screen
            if (requestCode == Const.REQUEST_CROP_IMAGE) {
                File croppedImageFile = StorageHelper.getCroppedImageFile(getContext());
                // A null file from StorageHelper means there is nothing to upload. Otherwise the
                // presenter gets the file, the image container and null.
                if (croppedImageFile != null) {
                    presenter.uploadImage(croppedImageFile, imageContainer, null);
                }
            }
        } else {
            MyLog.i(getLogTag(), "resultCode: " + resultCode);
        }
    }
}
