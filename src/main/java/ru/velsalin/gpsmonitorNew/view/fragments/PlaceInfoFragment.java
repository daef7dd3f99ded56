/*
 * Shows one place on a map and lets the user either view it or edit it, as a point with a radius
 * or as a drawn fence polygon. The injected presenter drives the screen by calling showData, which
 * picks the VIEW or EDIT action from the presenter's edit argument. setCurrentAction and
 * setCurrentMode keep the toggle, the name field, the point overlay and the map's fence drawing in
 * step. Both end by refreshing the options menu, whose visible items onPrepareOptionsMenu derives
 * from currentAction and currentMode. The OK item turns the map state into coordinates and passes
 * them to the presenter's changePlace.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.MapPresenter;
import ru.velsalin.gpsmonitorNew.presenter.PlaceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.view.dialogs.DeletePlaceConfirmDlg;
import ru.velsalin.gpsmonitorNew.view.interfaces.PlaceInfoPage;
import ru.velsalin.gpsmonitorNew.view.interfaces.PlaceMode;

public class PlaceInfoFragment extends BaseFragmentWithMap implements PlaceInfoPage {

    @Inject
    PlaceInfoPresenter presenter;

    @BindView(R.id.mode_tb)
    ToggleButton modeSwitcher;

    @BindView(R.id.point_container)
    ViewGroup pointContainer;

    @BindView(R.id.name_container)
    ViewGroup nameContainer;

    @BindView(R.id.name_field)
    EditText nameField;

    /**
     * Starts as POINT and changes whenever the toggle changes or EDIT is entered;
     * onPrepareOptionsMenu and the OK handler read it.
     */
    private PlaceMode currentMode = PlaceMode.POINT;
    /**
     * Null until showData runs; onPrepareOptionsMenu only tests for VIEW, so while this is null it
     * takes the editing branch.
     */
    private Action currentAction;

    /**
     * VIEW hides the mode toggle and name field; EDIT shows them and starts point choosing or
     * fence drawing.
     */
    public enum Action
            implements Serializable {
        VIEW,
        EDIT
    }

    /**
     * Puts the id under "placeId" and the edit flag under "edit"; the presenter gets this bundle
     * through getArguments in onCreate.
     */
    public static PlaceInfoFragment newInstance(long placeId, boolean edit) {
        PlaceInfoFragment fragment = new PlaceInfoFragment();

        Bundle args = new Bundle();
        args.putLong("placeId", placeId);
        args.putBoolean("edit", edit);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Passes a ready Place instead of an id, stored with putSerializable under the key
     * "about_app", so Place must be Serializable.
     */
    public static PlaceInfoFragment newInstance(final Place place, boolean edit) {
        PlaceInfoFragment fragment = new PlaceInfoFragment();

        Bundle args = new Bundle();
        args.putSerializable("about_app", place);
        args.putBoolean("edit", edit);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing viewComponent is reused; inject has to run before presenter.onCreate,
        // because the presenter field stays null until then.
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
        View view = inflater.inflate(R.layout.fragment_place_info, container, false);
        // Fills every @BindView field, so it must come before any of the widget set-up below.
        ButterKnife.bind(this, view);

        toolbar.init(activityCallback);
        activityCallback.setupToolbar(toolbar);
        // Clears the title until showData sets it to the place name.
        activityCallback.setTitle(null);
        deviceInfoContainer.init(activityCallback, presenter, this);
        deviceInfoContainer.hide();
        setHasOptionsMenu(true);


        // Checked means POINT and unchecked means FENCE; setCurrentAction repeats this mapping so
        // that entering EDIT follows the toggle's current position.
        modeSwitcher.setOnCheckedChangeListener((compoundButton, b) -> {
            if (modeSwitcher.isChecked()) {
                setCurrentMode(PlaceMode.POINT);
            } else {
                setCurrentMode(PlaceMode.FENCE);
            }
        });

        // On the Done key the soft keyboard is hidden and the event is consumed; any other action
        // returns false so the default handling still runs.
        nameField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    }
                    return true;
                default:
                    // Пройти дальше.
                    break;
            }
            return false;
        });

        init();

        return view;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean isNeedToShowMyPosition() {
        return false;
    }

    @Override
    public void showData(final Place place) {
        // prepareShowData runs first. A null place leaves the title, name and map unchanged, but
        // the action below is still applied.
        prepareShowData();

        if (place != null) {
            activityCallback.setTitle(place.getName());
            nameField.setText(place.getName());

            // The map wrapper takes a list, so the single place is wrapped in a one-element list;
            // this is skipped while mapWrapper is null.
            List<Place> placeList = new ArrayList<>();
            placeList.add(place);
            if (mapWrapper != null) {
                mapWrapper.setPlaceList(placeList);
            }
        }
        if (presenter.getArgEdit()) {
            setCurrentAction(Action.EDIT);
        } else {
            setCurrentAction(Action.VIEW);
        }
    }

    /**
     * VIEW hides the point overlay, stops fence drawing and hides the toggle and name field. EDIT
     * shows them and re-applies the mode from the toggle, which starts point choosing or fence
     * drawing. The final updateMenu call lets the menu items follow the new action.
     */
    private void setCurrentAction(final Action action) {
        currentAction = action;

        switch (currentAction) {
            case VIEW:
                stopChoosingPoint();
                if (mapWrapper != null) {
                    mapWrapper.stopDrawingFence();
                }

                modeSwitcher.setVisibility(View.GONE);
                nameContainer.setVisibility(View.GONE);
                break;
            case EDIT:
                modeSwitcher.setVisibility(View.VISIBLE);
                nameContainer.setVisibility(View.VISIBLE);

                if (modeSwitcher.isChecked()) {
                    setCurrentMode(PlaceMode.POINT);
                } else {
                    setCurrentMode(PlaceMode.FENCE);
                }
                break;
        }
        activityCallback.updateMenu();
    }

    /**
     * POINT shows pointContainer and stops fence drawing; FENCE hides it and starts drawing.
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, so undo and restart appear only
     * in FENCE.
     */
    private void setCurrentMode(final PlaceMode mode) {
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

        this.getActivity().invalidateOptionsMenu();
    }

    private void startChoosingPoint() {
        pointContainer.setVisibility(View.VISIBLE);
    }

    private void stopChoosingPoint() {
        pointContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.place, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem editItem = menu.findItem(R.id.action_edit);
        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        MenuItem undoItem = menu.findItem(R.id.action_fence_undo);
        MenuItem restartItem = menu.findItem(R.id.action_fence_restart);
        MenuItem okItem = menu.findItem(R.id.action_ok);

        // In EDIT with FENCE, edit and delete are hidden and undo, restart and ok are shown; in
        // EDIT with POINT only ok is shown. In VIEW only edit and delete can appear, and only once
        // the presenter has finished loading.
        if (currentAction == Action.VIEW) {
            if (!presenter.isLoading()) {
                // Показывать изменение и удаление можно только тогда, когда данные уже загружены
                editItem.setVisible(true);
                deleteItem.setVisible(true);
            } else {
                editItem.setVisible(false);
                deleteItem.setVisible(false);
            }
            undoItem.setVisible(false);
            restartItem.setVisible(false);
            okItem.setVisible(false);
        } else {
            // Редактирование, скрываем такие кнопки

            editItem.setVisible(false);
            deleteItem.setVisible(false);
            if (currentMode == PlaceMode.FENCE) {
                undoItem.setVisible(true);
                restartItem.setVisible(true);
            } else {
                undoItem.setVisible(false);
                restartItem.setVisible(false);
            }
            okItem.setVisible(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.action_edit:
                this.setCurrentAction(Action.EDIT);
                return true;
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
                // An empty name shows a toast, puts an error on the field and fires its click
                // handling, and nothing is saved.
                String name = nameField.getText().toString();
                if (name.isEmpty()) {
                    Toast.makeText(this.getContext(), R.string.pass_place_name, Toast.LENGTH_SHORT).show();
                    nameField.setError(this.getContext().getResources().getString(R.string.empty_field_error));
                    nameField.callOnClick();
                    return true;
                }

                switch (currentMode) {
                    // Saves the map centre as the place position, with the radius the wrapper
                    // computes from pointContainer.
                    case POINT:
                        if (mapWrapper != null) {
                            Location centerLocation = mapWrapper.getCurrentMapCenter();
                            double radius = mapWrapper.getCurrentRadius(pointContainer);
                            presenter.changePlace(name, centerLocation.getLatitude(), centerLocation.getLongitude(), radius);
                        }
                        return true;
                    case FENCE:
                        if (mapWrapper != null) {
                            List<Location> fenceLocationList = mapWrapper.getFenceLocationList();
                            // A fence needs at least three vertices; with two or fewer the user is
                            // told and nothing is saved.
                            if (fenceLocationList.size() < 3) {
                                Toast.makeText(getContext(), R.string.fence_must_contain_3_or_more_points, Toast.LENGTH_LONG).show();
                                return true;
                            }

                            // Latitudes go into xList and longitudes into yList at matching
                            // indexes: vertices (55.7, 37.6) and (55.8, 37.5) give xList [55.7,
                            // 55.8] and yList [37.6, 37.5].
                            List<Double> xList = new ArrayList<>();
                            List<Double> yList = new ArrayList<>();

                            for (Location location : fenceLocationList) {
                                xList.add(location.getLatitude());
                                yList.add(location.getLongitude());
                            }

                            presenter.changePlace(name, xList, yList);
                        }
                        return true;
                    default:
                        return super.onOptionsItemSelected(item);
                }
            case R.id.action_delete:
                // Asks for confirmation about the presenter's current place; deletePlace(true)
                // runs only on OK, and any other status does nothing.
                DeletePlaceConfirmDlg deletePlaceConfirmDlg = new DeletePlaceConfirmDlg(activityCallback, presenter.getData(), status -> {
                    if (status == DeletePlaceConfirmDlg.ResultStatus.OK) {
                        presenter.deletePlace(true);
                    }
                });
                deletePlaceConfirmDlg.show();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ViewGroup getContainer() {
        return mapContainer;
    }

    /**
     * Bound to the my-position button, which here re-shows the presenter's place through
     * showPlace.
     */
    @OnClick(R.id.my_position_ib)
    @Override
    public void showMyDeviceMarker() {
        showPlace(presenter.getData());
    }

    /**
     * Only logs; dragging triggers no view update on this screen.
     */
    @Override
    public void updateViewAfterDrag() {
        MyLog.i(getLogTag(), "updateViewAfterDrag(): ignored");
    }

    /**
     * Only logs; showing the device container needs no reaction here.
     */
    @Override
    public void onDeviceContainerShown() {
        MyLog.i(getLogTag(), "onDeviceContainerShown(): ignored");
    }

    @Override
    public boolean isNeedToHideFully() {
        return true;
    }

    /**
     * Returns the same object as getPresenter, so PlaceInfoPresenter has to serve as both a
     * Presenter and a MapPresenter.
     */
    @Override
    protected MapPresenter getMapPresenter() {
        return presenter;
    }
}
