/*
 * Screen that edits a device's name and avatar. A factory puts the device id, and optionally the
 * device itself, into the arguments. onCreate injects the presenter and hands it those arguments.
 * onCreateView binds the views, prepares the image container and toolbar, and asks the presenter
 * to load, which answers through showData. Tapping the avatar opens the image preparation
 * activity; a successful crop comes back through onActivityResult and is uploaded into the image
 * container. OK sends the typed name and the uploaded image link to the presenter.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;
import ru.velsalin.gpsmonitorNew.presenter.EditDevicePresenter;
import ru.velsalin.gpsmonitorNew.presenter.InfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.view.PrepareImageActivity;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;
import ru.velsalin.gpsmonitorNew.view.interfaces.DeviceSettingsPage;

/**
 * The name and avatar of a monitored device, as the watcher calls it. The new values are saved with
 * the menu's OK.
 */
public class EditDeviceFragment extends BaseFragment implements DeviceSettingsPage {

    @BindView(R.id.toolbar) MyToolbar toolbar;
    @BindView(R.id.container) ViewGroup container;
    @BindView(R.id.image_container) UploadableImageContainer imageContainer;
    @BindView(R.id.name_field) EditText nameField;

    @Inject EditDevicePresenter presenter;

    /**
     * Dereferences device for its id, so a null device fails here.
     */
    public static EditDeviceFragment newInstance(Device device) {
        EditDeviceFragment fragment = new EditDeviceFragment();
        Bundle args = new Bundle();
        // The device is shown at once; its id is what the presenter saves under.
        args.putSerializable(InfoPresenter.ARG_INFO, device);
        args.putLong(EditDevicePresenter.ARG_DEVICE_ID, device.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id is stored here. Unlike the other factory, InfoPresenter.ARG_INFO is left out of
     * the arguments.
     */
    public static EditDeviceFragment newInstance(long deviceId) {
        EditDeviceFragment fragment = new EditDeviceFragment();
        Bundle args = new Bundle();
        args.putLong(EditDevicePresenter.ARG_DEVICE_ID, deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A component already held is reused. Only a missing one is built.
        if (viewComponent == null) viewComponent = DaggerViewComponent.builder()
                .viewDynamicModule(new ViewDynamicModule(this, activityCallback)).build();
        viewComponent.inject(this);
        // This must follow inject; before it, the presenter field is null.
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_device, container, false);
        ButterKnife.bind(this, view);
        // The image container is prepared right after binding, before the presenter can call
        // showData on it.
        imageContainer.init();

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.edit_device);
        // This flag is what makes the framework call onCreateOptionsMenu to show the OK action.
        setHasOptionsMenu(true);

        // Loading starts after all views are ready, because showData writes into nameField and
        // imageContainer.
        presenter.loadData();

        return view;
    }

    @Override
    protected View getContainer() {
        return container;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showData(Device device) {
        prepareShowData();
        nameField.setText(device.getName());
        // Shows the device's main image in the SMALL size.
        imageContainer.setImageLink(device.getMainImageLink(ImgSize.SMALL));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_device, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_ok) {
            // A new avatar is sent only when one was uploaded here.
            presenter.save(nameField.getText().toString(), imageContainer.getCurrentUploadedImageLink());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.image_container)
    public void avatarClicked() {
        // This fragment is passed as the result receiver, so the result comes back to
        // onActivityResult below.
        PrepareImageActivity.startForResult(getContext(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used by PrepareImageActivity.startForResult
        if (resultCode == Activity.RESULT_OK && requestCode == Const.REQUEST_CROP_IMAGE) {
            // A null file means no cropped image was found, and in that case nothing is uploaded.
            File file = StorageHelper.getCroppedImageFile(getContext());
            // The image container is passed along with the file; the third argument is left null.
            if (file != null) presenter.uploadImage(file, imageContainer, null);
        }
    }
}
