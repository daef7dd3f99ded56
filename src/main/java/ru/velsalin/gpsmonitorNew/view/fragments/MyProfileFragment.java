/*
 * Shows and edits the user's own device profile (avatar, name, phone and phone-confirmation
 * state). Loading and saving go through an injected MyProfilePresenter, which calls back into
 * showData. onCreate injects the presenter before calling presenter.onCreate, and onCreateView
 * binds the views before presenter.loadData, so showData always writes to bound views. An avatar
 * change goes out to PrepareImageActivity and comes back in onActivityResult, where the cropped
 * file is uploaded. Phone editing first checks READ_PHONE_STATE and CALL_PHONE, and may pass
 * through a rationale dialog and a permission request before the phone dialog opens.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.model.Prefs;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;
import ru.velsalin.gpsmonitorNew.presenter.MyProfilePresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceStatus;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.view.PrepareImageActivity;
import ru.velsalin.gpsmonitorNew.view.custom.FileUploadedListener;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;
import ru.velsalin.gpsmonitorNew.view.dialogs.PassPhoneDlg;
import ru.velsalin.gpsmonitorNew.view.dialogs.PassStringDlg;
import ru.velsalin.gpsmonitorNew.view.dialogs.PhonePermissionsRationaleDlg;
import ru.velsalin.gpsmonitorNew.view.interfaces.MyProfilePage;

public class MyProfileFragment extends BaseFragment implements MyProfilePage {

    /**
     * isPhonePermissionsGranted needs every entry granted, and requestPhonePermissions requests
     * this same array.
     */
    String[] phonePermissionsList = new String[] {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
    };

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.image_container)
    UploadableImageContainer imageContainer;
    @BindView(R.id.name_container)
    ViewGroup nameContainer;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.phone_container)
    ViewGroup phoneContainer;
    @BindView(R.id.phone_view)
    TextView phoneView;
    @BindView(R.id.confirm_phone_container)
    ViewGroup confirmPhoneContainer;

    @Inject
    MyProfilePresenter presenter;

    /**
     * Handed to presenter.uploadImage in onActivityResult; it passes the uploaded file's temp link
     * to the presenter as the new device image.
     */
    private FileUploadedListener imageUploadedListener = uploadedFile ->
            presenter.setMyDeviceImg(uploadedFile.getTempLink());

    @OnClick(R.id.image_container)
    public void avatarClicked() {
        // The cropped result is handled in onActivityResult.
        PrepareImageActivity.startForResult(this.getContext(), this);
    }

    @OnClick(R.id.confirm_phone)
    public void confirmPhoneClicked() {
        presenter.confirmMyPhone();
    }

    @OnClick(R.id.name_view)
    public void nameClicked() {
        String fieldName = getContext().getResources().getString(R.string.device_name);
        // Stays null while the presenter holds no device, and null is then what the dialog
        // receives as the current name.
        String currentName = null;

        if (presenter.getDevice() != null) {
            currentName = presenter.getDevice().getName();
        }

        PassStringDlg dlg =
                new PassStringDlg(activityCallback, fieldName, currentName, (status, name) -> {
                    // A cancelled dialog or an empty name saves nothing; a non-empty name is
                    // passed on as entered, with no trimming.
                    if (status == PassStringDlg.ResultStatus.OK) {
                        if (!TextUtils.isEmpty(name)) {
                            presenter.saveMyDeviceName(name);
                        }
                    }
                });
        dlg.show();
    }

    @OnClick(R.id.phone_view)
    public void phoneClicked() {
        // One missing permission is enough to take the rationale-or-request path instead of
        // opening the dialog directly.
        if (!isPhonePermissionsGranted()) {
            handlePhonePermissionsDenied();
        } else {
            showPassPhoneDlg();
        }
    }

    @OnClick(R.id.movies)
    public void moviesClicked() {
        activityCallback.pushFragment(DeviceInfoFragment.newInstance(presenter.getDevice(),true));
    }

    private boolean isPhonePermissionsGranted() {
        // Every permission is checked without stopping early; a single denial makes the result
        // false.
        boolean result = true;

        for (String permission : phonePermissionsList) {
            if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }

        return result;
    }

    private void handlePhonePermissionsDenied() {
        // In the rationale dialog, OK leads to the permission request and any other status opens
        // the phone dialog without requesting.
        if (shouldShowPhonePermissionsRationale()) {
            PhonePermissionsRationaleDlg rationaleDlg = new PhonePermissionsRationaleDlg(
                    activityCallback, status -> {
                if (status == PhonePermissionsRationaleDlg.ResultStatus.OK) {
                    requestPhonePermissions();
                } else {
                    showPassPhoneDlg();
                }
            });
            rationaleDlg.show();
        } else{
            requestPhonePermissions();
        }
    }

    private boolean shouldShowPhonePermissionsRationale() {
        // Until a request has been recorded in Prefs, the rationale is always shown, because
        // shouldShowRequestPermissionRationale returns false for permissions that were never asked
        // for.
        if (!Prefs.isPhonePermissionsRequestShown(getContext())) {
            return true;
        } else {
            boolean result = false;

            // After the first request, the rationale shows if the system reports it for at least
            // one of the two permissions.
            for (String permission : phonePermissionsList) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    result = true;
                }
            }

            return result;
        }
    }

    private void requestPhonePermissions() {
        // Recording this before the request makes later calls rely on the system rationale check
        // rather than always showing the rationale dialog.
        Prefs.setPhonePermissionsRequestShown(getContext());
        // PHONE_PERMISSIONS_REQUEST must match the check in onRequestPermissionsResult.
        requestPermissions(phonePermissionsList, Const.PHONE_PERMISSIONS_REQUEST);
    }

    private void showPassPhoneDlg() {
        // No current phone is passed in, unlike the name dialog; only OK with a non-empty phone
        // saves it.
        PassPhoneDlg dlg = new PassPhoneDlg(activityCallback, getContext().getResources().getString(R.string.device_phone), (status, phone) -> {
            if (status == PassPhoneDlg.ResultStatus.OK) {
                if (!TextUtils.isEmpty(phone)) {
                    presenter.saveMyDevicePhone(phone);
                }
            }
        });
        dlg.show();
    }

    public MyProfileFragment() { }

    public static MyProfileFragment newInstance() {
        MyProfileFragment fragment = new MyProfileFragment();
        // An empty Bundle, so getArguments returns a Bundle rather than null when handed to
        // presenter.onCreate.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An existing viewComponent is reused; otherwise one is built whose module gets this
        // fragment and activityCallback. Injection must come before presenter.onCreate, since the
        // presenter field is null until then.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder().viewDynamicModule(new ViewDynamicModule(this, activityCallback)).build();
        }
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        // Binding must precede the init calls on imageContainer and toolbar, and loadData runs
        // last because it can lead to showData, which writes to these views.
        ButterKnife.bind(this, view);
        imageContainer.init();
        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.my_profile);
        setHasOptionsMenu(true);
        presenter.loadData();
        return view;
    }

    @Override
    public void showData(Device device) {
        prepareShowData();

        // Example: a device with an empty phone and no CONFIRMED status hides the phone row but
        // shows the confirm row.
        String imgLink = device.getMainImageLink(ImgSize.BIG);
        imageContainer.setImageLink(imgLink);
        nameView.setText(device.getName());

        if (!TextUtils.isEmpty(device.getPhone())) {
            phoneContainer.setVisibility(View.VISIBLE);
            phoneView.setText(device.getPhone());
        } else {
            phoneContainer.setVisibility(View.GONE);
        }

        // The confirm row stays visible until the device's status list contains CONFIRMED.
        if(device.getStatusList().contains(DeviceStatus.CONFIRMED)) {
            confirmPhoneContainer.setVisibility(View.GONE);
        } else {
            confirmPhoneContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.my_profile, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_to_settings) {
            activityCallback.pushFragment(SettingGroupListFragment.newInstance(true, null));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ViewGroup getContainer() { return container; }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i(getLogTag(), "onActivityResult()");
        // Only a successful result with REQUEST_CROP_IMAGE triggers an upload. If there is no
        // cropped file, nothing is sent.
        if (resultCode == Activity.RESULT_OK) {
            // request code used by PrepareImageActivity.startForResult
            if (requestCode == Const.REQUEST_CROP_IMAGE) {

                File croppedImageFile = StorageHelper.getCroppedImageFile(getContext());
                if (croppedImageFile != null) {
                    presenter.uploadImage(croppedImageFile, imageContainer, imageUploadedListener);
                }
            }
        } else{
            MyLog.i(getLogTag(), "resultCode: " + resultCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyLog.i(getLogTag(), "onRequestPermissionsResult");
        // The phone dialog opens whatever grantResults hold.
        if (requestCode == Const.PHONE_PERMISSIONS_REQUEST) {
            showPassPhoneDlg();
        }
    }
}
