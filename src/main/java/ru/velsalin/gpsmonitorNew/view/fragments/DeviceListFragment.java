/*
 * Lists devices in a RecyclerView and lets the user add one, acting as the view of
 * DeviceListPresenter. The factory stores a list type and a device operation in the arguments.
 * onCreate injects the presenter and passes it those arguments. onCreateView builds the list,
 * decides whether the add button shows, then asks the presenter to load data. Results come back
 * through showData, which hands them to the adapter, and clicks on the add button go back to the
 * presenter.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.presenter.DeviceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceListType;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceOperation;
import ru.velsalin.gpsmonitorNew.view.adapters.DeviceListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.DeviceListPage;

public class DeviceListFragment extends BaseFragment implements DeviceListPage {

    @Inject
    DeviceListPresenter presenter;
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.add)
    FloatingActionButton addBtn;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    DeviceListAdapter adapter;

    public static DeviceListFragment newInstance(DeviceListType listType, DeviceOperation operation) {
        DeviceListFragment fragment = new DeviceListFragment();
        Bundle args = new Bundle();
        // The operation is stored under the key serverRequest, so code reading the arguments must
        // use that key, not one named after the parameter.
        args.putSerializable("listType", listType);
        args.putSerializable("serverRequest", operation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built only when the inherited viewComponent is null, then used to
        // inject presenter before presenter.onCreate sees the arguments.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);
        ButterKnife.bind(this, view);
        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.device_list);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        listView.setLayoutManager(llm);
        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        listView.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));
        adapter = new DeviceListAdapter(activityCallback, presenter);
        listView.setAdapter(adapter);

        // Visibility is decided on every view creation, so a recreated view asks the presenter
        // again; GONE also frees the button's layout space.
        if (presenter.isNeedToShowAddBtn()) {
            addBtn.setVisibility(View.VISIBLE);
        } else {
            addBtn.setVisibility(View.GONE);
        }

        // Loading starts only after the adapter is attached, because the result reaches the
        // adapter through showData.
        presenter.loadData();

        return view;
    }

    @Override
    protected View getContainer() {
        return listView;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showData(List<Device> deviceList) {
        // The base class prepareShowData runs before the adapter's list is replaced.
        prepareShowData();
        adapter.setList(deviceList);
    }

    @OnClick(R.id.add)
    public void addClicked() {
        presenter.addDevice();
    }
}
