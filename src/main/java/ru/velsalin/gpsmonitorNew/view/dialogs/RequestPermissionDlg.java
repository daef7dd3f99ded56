/*
 * Lets the user pick which permissions to request for a device and sends that choice to the
 * presenter. The constructor inflates the layout, binds the title, avatar, name and four
 * permission checkboxes, and ticks the boxes for permissions the device already holds. On OK, the
 * ticked boxes become a list of Permission values. A Converter folds that list into one int, which
 * goes to Presenter.requestPermissions together with the device id and the dialog. Cancel only
 * dismisses.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.mappers.Converter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.view.MainActivity;

public class RequestPermissionDlg {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.device_avatar)
    CircleImageView deviceAvatarView;
    @BindView(R.id.device_name)
    TextView deviceNameView;
    @BindView(R.id.permission_location_cb)
    CheckBox locationCb;
    @BindView(R.id.permission_undeletable_cb)
    CheckBox undeletableCb;
    @BindView(R.id.permission_sms_cb)
    CheckBox smsCb;
    @BindView(R.id.permission_unlimited_cb)
    CheckBox unlimitedCb;

    private AlertDialog dialog;
    private Presenter presenter;
    private Device device;

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        dialog.dismiss();
    }

    /**
     * Does not dismiss the dialog itself; the dialog is handed to the presenter along with the
     * request.
     */
    @OnClick(R.id.ok_btn)
    public void okClicked() {
        // Boxes are read in the fixed order LOCATION, UNDELETABLE, SMS, UNLIMITED. With none
        // ticked, an empty list still reaches the converter and the request is still sent.
        List<Permission> selectedPermissions = new ArrayList<>();
        if (locationCb.isChecked()) {
            selectedPermissions.add(Permission.LOCATION);
        }
        if (undeletableCb.isChecked()) {
            selectedPermissions.add(Permission.UNDELETABLE);
        }
        if (smsCb.isChecked()) {
            selectedPermissions.add(Permission.SMS);
        }
        if (unlimitedCb.isChecked()) {
            selectedPermissions.add(Permission.UNLIMITED);
        }
        // The converter is given the full Permission.values() array, and getBitFields reduces the
        // selected list to the single int that the presenter takes.
        Converter<Permission> converter = new Converter<>(Permission.values());
        int permissionBitFields = converter.getBitFields(selectedPermissions);
        presenter.requestPermissions(device.getId(), permissionBitFields, dialog);
    }

    public RequestPermissionDlg(MainActivity activityCallback, Presenter presenter, Device device) {
        this.presenter = presenter;
        this.device = device;

        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        LayoutInflater inflater = activityCallback.getLayoutInflater();
        View mainView = inflater.inflate(R.layout.dlg_request_permissions, null);
        // Binding must come before the setText and setChecked calls below, because it assigns the
        // view fields they use.
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        dialog = builder.create();

        titleView.setText(R.string.choose_need_permissions);
        Glide.with(activityCallback).load(device.getMainImageLink(ImgSize.SMALL)).into(deviceAvatarView);

        String deviceName;
        // TextUtils.isEmpty treats null and "" alike, so the user's own name for the device is
        // shown only when it has text; otherwise the device's name is used.
        if (!TextUtils.isEmpty(device.getMyName())) {
            deviceName = device.getMyName();
        } else {
            deviceName = device.getName();
        }
        deviceNameView.setText(deviceName);

        // This loop only ticks boxes and never clears them, so a permission the device lacks
        // leaves its box in whatever state the layout gave it.
        for (Permission permission : device.getPermissions()) {
            switch (permission) {
                case LOCATION:
                    locationCb.setChecked(true);
                    break;
                case UNDELETABLE:
                    undeletableCb.setChecked(true);
                    break;
                case SMS:
                    smsCb.setChecked(true);
                    break;
                case UNLIMITED:
                    unlimitedCb.setChecked(true);
                    break;
            }
        }
    }

    public void show() {
        dialog.show();
    }

}
