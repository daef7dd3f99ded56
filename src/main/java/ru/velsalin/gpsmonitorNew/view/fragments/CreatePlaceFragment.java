/*
 * Map screen for creating a place, either a point given by the map centre and a radius or a fence
 * polygon drawn on the map. Each factory stores a PlaceOperation under "operation", plus a device
 * or groupId when needed, and presenter.onCreate reads these arguments. A toggle switches
 * currentMode, and setCurrentMode shows the point overlay or starts fence drawing, then
 * invalidates the menu so undo and restart appear only for fences. The OK action checks for a
 * non-empty name, then reads the centre and radius or the fence vertices from mapWrapper and
 * passes them to presenter.createPlace.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.CreatePlacePresenter;
import ru.velsalin.gpsmonitorNew.presenter.MapPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Cap;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.PlaceOperation;
import ru.velsalin.gpsmonitorNew.view.interfaces.CreatePlacePage;
import ru.velsalin.gpsmonitorNew.view.interfaces.PlaceMode;

/**
 * The class represents the screen for creating a place:
 * point or fence.
 */
public class CreatePlaceFragment extends BaseFragmentWithMap implements CreatePlacePage {

    /**
     * The checked state means POINT and the unchecked state means FENCE.
     */
    @BindView(R.id.mode_tb)
    ToggleButton modeSwitcher;
    @BindView(R.id.point_container)
    ViewGroup pointContainer;
    @BindView(R.id.name_field)
    EditText nameField;

    /**
     * One presenter serves both getPresenter and getMapPresenter.
     */
    @Inject
    CreatePlacePresenter presenter;

    /**
     * This default is overwritten in onCreateView from the toggle's state.
     */
    private PlaceMode currentMode = PlaceMode.POINT;

    // --- ROLE DEPENDING METHODS ---
    public static CreatePlaceFragment newInstanceToShow() {
        CreatePlaceFragment fragment = new CreatePlaceFragment();
        Bundle args = new Bundle();
        args.putSerializable("operation", PlaceOperation.SHOW);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The device is stored as a Serializable under "device" next to the operation.
     */
    public static CreatePlaceFragment newInstanceToAddTrackingPlace(Device device) {
        CreatePlaceFragment fragment = new CreatePlaceFragment();
        Bundle args = new Bundle();
        args.putSerializable("operation", PlaceOperation.CREATE_TRACKING_PLACE);
        args.putSerializable("device", device);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The group id is stored as a long under "groupId".
     */
    public static CreatePlaceFragment newInstanceToAddToGroup(long groupId) {
        CreatePlaceFragment fragment = new CreatePlaceFragment();
        Bundle args = new Bundle();
        args.putSerializable("operation", PlaceOperation.ADD_TO_GROUP);
        args.putLong("groupId", groupId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built only if none exists, and it must inject the presenter before
        // presenter.onCreate uses it.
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
        View view = inflater.inflate(R.layout.fragment_create_place, container, false);
        ButterKnife.bind(this, view);

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.new_place);
        // The device info panel is wired to the presenter and starts hidden.
        deviceInfoContainer.init(activityCallback, presenter, this);
        deviceInfoContainer.hide();

        setHasOptionsMenu(true);

        // The listener reads modeSwitcher.isChecked() rather than the callback argument; the two
        // hold the same value here.
        modeSwitcher.setOnCheckedChangeListener((compoundButton, b) -> {
            if (modeSwitcher.isChecked()) {
                setCurrentMode(PlaceMode.POINT);
            } else {
                setCurrentMode(PlaceMode.FENCE);
            }
        });
        // Applies the toggle's starting state at once. If mapWrapper is still null, only the point
        // overlay changes and the fence calls are skipped.
        if (modeSwitcher.isChecked()) {
            setCurrentMode(PlaceMode.POINT);
        } else {
            setCurrentMode(PlaceMode.FENCE);
        }

        // The Done action hides the keyboard and consumes the event; any other action returns
        // false so the default handling runs.
        nameField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) textView.getContext()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });

        init();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.create_place, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Undo and restart only apply to fence drawing, so they are shown only in FENCE mode.
        if (currentMode == PlaceMode.FENCE) {
            menu.findItem(R.id.action_fence_undo).setVisible(true);
            menu.findItem(R.id.action_fence_restart).setVisible(true);
        } else {
            menu.findItem(R.id.action_fence_undo).setVisible(false);
            menu.findItem(R.id.action_fence_restart).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class handles the item first, and its result is ignored; each branch below
        // chooses the return value.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // When mapWrapper is null nothing happens, but the item still counts as handled.
            case R.id.action_fence_undo:
                if (mapWrapper != null) {
                    mapWrapper.undoDrawingFence();
                }
                return true;
            case R.id.action_fence_restart:
                if (mapWrapper != null) {
                    mapWrapper.restartDrawingFence();
                }
                return true;
            case R.id.action_ok:
                String name = nameField.getText().toString();
                // An empty name stops creation: a toast, a field error and focus on the field. A
                // name of only spaces is not empty and goes through.
                if (name.isEmpty()) {
                    Toast.makeText(getContext(), R.string.pass_place_name, Toast.LENGTH_SHORT).show();
                    nameField.setError(getContext().getResources().getString(R.string.empty_field_error));
                    nameField.requestFocus();
                    return true;
                }
                // hide keyboard
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(nameField.getWindowToken(), 0);
                }
                switch (currentMode) {
                    case POINT:
                        if (mapWrapper != null) {
                            // The point is the current map centre; its radius is measured by
                            // mapWrapper against pointContainer.
                            Location centerLocation = mapWrapper.getCurrentMapCenter();
                            double radius = mapWrapper.getCurrentRadius(pointContainer);
                            presenter.createPlace(
                                    name,
                                    centerLocation.getLatitude(),
                                    centerLocation.getLongitude(),
                                    radius);
                        }
                        return true;
                    case FENCE:
                        if (mapWrapper != null) {
                            List<Location> fenceLocationList = mapWrapper.getFenceLocationList();
                            // Fewer than three vertices cannot form an area; after two taps, for
                            // example, only the toast appears and nothing is sent.
                            if (fenceLocationList.size() < 3) {
                                Toast.makeText(getContext(),
                                        R.string.fence_must_contain_3_or_more_points,
                                        Toast.LENGTH_LONG).show();
                                return true;
                            }
                            // The vertices are split into two lists kept in the same order. For
                            // example, (55.1, 37.2), (55.2, 37.3), (55.0, 37.4) give xList [55.1,
                            // 55.2, 55.0] and yList [37.2, 37.3, 37.4].
                            List<Double> xList = new ArrayList<>();
                            List<Double> yList = new ArrayList<>();
                            for (Location location : fenceLocationList) {
                                xList.add(location.getLatitude());
                                yList.add(location.getLongitude());
                            }
                            presenter.createPlace(
                                    name,
                                    xList,
                                    yList);
                        }
                        return true;
                    default:
                        return super.onOptionsItemSelected(item);
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showData(Cap cap) {
        prepareShowData();
    }

    /**
     * The point overlay marks the map centre while a point is being chosen.
     */
    private void startChoosingPoint() {
        pointContainer.setVisibility(View.VISIBLE);
    }

    private void stopChoosingPoint() {
        pointContainer.setVisibility(View.GONE);
    }

    @Override
    public ViewGroup getContainer() {
        // The map container is what this screen reports as its container.
        return mapContainer;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected MapPresenter getMapPresenter() {
        return presenter;
    }

    @Override
    public void updateViewAfterDrag() {
        MyLog.i(getLogTag(), "updateViewAfterDrag(): ignored");
    }

    @Override
    public void onDeviceContainerShown() {
        MyLog.i(getLogTag(), "onDeviceContainerShown(): ignored");
    }

    @Override
    public boolean isNeedToHideFully() {
        return true;
    }

    /**
     * The mode is stored before the switch so that onPrepareOptionsMenu, run after the
     * invalidation below, sees the new value.
     */
    private void setCurrentMode(PlaceMode mode) {
        currentMode = mode;
        switch (currentMode) {
            case POINT:
                startChoosingPoint();
                if (mapWrapper != null) {
                    mapWrapper.stopDrawingFence();
                }
                break;
            case FENCE:
                stopChoosingPoint();
                if (mapWrapper != null) {
                    mapWrapper.startDrawingFence();
                }
                break;
        }
        // Rebuilding the menu makes onPrepareOptionsMenu show or hide undo and restart for the new
        // mode.
        getActivity().invalidateOptionsMenu();
    }
}
