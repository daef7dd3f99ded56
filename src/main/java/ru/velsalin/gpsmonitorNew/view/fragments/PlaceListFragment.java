/*
 * Lists saved places and lets the user add one, for a purpose set by the factory that was used:
 * showing places, choosing a place to track for a device, or choosing one to add to a group. Each
 * factory stores a PlaceOperation under "operation", plus the device or group id where needed. The
 * injected presenter receives these arguments in onCreate, and the view reads the operation back
 * through getArgOperation. onCreateView sets up the RecyclerView and adapter before calling
 * loadData, and the list comes in through showData.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import ru.velsalin.gpsmonitorNew.presenter.PlaceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.presenter.vo.PlaceOperation;
import ru.velsalin.gpsmonitorNew.view.adapters.PlaceListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.interfaces.ChoosePlacePage;

public class PlaceListFragment extends BaseFragment implements ChoosePlacePage {

    @Inject
    PlaceListPresenter presenter;

    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    @BindView(R.id.list)
    RecyclerView listView;

    /**
     * Created in onCreateView, so showData must not run before the view exists.
     */
    PlaceListAdapter adapter;

    public static PlaceListFragment newInstanceToShow() {
        PlaceListFragment fragment = new PlaceListFragment();

        Bundle args = new Bundle();
        args.putSerializable("operation", PlaceOperation.SHOW);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The device goes in as a Serializable so that later steps can pass it on to
     * CreatePlaceFragment.
     */
    public static PlaceListFragment newInstanceToCreateTrackingPlace(Device device) {
        PlaceListFragment fragment = new PlaceListFragment();

        Bundle args = new Bundle();
        args.putSerializable("operation", PlaceOperation.CREATE_TRACKING_PLACE);
        args.putSerializable("device", device);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Only the group id is stored; the presenter exposes it later through getGroupId.
     */
    public static PlaceListFragment newInstanceToAddToGroup(long groupId) {
        PlaceListFragment fragment = new PlaceListFragment();

        Bundle args = new Bundle();
        args.putSerializable("operation", PlaceOperation.ADD_TO_GROUP);
        args.putLong("groupId", groupId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is reused if one exists; injection must come before presenter.onCreate,
        // which needs the presenter field to be set.
        if (viewComponent == null) {
            viewComponent =
                    DaggerViewComponent.builder()
                            .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                            .build();
        }
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_list, container, false);
        ButterKnife.bind(this, view);

        toolbar.init(activityCallback);

        activityCallback.setupToolbar(toolbar);

        // SHOW gets the place-list title; both choosing operations get the choose-place title.
        if (presenter.getArgOperation() == PlaceOperation.SHOW) {
            activityCallback.setTitle(R.string.place_list);
        } else {
            activityCallback.setTitle(R.string.choose_place);
        }

        LinearLayoutManager llm = new LinearLayoutManager(this.getContext());
        listView.setLayoutManager(llm);
        // The dividers follow the layout manager's orientation, which is vertical for this default
        // LinearLayoutManager.
        listView.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));
        adapter = new PlaceListAdapter(this.activityCallback, presenter);
        listView.setAdapter(adapter);

        // Called after setAdapter, so data arriving through showData finds the adapter in place.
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

    /**
     * Opens CreatePlaceFragment for the same purpose as this list and passes on the device or
     * group id that the presenter holds from the arguments.
     */
    @OnClick(R.id.add_item_ib)
    public void addPlaceClicked() {
        PlaceOperation placeOperation = presenter.getArgOperation();
        switch (placeOperation) {
            case SHOW:
                activityCallback.pushFragment(CreatePlaceFragment.newInstanceToShow());
                break;
            case CREATE_TRACKING_PLACE:
                activityCallback.pushFragment(CreatePlaceFragment.newInstanceToAddTrackingPlace(presenter.getDevice()));
                break;
            case ADD_TO_GROUP:
                activityCallback.pushFragment(CreatePlaceFragment.newInstanceToAddToGroup(presenter.getGroupId()));
                break;
        }
    }

    @Override
    public void showData(List<Place> placeList) {
        // prepareShowData runs before the adapter receives the new list.
        prepareShowData();

        adapter.setList(placeList);
    }
}
