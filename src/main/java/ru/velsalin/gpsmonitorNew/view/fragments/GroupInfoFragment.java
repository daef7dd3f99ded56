/*
 * Shows one group on a map screen: its place, a horizontal list of its devices, and a menu whose
 * items depend on ownership, ban state, whether a device is open and the list mode. Factories
 * store either a group id or a serialized Group plus a flag asking to offer adding a place.
 * onCreate injects the presenter and passes it the arguments. The presenter then drives the view:
 * showData sets title and place and starts loadDevices, which leads to showLoadingDevices,
 * showDevices or showLoadingDevicesError. The adapter's VIEW/DELETE mode is shared state read by
 * the menu and the back button.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.presenter.GroupInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.MapPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.view.MainActivity;
import ru.velsalin.gpsmonitorNew.view.adapters.GroupDeviceListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.IWithUpdatableMenu;
import ru.velsalin.gpsmonitorNew.view.dialogs.RequestPermissionDlg;
import ru.velsalin.gpsmonitorNew.view.interfaces.GroupInfoPage;

public class GroupInfoFragment extends BaseFragmentWithMap implements GroupInfoPage, IWithUpdatableMenu {
  @BindView(R.id.container)
  ViewGroup container;
  @BindView(R.id.device_list)
  RecyclerView deviceListView;
  @BindView(R.id.device_list_container)
  ViewGroup deviceListContainer;
  /**
   * Built in onCreateView with the presenter; its current mode decides which menu items show and
   * what back does.
   */
  GroupDeviceListAdapter groupDeviceListAdapter;
  @BindView(R.id.device_list_loading)
  ProgressBar deviceListLoading;
  @BindView(R.id.device_list_loading_error)
  TextView deviceListLoadingError;
  @BindView(R.id.device_list_loading_more)
  ProgressBar deviceListLoadingMore;
  @Inject
  GroupInfoPresenter presenter;

  /**
   * Both factories must write the flag under the same key, "neenToShowAddPlaceDlg", spelled
   * exactly as here.
   */
  public static GroupInfoFragment newInstance(long groupId, boolean needToShowAddPlaceDlg) {
    GroupInfoFragment fragment = new GroupInfoFragment();
    Bundle args = new Bundle();
    args.putLong("groupId", groupId);
    args.putBoolean("neenToShowAddPlaceDlg", needToShowAddPlaceDlg);
    fragment.setArguments(args);
    return fragment;
  }

  public static GroupInfoFragment newInstance(Group group, boolean needToShowAddPlaceDlg) {
    GroupInfoFragment fragment = new GroupInfoFragment();
    Bundle args = new Bundle();
    args.putSerializable("about_app", group);
    args.putBoolean("neenToShowAddPlaceDlg", needToShowAddPlaceDlg);
    fragment.setArguments(args);
    return fragment;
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
    View view = inflater.inflate(R.layout.fragment_group_info, container, false);
    ButterKnife.bind(this, view);
    // toolbar and deviceInfoContainer are inherited fields bound by the superclass binding; the
    // device panel starts hidden until a device is opened.
    toolbar.init(activityCallback);
    deviceInfoContainer.init(activityCallback, presenter, this);
    deviceInfoContainer.hide();
    activityCallback.setupToolbar(toolbar);
    // The title stays empty until showData sets the group name.
    activityCallback.setTitle(null);

    setHasOptionsMenu(true);

    // Horizontal layout, so the divider is drawn between devices side by side.
    LinearLayoutManager llmDeviceList = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    deviceListView.setLayoutManager(llmDeviceList);
    DividerItemDecoration dividerItemDecoration =
            new DividerItemDecoration(deviceListView.getContext(), llmDeviceList.getOrientation());
    deviceListView.addItemDecoration(dividerItemDecoration);
    groupDeviceListAdapter = new GroupDeviceListAdapter(activityCallback, presenter, GroupDeviceListAdapter.ParentType.MAP, this);
    deviceListView.setAdapter(groupDeviceListAdapter);

    init();
    return view;
  }

  @Override
  public void showData(Group group) {
    prepareShowData();

    updateMenu();

    activityCallback.setTitle(group.getName());

    Place place = group.getPlace();

    // A group without a place leaves the map as is. If mapWrapper is null the place is skipped as
    // well, although the menu refresh and device loading still run.
    if (place != null) {
      List<Place> placeList = new ArrayList<>();
      placeList.add(place);
      if (mapWrapper != null) {
        mapWrapper.setPlaceList(placeList);
        mapWrapper.showPlace(place);
      }
    }
    activityCallback.invalidateOptionsMenu();

    // Devices are reloaded on every showData call, not just the first.
    presenter.loadDevices();

    // The add-place prompt appears only when the group has no place and the flag from the
    // arguments is set; choosing Add opens the place list bound to this group's id.
    if (group.getPlace() == null && presenter.isNeedToShowAddPlaceDlg()) {
      AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
      builder.setTitle(R.string.add_place_to_group_asking);
      builder.setMessage(R.string.add_place_to_group_rationale);
      builder.setPositiveButton(R.string.add, (dialog1, which) -> activityCallback.pushFragment(PlaceListFragment.newInstanceToAddToGroup(group.getId())));
      builder.setNegativeButton(R.string.dialog_cancel, null);
      AlertDialog dialog = builder.create();

      // getWindow() can be null, so the rounded background is applied only when a window exists.
      if (dialog.getWindow() != null) {
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
      }
      dialog.show();
    }
  }

  private void showRequestPermissionsDlg(Device device) {
    RequestPermissionDlg dlg = new RequestPermissionDlg((MainActivity) activityCallback, presenter, device);
    dlg.show();
  }

  /**
   * The list, spinner and error text form three exclusive states; each of these methods sets all
   * three.
   */
  @Override
  public void showLoadingDevices() {
    deviceListView.setVisibility(View.GONE);
    deviceListLoading.setVisibility(View.VISIBLE);
    deviceListLoadingError.setVisibility(View.GONE);
  }

  @Override
  public void showLoadingDevicesError(Throwable e) {
    deviceListView.setVisibility(View.GONE);
    deviceListLoading.setVisibility(View.GONE);
    deviceListLoadingError.setVisibility(View.VISIBLE);
    // Error.getMessage turns the throwable into user-facing text.
    deviceListLoadingError.setText(ru.velsalin.gpsmonitorNew.Error.getMessage(getContext(), e));
  }

  @Override
  public void showDevices(List<Device> deviceList) {
    deviceListView.setVisibility(View.VISIBLE);
    groupDeviceListAdapter.setList(deviceList);
    deviceListLoading.setVisibility(View.GONE);
    deviceListLoadingError.setVisibility(View.GONE);

    // Without a map the devices appear only in the list.
    if (mapWrapper != null) {
      mapWrapper.setDeviceList(deviceList);
      mapWrapper.showDeviceList(deviceList);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.group, menu);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    MenuItem editItem = menu.findItem(R.id.action_edit);
    MenuItem dialogItem = menu.findItem(R.id.action_dialog);
    MenuItem okItem = menu.findItem(R.id.action_ok);
    MenuItem showOnMainScreenItem = menu.findItem(R.id.action_show_on_main_screen);
    MenuItem toSettingsItem = menu.findItem(R.id.action_to_settings);
    MenuItem addPlaceItem = menu.findItem(R.id.action_add_place);
    MenuItem exitItem = menu.findItem(R.id.action_exit);

    // Example in VIEW mode: own group, no place, no device open, not banned, not yet on the main
    // screen gives edit, add place, dialog, show on main screen, settings and exit visible and OK
    // hidden. DELETE mode shows only OK. Any other mode leaves visibility unchanged.
    if (groupDeviceListAdapter.getCurrentMode() == GroupDeviceListAdapter.Mode.VIEW) {
      if (presenter.getGroup() != null) {
        // While a single device is open, every group action is hidden.
        if (deviceShowing) {
          editItem.setVisible(false);
          dialogItem.setVisible(false);
          showOnMainScreenItem.setVisible(false);
          toSettingsItem.setVisible(false);
          addPlaceItem.setVisible(false);
          exitItem.setVisible(false);
        } else {
          if (presenter.isMyGroup()) {
            editItem.setVisible(true);
            // Add place is offered only to the group's owner and only while the group has no
            // place.
            if (presenter.getGroup().getPlace() == null) {
              addPlaceItem.setVisible(true);
            } else {
              addPlaceItem.setVisible(false);
            }
          } else {
            editItem.setVisible(false);
            addPlaceItem.setVisible(false);
          }
          if (!presenter.isBanned()) {
            dialogItem.setVisible(true);
          } else {
            dialogItem.setVisible(false);
          }
          if (!presenter.isOnMainScreen()) {
            showOnMainScreenItem.setVisible(true);
          } else {
            showOnMainScreenItem.setVisible(false);
          }
          toSettingsItem.setVisible(true);
          exitItem.setVisible(true);
        }
      } else {
        // Before the group is loaded, no group actions are shown.
        editItem.setVisible(false);
        dialogItem.setVisible(false);
        showOnMainScreenItem.setVisible(false);
        toSettingsItem.setVisible(false);
        addPlaceItem.setVisible(false);
        exitItem.setVisible(false);
      }
      okItem.setVisible(false);
    } else if (groupDeviceListAdapter.getCurrentMode() == GroupDeviceListAdapter.Mode.DELETE) {
      editItem.setVisible(false);
      dialogItem.setVisible(false);
      showOnMainScreenItem.setVisible(false);
      exitItem.setVisible(false);
      toSettingsItem.setVisible(false);
      addPlaceItem.setVisible(false);
      okItem.setVisible(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_edit:
        presenter.gotoEditGroup();
        return true;
      case R.id.action_ok:
        // OK leaves delete mode; the adapter is then in VIEW mode for later menu checks.
        groupDeviceListAdapter.setCurrentMode(GroupDeviceListAdapter.Mode.VIEW);
        return true;
      case R.id.action_add_place:
        activityCallback.pushFragment(PlaceListFragment.newInstanceToAddToGroup(presenter.getGroupId()));
        return true;
      case R.id.action_show_on_main_screen:
        presenter.showOnMainScreen();
        return true;
      case R.id.action_exit:
        presenter.exitGroup(presenter.getGroupId());
        return true;
      case R.id.action_to_settings:
        presenter.goToSettings(false, presenter.getGroup());
        return true;
      case R.id.action_dialog:
        presenter.showGroupDialog();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public boolean handleBackPressed() {
    // Back in delete mode only returns to view mode and consumes the event; otherwise the base
    // class decides.
    if (groupDeviceListAdapter.getCurrentMode() == GroupDeviceListAdapter.Mode.DELETE) {
      groupDeviceListAdapter.setCurrentMode(GroupDeviceListAdapter.Mode.VIEW);
      return true;
    } else {
      return super.handleBackPressed();
    }
  }

  @Override
  public void showLoadingMoreDevices() {
    deviceListLoadingMore.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoadingMoreDevices() {
    deviceListLoadingMore.setVisibility(View.GONE);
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
  public void updateViewAfterDrag() {
    // Puts a fresh horizontal layout manager on the list after a drag, replacing the previous one.
    LinearLayoutManager llmDeviceList = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    deviceListView.setLayoutManager(llmDeviceList);
  }

  @Override
  public void onDeviceContainerShown() {
    // The device strip is hidden while the single-device panel is open and shown again after the
    // base class handles the panel closing.
    deviceListView.setVisibility(View.GONE);
  }

  @Override
  public void onDeviceContainerHidden() {
    super.onDeviceContainerHidden();
    deviceListView.setVisibility(View.VISIBLE);
  }

  @Override
  public boolean isNeedToHideFully() {
    // Always true for this screen.
    return true;
  }

  @Override
  public void updateMenu() {
    activityCallback.updateMenu();
  }

  /**
   * The same presenter serves both as page presenter and map presenter.
   */
  @Override
  protected MapPresenter getMapPresenter() {
    return presenter;
  }
}
