/*
 * Runs the home screen: a horizontal strip of main items, a map fed with their devices, an options
 * menu with SOS and confirm actions, and routing from an action chooser to the screens that add
 * groups, devices or contacts. onCreate injects the presenter and gives it the fragment arguments,
 * and onCreateView then wires the toolbar, device info container and list adapter. The presenter
 * pushes results into showData or showEmptyError. The adapter's mode (VIEW or DELETE) is state
 * shared by menu preparation, the OK action and back handling.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.services.SendAlarmService;
import ru.velsalin.gpsmonitorNew.presenter.HomePresenter;
import ru.velsalin.gpsmonitorNew.presenter.MapPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Action;
import ru.velsalin.gpsmonitorNew.presenter.vo.Alarm;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceListType;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceOperation;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupOperation;
import ru.velsalin.gpsmonitorNew.presenter.vo.MainItem;
import ru.velsalin.gpsmonitorNew.view.ChooseActionActivity;
import ru.velsalin.gpsmonitorNew.view.MainActivity;
import ru.velsalin.gpsmonitorNew.view.adapters.MainItemListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.IWithUpdatableMenu;
import ru.velsalin.gpsmonitorNew.view.dialogs.AddMainItemDlg;
import ru.velsalin.gpsmonitorNew.view.dialogs.RequestPermissionDlg;
import ru.velsalin.gpsmonitorNew.view.interfaces.HomePage;

public class HomeFragment extends BaseFragmentWithMap implements HomePage, IWithUpdatableMenu {
    @BindView(R.id.list)
    RecyclerView listView;

    @Inject HomePresenter presenter;

    /**
     * Created only in onCreateView; onPrepareOptionsMenu and handleBackPressed dereference it, so
     * they rely on the view having been created first.
     */
    MainItemListAdapter mainItemListAdapter;

    /**
     * The bundle reaches presenter.onCreate, and presenter.getArgFromProfileSetup is what later
     * decides whether showData and showEmptyError open the add dialog.
     */
    public static Fragment newInstance(boolean fromProfileSetup) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("from_profile_setup", fromProfileSetup);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An existing viewComponent is reused, so the component is built at most once per
        // instance; the module receives this fragment and activityCallback.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder().viewDynamicModule(
                    new ViewDynamicModule(this, activityCallback)).build();
        }
        viewComponent.inject(this);

        // Must follow inject, because presenter stays null until the component fills it.
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyLog.i(getLogTag(), "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // The toolbar is initialised with the callback before the activity installs it and sets
        // the title.
        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.app_name);

        // The container starts hidden; onDeviceContainerShown and onDeviceContainerHidden swap its
        // visibility against the item list.
        deviceInfoContainer.init(activityCallback, presenter, this);
        deviceInfoContainer.hide();
        setHasOptionsMenu(true);

        LinearLayoutManager llmDeviceList = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        listView.setLayoutManager(llmDeviceList);
        // The divider takes the layout manager's horizontal orientation, so it draws vertical
        // separators between neighbouring items.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listView.getContext(),
                llmDeviceList.getOrientation());
        listView.addItemDecoration(dividerItemDecoration);

        mainItemListAdapter = new MainItemListAdapter(activityCallback, presenter, this);
        listView.setAdapter(mainItemListAdapter);

        // Called after the adapter is attached, so whatever init starts already has a list to
        // fill.
        init();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem sosItem = menu.findItem(R.id.action_sos);
        MenuItem okItem = menu.findItem(R.id.action_ok);

        // VIEW shows SOS and hides OK, DELETE does the reverse; any other mode leaves both items
        // as the menu resource inflated them.
        if (mainItemListAdapter.getCurrentMode() == MainItemListAdapter.Mode.VIEW) {
            sosItem.setVisible(true);
            okItem.setVisible(false);
        } else if (mainItemListAdapter.getCurrentMode() == MainItemListAdapter.Mode.DELETE) {
            sosItem.setVisible(false);
            okItem.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_sos:
                // SOS does not go through the presenter: it starts SendAlarmService with Alarm.SOS
                // under the "alarm" extra and consumes the click.
                Intent sendAlarmIntent = new Intent(getContext(), SendAlarmService.class);
                sendAlarmIntent.putExtra("alarm", Alarm.SOS);
                getContext().startService(sendAlarmIntent);
                return true;
            case R.id.action_ok:
                // OK only switches the adapter back to VIEW; this is how delete mode is left from
                // the toolbar.
                mainItemListAdapter.setCurrentMode(MainItemListAdapter.Mode.VIEW);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected boolean showEmptyError() {
        // An empty result goes through the normal data preparation instead of a separate error
        // view; a new user's empty home still offers the add dialog.
        prepareShowData();
        if (presenter.getArgFromProfileSetup()) new AddMainItemDlg(activityCallback, presenter).show();
        return true;
    }

    public void showRequestPermissionsDlg(Device device) {
        // The cast requires activityCallback to be a MainActivity, otherwise a ClassCastException
        // is thrown.
        RequestPermissionDlg dlg = new RequestPermissionDlg(
                (MainActivity) activityCallback, presenter, device);
        dlg.show();
    }

    @Override
    public void showData(List<MainItem> mainItemList) {
        prepareShowData();
        mainItemListAdapter.setList(mainItemList);

        // Only items that carry a device go to the map, so three items of which one has no device
        // yield a list of two.
        List<Device> deviceList = new ArrayList<>();
        for (MainItem mainItem : mainItemList) {
            if (mainItem.getDevice() != null)
                deviceList.add(mainItem.getDevice());
        }

        // With no map wrapper yet, this call updates only the strip, not the map.
        if (mapWrapper != null)
            mapWrapper.setDeviceList(deviceList);

        // The dialog opens on every showData call while the presenter reports the profile-setup
        // flag, not just the first.
        if (presenter.getArgFromProfileSetup()) {
            AddMainItemDlg dlg = new AddMainItemDlg(activityCallback, presenter);
            dlg.show();
        }
    }

    @Override
    public boolean handleBackPressed() {
        // In DELETE mode back returns the list to VIEW and consumes the event; otherwise the base
        // class decides.
        if (mainItemListAdapter.getCurrentMode() == MainItemListAdapter.Mode.DELETE) {
            mainItemListAdapter.setCurrentMode(MainItemListAdapter.Mode.VIEW);
            return true;
        } else {
            return super.handleBackPressed();
        }
    }

    @Override
    public void goToAddMainItem() {
        // Passing this fragment routes the chooser's result to onActivityResult below.
        ChooseActionActivity.startForResult(getContext(), this);
    }

    @Override
    public ViewGroup getContainer() {
        return mapContainer;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void updateViewAfterDrag() {
        // Installs a fresh horizontal layout manager with the same settings as onCreateView;
        // adapter and divider stay attached.
        LinearLayoutManager llmDeviceList = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        listView.setLayoutManager(llmDeviceList);
    }

    @Override
    public void onDeviceContainerShown() {
        // Unlike onDeviceContainerHidden, this does not call super.
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onDeviceContainerHidden() {
        super.onDeviceContainerHidden();
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isNeedToHideFully() {
        return true;
    }

    @Override
    public void updateMenu() {
        activityCallback.updateMenu();
    }

    @Override
    protected MapPresenter getMapPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_CHOOSE_ACTION with RESULT_OK is handled. Cancelled or other results do
        // nothing here.
        if (requestCode == Const.REQUEST_CHOOSE_ACTION && resultCode == Activity.RESULT_OK) {
            // Reads the Action the chooser returned under "selected_action_result".
            Action action = (Action) data.getSerializableExtra("selected_action_result");
            // Each handled action pushes exactly one fragment; an Action constant not listed here
            // does nothing.
            switch (action) {
                case CREATE_NEW_GROUP:
                    activityCallback.pushFragment(CreateGroupFragment.newInstance());
                    break;
                case CONNECT_PRIVATE_GROUP:
                    activityCallback.pushFragment(ConnectGroupWithCodeFragment.newInstance());
                    break;
                case CONNECT_PUBLIC_GROUP:
                    activityCallback.pushFragment(SearchGroupFragment.newInstance(GroupOperation.CONNECT));
                    break;
                case ATTACH_GROUP_TO_MAIN_SCREEN:
                    activityCallback.pushFragment(GroupListFragment.newInstance(GroupOperation.ATTACH_TO_MAIN));
                    break;
                case ATTACH_DEVICE_TO_MAIN_SCREEN:
                    activityCallback.pushFragment(DeviceListFragment.newInstance(DeviceListType.MONITORED,
                            DeviceOperation.ATTACH_TO_MAIN));
                    break;
                case ADD_MONITORED_DEVICE:
                    activityCallback.pushFragment(LocalContactListFragment.newInstance());
                    break;
            }
        }
    }
}
