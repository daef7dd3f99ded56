/*
 * Lets the user type a connection code and, once a group for it is supplied through showData,
 * previews that group and its devices before connecting. Each edit of the code field goes to the
 * presenter, and the checkbox state goes there too. showData(group) fills the header, resets the
 * location agreement for non-public groups, refreshes the menu and starts presenter.loadDevices.
 * The device list area then moves through showLoadingDevices, showDevices or
 * showLoadingDevicesError. The OK menu item is enabled from presenter.isReadyToConnect() on every
 * menu prepare, and choosing it sends the field's current text to presenter.connectGroup. The
 * presenter must be injected in onCreate before onCreateView, because the adapter and both
 * listeners capture it.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.presenter.ConnectGroupWithCodePresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupAttribute;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.view.adapters.ReviewGroupDeviceListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.IWithUpdatableMenu;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.ConnectGroupWithCodePage;

/**
 * The class represents the screen for connecting group by code
 * of connection.
 */
public class ConnectGroupWithCodeFragment extends BaseFragment implements ConnectGroupWithCodePage, IWithUpdatableMenu {

    /**
     * View fields are set by ButterKnife.bind in onCreateView and cleared on unbind, so they are
     * only valid while the view exists.
     */
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    @BindView(R.id.code_field)
    EditText codeField;

    @BindView(R.id.group_info_loading)
    ProgressBar groupInfoLoading;
    @BindView(R.id.group_info_container)
    ViewGroup groupInfoContainer;
    @BindView(R.id.group_image_civ)
    CircleImageView groupImageCIV;
    @BindView(R.id.group_name_view)
    TextView groupNameView;
    @BindView(R.id.location_permission_warning)
    TextView locationPermissionWarningView;
    @BindView(R.id.location_permission_checkbox)
    CheckBox locationPermissionCB;

    @BindView(R.id.device_list)
    RecyclerView deviceListView;
    @BindView(R.id.device_list_loading)
    ProgressBar deviceListLoading;
    @BindView(R.id.device_list_loading_error)
    TextView deviceListLoadingError;
    @BindView(R.id.device_list_loading_more)
    ProgressBar deviceListLoadingMore;

    /**
     * Set by viewComponent.inject in onCreate; it is both the screen's presenter and the click
     * target passed to the device list adapter.
     */
    @Inject
    ConnectGroupWithCodePresenter presenter;

    /**
     * Replaced on every onCreateView, so it always belongs to the current RecyclerView.
     */
    ReviewGroupDeviceListAdapter groupDeviceListAdapter;

    // --- FRAGMENT INITIALIZATION ---
    public static ConnectGroupWithCodeFragment newInstance() {
        ConnectGroupWithCodeFragment fragment = new ConnectGroupWithCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built only if none exists yet, so a later onCreate on the same instance
        // reuses it; it is wired to this fragment and the activity callback.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        // Injection must run first: presenter is null until this call, and presenter.onCreate on
        // the next line needs it.
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connect_group_with_code, container, false);
        ButterKnife.bind(this, view);

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.connect_group_title);

        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are never
        // called, and the OK action never appears.
        setHasOptionsMenu(true);

        LinearLayoutManager llmDeviceList = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        deviceListView.setLayoutManager(llmDeviceList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                deviceListView.getContext(),
                llmDeviceList.getOrientation());
        deviceListView.addItemDecoration(dividerItemDecoration);
        // The adapter receives the presenter, so taps in the list reach the presenter directly.
        groupDeviceListAdapter = new ReviewGroupDeviceListAdapter(presenter);
        deviceListView.setAdapter(groupDeviceListAdapter);

        codeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Fires after every change, including clearing the field, which sends an empty string.
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onPassedCodeChanged(s.toString());
            }
        });

        // Also fires when showData resets the box with setChecked(false), but only if it was
        // checked before, so the presenter then sees false.
        locationPermissionCB.setOnCheckedChangeListener((buttonView, isChecked)
                -> presenter.onGrantLocationPermissionAgreementChanged(isChecked));
        return view;
    }

    @Override
    public void showData(Group group) {
        // A null group only hides the header; the menu is not refreshed and no device load starts.
        if (group != null) {

            hideKeyboard();

            groupInfoContainer.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                    .load(group.getMainImageLink(ImgSize.MEDIUM))
                    .into(groupImageCIV);

            // For a group without the PUBLIC attribute the warning and checkbox appear, and the
            // box is unchecked each time so an agreement given for an earlier group does not carry
            // over.
            if (!group.getAttributes().contains(GroupAttribute.PUBLIC)) {
                locationPermissionWarningView.setVisibility(View.VISIBLE);
                locationPermissionCB.setVisibility(View.VISIBLE);
                locationPermissionCB.setChecked(false);
            } else {
                locationPermissionWarningView.setVisibility(View.GONE);
                locationPermissionCB.setVisibility(View.GONE);
            }

            groupNameView.setText(group.getName());

            prepareShowData();

            // Both calls are needed: invalidateOptionsMenu makes onPrepareOptionsMenu run again
            // and re-read isReadyToConnect for the new group.
            updateMenu();
            activityCallback.invalidateOptionsMenu();

            // Devices are requested only after the header is shown; results arrive through the
            // show*Devices methods below.
            presenter.loadDevices();
        } else {
            groupInfoContainer.setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The service lookup can return null, in which case the keyboard is simply left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(codeField.getWindowToken(), 0);
        }
    }

    @Override
    public String getPassedCode() {
        // Read live from the field, so it returns whatever text is there at the time of the call.
        return  codeField.getText().toString();
    }

    @Override
    public void showLoadingDevices() {
        // The list and the error text are hidden while the main spinner shows, so only one of the
        // three is visible.
        deviceListView.setVisibility(View.GONE);
        deviceListLoading.setVisibility(View.VISIBLE);
        deviceListLoadingError.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDevicesError(Throwable e) {
        deviceListView.setVisibility(View.GONE);
        deviceListLoading.setVisibility(View.GONE);
        deviceListLoadingError.setVisibility(View.VISIBLE);
        // The message text is built from the throwable by Error.getMessage, using this fragment's
        // context.
        deviceListLoadingError.setText(ru.velsalin.gpsmonitorNew.Error.getMessage(getContext(), e));
    }

    @Override
    public void showDevices(List<Device> deviceList) {
        deviceListView.setVisibility(View.VISIBLE);
        // The adapter's whole list is replaced; the list is made visible before the data is set.
        groupDeviceListAdapter.setList(deviceList);
        deviceListLoading.setVisibility(View.GONE);
        deviceListLoadingError.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.connect_group, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem okItem = menu.findItem(R.id.action_ok);

        // The enabled state is only re-read when the menu is prepared again, so it goes stale
        // until invalidateOptionsMenu is called.
        okItem.setEnabled(presenter.isReadyToConnect());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than OK are left to the base class.
        if (item.getItemId() != R.id.action_ok) {
            return super.onOptionsItemSelected(item);
        }

        // The code is read from the field at the moment of the tap, not from any earlier value
        // sent to the presenter.
        presenter.connectGroup(getPassedCode());

        return true;
    }

    @Override
    public void showLoadingMoreDevices() {
        // This spinner is separate from deviceListLoading and is not touched by the other list
        // state methods.
        deviceListLoadingMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingMoreDevices() {
        deviceListLoadingMore.setVisibility(View.GONE);
    }

    @Override
    public ViewGroup getContainer() {
        return groupInfoContainer;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * Delegates the menu refresh to the activity callback.
     */
    @Override
    public void updateMenu() {
        activityCallback.updateMenu();
    }
}
