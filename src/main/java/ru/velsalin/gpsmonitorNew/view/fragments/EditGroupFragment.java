/*
 * Screen for editing one group: it shows the group's image and name, lists its devices and offers
 * menu actions, while EditGroupPresenter does the loading and the changes and calls back through
 * the EditGroupPage methods. onCreate injects the presenter and hands it the arguments, and
 * onCreateView binds the views and asks for the group. showData then fills the header and requests
 * devices, which arrive through showLoadingDevices, showDevices or showLoadingDevicesError.
 * Tapping the image runs an image preparation activity whose cropped result is uploaded and set as
 * the group image, and tapping the name opens a text dialog that renames the group.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import butterknife.OnClick;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;
import ru.velsalin.gpsmonitorNew.presenter.EditGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.view.PrepareImageActivity;
import ru.velsalin.gpsmonitorNew.view.adapters.GroupDeviceListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;
import ru.velsalin.gpsmonitorNew.view.dialogs.PassStringDlg;
import ru.velsalin.gpsmonitorNew.view.interfaces.EditGroupPage;

/**
 * "Редактировать группу" фрагмент
 */

public class EditGroupFragment extends BaseFragment implements EditGroupPage {
    //region Properties and Constructor
    @BindView(R.id.toolbar) MyToolbar toolbar;
    @BindView(R.id.container) ViewGroup container;
    @BindView(R.id.image_container) UploadableImageContainer imageContainer;
    @BindView(R.id.name_view) TextView nameView;
    @BindView(R.id.device_list_container) ViewGroup deviceListContainer;
    @BindView(R.id.device_list) RecyclerView deviceListView;
    @BindView(R.id.device_list_loading) ProgressBar deviceListLoading;
    @BindView(R.id.device_list_loading_error) TextView deviceListLoadingError;
    @BindView(R.id.device_list_loading_more) ProgressBar deviceListLoadingMore;

    /**
     * Created in onCreateView; showDevices hands it each loaded list.
     */
    GroupDeviceListAdapter groupDeviceListAdapter;

    /**
     * Null until viewComponent.inject runs in onCreate, so nothing may touch it earlier.
     */
    @Inject EditGroupPresenter presenter;

    /**Создает новый экземпляр фрагмента
     * @param groupId ID группы, которую будет редактироваться*/
    public static EditGroupFragment newInstance(long groupId){
        EditGroupFragment fragment = new EditGroupFragment();
        Bundle args = new Bundle();
        // The presenter receives these arguments in onCreate; this overload carries only the id,
        // under the key groupId.
        args.putLong("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**Создает новый экземпляр фрагмента
     * @param group Группа, которую будет редактироваться*/
    public static EditGroupFragment newInstance(Group group){
        EditGroupFragment fragment = new EditGroupFragment();
        Bundle args = new Bundle();
        // This overload stores the whole group under the key about_app, not an id under groupId.
        args.putSerializable("about_app", group);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component is built only when none exists yet, with a module holding this page and
        // the activity callback. Injection must come before presenter.onCreate, because the
        // presenter field is empty until then.
        if(viewComponent == null) viewComponent = DaggerViewComponent.builder()
                .viewDynamicModule(new ViewDynamicModule(this, activityCallback)).build();
        viewComponent.inject(this);

        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_group, container, false);
        ButterKnife.bind(this, view);

        imageContainer.init();

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        // The title stays blank until showData sets it to the group name.
        activityCallback.setTitle(null);
        setHasOptionsMenu(true);

        presenter.loadData();

        LinearLayoutManager llmDeviceList = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        deviceListView.setLayoutManager(llmDeviceList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(deviceListView.getContext(), llmDeviceList.getOrientation());
        deviceListView.addItemDecoration(dividerItemDecoration);
        groupDeviceListAdapter = new GroupDeviceListAdapter(activityCallback, presenter, GroupDeviceListAdapter.ParentType.BLANK, null);
        deviceListView.setAdapter(groupDeviceListAdapter);

        return view;
    }
    //endregion

    //region Other methods
    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showData(Group group) {
        prepareShowData();

        activityCallback.setTitle(group.getName());
        imageContainer.setImageLink(group.getMainImageLink(ImgSize.SMALL));
        nameView.setText(group.getName());

        // Devices are requested only after the group header is shown, so the list always follows
        // the group.
        presenter.loadDevices();
    }

    @Override
    public void showLoadingDevices() {
        // The three device-list states exclude each other: after each of these methods, exactly
        // one of the list, the spinner and the error text is visible.
        deviceListView.setVisibility(View.GONE);
        deviceListLoading.setVisibility(View.VISIBLE);
        deviceListLoadingError.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDevicesError(Throwable e) {
        deviceListView.setVisibility(View.GONE);
        deviceListLoading.setVisibility(View.GONE);
        deviceListLoadingError.setVisibility(View.VISIBLE);
        // The message comes from the app's Error helper, which turns the throwable into text using
        // this context.
        deviceListLoadingError.setText(ru.velsalin.gpsmonitorNew.Error.getMessage(getContext(), e));
    }

    @Override
    public void showDevices(List<Device> deviceList) {
        deviceListView.setVisibility(View.VISIBLE);
        groupDeviceListAdapter.setList(deviceList);
        deviceListLoading.setVisibility(View.GONE);
        deviceListLoadingError.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_group, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem showOnMainScreenItem = menu.findItem(R.id.action_show_on_main_screen);
        MenuItem addPlaceItem = menu.findItem(R.id.action_add_place);

        // Menu visibility is rebuilt on each prepare call. With no group loaded, both items hide.
        // Otherwise, show on main screen appears only when the group is not there yet, and add
        // place appears only when isMyGroup is true and the group has no place. Example: an own
        // group that is not on the main screen and has a null place makes both items visible, and
        // the same group with a place set hides add place. The add device item is never changed
        // here.
        if(presenter.getGroup() != null) {
            if(presenter.isOnMainScreen())  showOnMainScreenItem.setVisible(false);
            else                            showOnMainScreenItem.setVisible(true);

            if(presenter.isMyGroup()) {
                if(presenter.getGroup().getPlace() == null)  addPlaceItem.setVisible(true);
                else                                         addPlaceItem.setVisible(false);
            }
            else addPlaceItem.setVisible(false);
        }
        else {
            showOnMainScreenItem.setVisible(false);
            addPlaceItem.setVisible(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_add_device:
                // Adding a device goes through presenter.requestCode, not through a new screen.
                presenter.requestCode();
                return true;

            case R.id.action_add_place:
                // Place picking opens PlaceListFragment in its add-to-group mode with this group's
                // id.
                activityCallback.pushFragment(PlaceListFragment.newInstanceToAddToGroup(presenter.getGroupId()));
                return true;

            case R.id.action_show_on_main_screen:
                presenter.showOnMainScreen();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showLoadingMoreDevices() {
        // The loading-more spinner is separate from the three list states and does not change
        // them.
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
    //endregion

    //region Click methods
    @OnClick(R.id.image_container)
    public void avatarClicked() {
        // The activity returns its outcome to this fragment's onActivityResult, which handles it
        // under REQUEST_CROP_IMAGE.
        PrepareImageActivity.startForResult(getContext(), this);
    }

    @OnClick(R.id.name_view)
    public void nameClicked() {
        String fieldName = getContext().getResources().getString(R.string.group_name);
        // The dialog starts empty when the group has not loaded yet. Its answer is applied only
        // for OK with a non-empty name, so a cancel or blank input leaves the name unchanged.
        String currentName = null;
        if(presenter.getGroup() != null) {
            currentName = presenter.getGroup().getName();
        }
        PassStringDlg dlg = new PassStringDlg(activityCallback, fieldName, currentName, (status, name) -> {
            if(status == PassStringDlg.ResultStatus.OK  &&  !TextUtils.isEmpty(name)) {
                presenter.setGroupName(name);
            }
        });
        dlg.show();
    }
    //endregion

    //region Callback methods
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i(getLogTag(), "onActivityResult()");
        // Only RESULT_OK is acted on; any other result is just logged, and unknown request codes
        // fall through the switch.
        if (resultCode == Activity.RESULT_OK) {
            switch(requestCode) {
                // result of the image prepare screen
                case Const.REQUEST_CROP_IMAGE: {
                    // The cropped image is read from the location StorageHelper gives, and a null
                    // file means there is nothing to upload. imageContainer is passed along to the
                    // upload, and once the upload finishes its temporary link becomes the new
                    // group image.
                    File file = StorageHelper.getCroppedImageFile(getContext());
                    if(file != null) presenter.uploadImage(file, imageContainer,
                            uploadedFile -> presenter.setGroupImg(uploadedFile.getTempLink()));
                    break;
                }
            }
        }
        else MyLog.i(getLogTag(), "resultCode: " + resultCode);
    }
    //endregion
}
