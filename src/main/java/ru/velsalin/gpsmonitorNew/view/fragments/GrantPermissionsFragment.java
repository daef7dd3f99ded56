/*
 * Shows a screen where the user reviews and confirms a set of permissions for one device. Either
 * factory packs the device (whole or by id), the permissions folded into one int by Converter, an
 * optional message id and a start flag into the fragment arguments. onCreate injects the presenter
 * and hands it those arguments before onCreateView asks it for data and for the permission bit
 * field. The presenter calls back showData with the device. The menu's OK action sends the
 * adapter's checked permissions to the presenter, and the deny action, shown only when a message
 * id exists, marks that message read.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.GrantPermissionsPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.mappers.Converter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Img;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.view.adapters.DevicePermissionListAdapter;
import ru.velsalin.gpsmonitorNew.view.interfaces.GrantPermissionsPage;

public class GrantPermissionsFragment extends BaseFragment implements GrantPermissionsPage {
  @BindView(R.id.container)
  ViewGroup container;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.device_image_view)
  CircleImageView deviceImageView;
  @BindView(R.id.device_name_view)
  TextView deviceNameView;
  @BindView(R.id.permission_list)
  RecyclerView permissionListView;
  /**
   * Created in onCreateView; onOptionsItemSelected reads the user's checked permissions from it,
   * so OK must not be handled before the view exists.
   */
  DevicePermissionListAdapter permissionListAdapter;

  @Inject
  GrantPermissionsPresenter presenter;

  /**
   * Stores the whole Device as a serializable under "about_app", and the permission list as one
   * int produced by a Converter built from every Permission value.
   */
  public static Fragment newInstance(Device device, List<Permission> permissionList, @Nullable Long messageId, boolean fromStart) {
    Converter<Permission> converter = new Converter<>(Permission.values());
    int permissionsBitFields = converter.getBitFields(permissionList);
    GrantPermissionsFragment fragment = new GrantPermissionsFragment();
    final Bundle args = new Bundle();
    args.putSerializable("about_app", device);
    args.putInt("permissionsBitFields", permissionsBitFields);
    // The message id is written only when non-null, so a missing key means "no message"; the deny
    // menu item depends on that.
    if (messageId != null) {
      args.putLong("messageId", messageId);
    }
    args.putBoolean("fromStart", fromStart);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Same arguments as the other factory except that only the device id is stored, under
   * "deviceId", instead of the serialized device.
   */
  public static Fragment newInstance(long deviceId, List<Permission> permissionList, @Nullable Long messageId, boolean fromStart) {
    Converter<Permission> converter = new Converter<>(Permission.values());
    int permissionsBitFields = converter.getBitFields(permissionList);
    GrantPermissionsFragment fragment = new GrantPermissionsFragment();
    final Bundle args = new Bundle();
    args.putLong("deviceId", deviceId);
    args.putInt("permissionsBitFields", permissionsBitFields);
    if (messageId != null) {
      args.putLong("messageId", messageId);
    }
    args.putBoolean("fromStart", fromStart);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected View getContainer() {
    return container;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses an existing view component and only builds one when none is set yet.
    if (viewComponent == null) {
      viewComponent = DaggerViewComponent.builder()
              .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
              .build();
    }
    viewComponent.inject(this);

    // Must run here, before onCreateView, which calls presenter.loadData() and
    // presenter.getPermissionsBitFields().
    presenter.onCreate(this, savedInstanceState, getArguments());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    MyLog.i(getLogTag(), "onCreateView()");
    View view = inflater.inflate(R.layout.fragment_grant_permissions, container, false);
    // Binding has to happen before the toolbar, list view and the views used by showData are
    // touched.
    ButterKnife.bind(this, view);
    activityCallback.setupToolbar(toolbar);
    activityCallback.setTitle(R.string.permissions_granting);
    setHasOptionsMenu(true);
    // Data loading starts before the list is set up; that is fine because showData only uses the
    // name and image views, which are already bound.
    presenter.loadData();
    LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    permissionListView.setLayoutManager(llm);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), llm.getOrientation());
    permissionListView.addItemDecoration(dividerItemDecoration);
    permissionListAdapter = new DevicePermissionListAdapter();
    permissionListView.setAdapter(permissionListAdapter);

    // Decodes the bit field with a Converter built the same way as in the factories, turning the
    // stored int back into the list the adapter shows.
    Converter<Permission> converter = new Converter<>(Permission.values());
    List<Permission> permissionList = converter.getList(presenter.getPermissionsBitFields());

    permissionListAdapter.setList(permissionList);
    return view;
  }

  @Override
  public void showData(Device device) {
    prepareShowData();
    // Null or empty names fall back to the "name not specified" string.
    if (!TextUtils.isEmpty(device.getName())) {
      deviceNameView.setText(device.getName());
    } else {
      deviceNameView.setText(getContext().getString(R.string.device_name_not_specified));
    }
    // The first image's medium link wins. The device's plain image link is used only when the
    // image list is null or empty, so a first image without a medium link leaves the avatar
    // unloaded.
    if (device.getImgList() != null && !device.getImgList().isEmpty()) {
      Img avatarImg = device.getImgList().get(0);
      String avatarLink = avatarImg.getMedium();
      if (!TextUtils.isEmpty(avatarLink)) {
        Glide.with(getContext()).load(avatarLink).into(deviceImageView);
      }
    } else if (!TextUtils.isEmpty(device.getImageLink())) {
      Glide.with(getContext()).load(device.getImageLink()).into(deviceImageView);
    }

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.grant_permissions, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    MenuItem denyItem = menu.findItem(R.id.action_deny);

    // Deny is offered only when the screen was opened for a message.
    denyItem.setVisible(presenter.getArgMessageId() != null);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_ok:
        // Grants the checked permissions to the device id taken from the arguments; the third
        // argument is always an empty map here.
        presenter.grantPermissions(presenter.getArgDeviceId(), permissionListAdapter.getCheckedPermissionList(), new HashMap<>());
        break;
      case R.id.action_deny:
        presenter.markMessageRead();
        break;
    }
    // Every item is reported as handled, including unmatched ones, so the superclass handler is
    // never reached.
    return true;
  }

  @Override
  protected Presenter getPresenter() {
    return presenter;
  }
}
