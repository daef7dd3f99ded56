/*
 * A dialog offering four ways to add an item to the main screen. The constructor inflates
 * dlg_add_main_item, binds the four click handlers to it, and builds a cancelable AlertDialog with
 * a transparent window. Three handlers dismiss the dialog and push a fragment through
 * activityCallback. The fourth opens a second dialog that offers entry by code or a search. show
 * and dismiss log an error instead of throwing when dialog is null.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceListType;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceOperation;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupOperation;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.ConnectGroupWithCodeFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.CreateGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SearchGroupFragment;

public class AddMainItemDlg {
    private Context context;
    private ActivityCallback activityCallback;
    private Presenter presenter;

    private AlertDialog dialog;

    /**
     * Dismissing first keeps this dialog from staying over the fragment that is pushed next.
     */
    @OnClick(R.id.create_new_group_btn)
    public void createGroupClicked() {
        dialog.dismiss();

        activityCallback.pushFragment(CreateGroupFragment.newInstance());
    }

    @OnClick(R.id.connect_existing_group_btn)
    public void connectGroupClicked() {
        dialog.dismiss();

        // Unlike the other handlers, this one opens a second dialog instead of pushing a fragment.
        showConnectGroupDlg();
    }

    @OnClick(R.id.add_connected_group)
    public void addConnectedGroupClicked() {
        dialog.dismiss();

        // ATTACH_TO_MAIN tells the group list to attach the chosen group to the main screen.
        activityCallback.pushFragment(GroupListFragment.newInstance(GroupOperation.ATTACH_TO_MAIN));    // Список подключенных групп
    }

    @OnClick(R.id.add_monitored_device)
    public void addMonitoredDeviceClicked() {
        dialog.dismiss();

        // The device list shows MONITORED devices, and the choice is attached to the main screen.
        activityCallback.pushFragment(DeviceListFragment.newInstance(DeviceListType.MONITORED, DeviceOperation.ATTACH_TO_MAIN));    // Список подключенных устройств
    }

    public AddMainItemDlg(ActivityCallback activityCallback, Presenter presenter) {
        this.activityCallback = activityCallback;
        this.presenter = presenter;

        context = activityCallback.getContext();

        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();

        View mainView = activityCallback.getLayoutInflater().inflate(R.layout.dlg_add_main_item, null);
        // Binding attaches the click handlers here. dialog is only assigned below, but the
        // handlers cannot fire before show, so dialog is set by then.
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);

        dialog = builder.create();

        dialog.setCancelable(true);

        // getWindow can return null, hence the check. A transparent window leaves only the
        // inflated layout's own background visible.
        if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Builds and shows a new dialog on each call. The positive button opens code entry, and the
     * negative button opens a group search with GroupOperation.CONNECT. The lambda parameter named
     * dialog hides the field of the same name.
     */
    public void showConnectGroupDlg() {
        final AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();

        builder.setTitle(R.string.connect_group);

        // Кнопка Ввести код
        builder.setPositiveButton(R.string.connect_group_with_code, (dialog, which) -> {
            if (activityCallback != null)
                activityCallback.pushFragment(ConnectGroupWithCodeFragment.newInstance());    // Добавить группу, ввести код
        });

        // Кнопка Поиск группы
        builder.setNegativeButton(R.string.search_group, (dialog, which) -> {
            if (activityCallback != null)
                activityCallback.pushFragment(SearchGroupFragment.newInstance(GroupOperation.CONNECT));    // Выбрать группу в списке
        });

        final AlertDialog dialog = builder.create();

        if(dialog.getWindow() != null) {
            // The window gets the rounded background drawable instead of a transparent one.
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.full_rounded_bg));
        }

        dialog.show();
    }

    public void show() {
        if(dialog != null) {
            dialog.show();
        } else
            MyLog.e(getLogTag(), "show() dialog is null");
    }

    public void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
        } else
            MyLog.e(getLogTag(), "dismiss() dialog is null");
    }

    /**
     * The tag is the runtime class's simple name, so a subclass logs under its own name.
     */
    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
