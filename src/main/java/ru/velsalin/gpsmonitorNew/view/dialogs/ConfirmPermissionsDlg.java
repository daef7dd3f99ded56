/*
 * Shows a dialog in which the user reviews the permissions pushed for one device and sends back
 * the chosen set. The constructor inflates the layout, binds the views, builds the AlertDialog and
 * fills a RecyclerView adapter from the push data. The edit checkbox switches the adapter's
 * editing on or off. On OK, the checked permissions become an int bit field, which is passed with
 * the device id and the dialog to the supplied operation. okClicked never dismisses the dialog, so
 * closing it is left to that operation.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.mappers.Converter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.DevicePermissionListAdapter;

public class ConfirmPermissionsDlg {

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.permission_list)
    RecyclerView permissionListView;
    @BindView(R.id.edit_cb)
    CheckBox editCB;

    /**
     * Supplies the device id read on OK, plus the name for the title and the initial list used in
     * the constructor.
     */
    private ConfirmPermissionsPD pushData;
    private AlertDialog dialog;
    private ConfirmPermissionsOperation confirmPermissionsOperation;

    @SuppressWarnings("CanBeFinal")
    DevicePermissionListAdapter listAdapter;

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        List<Permission> permissionList = listAdapter.getCheckedPermissionList();
        // The converter is built over all Permission values, and getBitFields turns the checked
        // entries into the int passed as permissionBitField.
        Converter<Permission> converter = new Converter<>(Permission.values());
        confirmPermissionsOperation.confirm(pushData.getDeviceId(), converter.getBitFields(permissionList), dialog);
    }

    public ConfirmPermissionsDlg(ActivityCallback activityCallback, @NotNull ConfirmPermissionsPD pushData, ConfirmPermissionsOperation confirmPermissionsOperation) {
        this.confirmPermissionsOperation = confirmPermissionsOperation;
        this.pushData = pushData;

        Context context = activityCallback.getContext();
        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        View mainView = activityCallback.getLayoutInflater().inflate(R.layout.dlg_confirm_permissions, null);
        // Binding must come before the uses of titleView, permissionListView and editCB below,
        // since those fields are empty until then.
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        dialog = builder.create();
        // The window is checked for null before use; a transparent background leaves only the
        // inflated layout's own background visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleView.setText(context.getString(R.string.confirm_permissions_for_device_formatted, pushData.getDeviceName()));
        LinearLayoutManager llm = new LinearLayoutManager(context);
        permissionListView.setLayoutManager(llm);
        permissionListView.addItemDecoration(new DividerItemDecoration(context, llm.getOrientation()));
        listAdapter = new DevicePermissionListAdapter();
        permissionListView.setAdapter(listAdapter);
        // The list is set after the adapter is attached, so the first rows shown come straight
        // from the push data.
        listAdapter.setList(pushData.getPermissionList());
        // Editing starts in whatever state the adapter has by default; setEditingEnabled is called
        // only when the checkbox changes.
        editCB.setOnCheckedChangeListener((buttonView, isChecked) -> listAdapter.setEditingEnabled(isChecked));
    }

    public void show() {
        dialog.show();
    }

    public interface ConfirmPermissionsOperation {
        void confirm(long deviceId, int permissionBitField, AlertDialog dialog);
    }
}
