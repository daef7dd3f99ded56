/*
 * Drives a bottom panel for a selected map device, or a shorter panel when no device is set. The
 * panel offers action buttons, the device's tracking places and a stepper through recorded movies,
 * and it can be dragged open or shut. init must run first: it stores the activity callback,
 * presenter and host, and binds the views. setDevice then fills the panel, gets tracking places
 * directly or through the presenter, and grows the height with show. hide and the drag listener
 * change the height through layout params. The host supplies the map wrapper that owns the movie
 * sequence and receives shown and hidden notifications.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;
import ru.velsalin.gpsmonitorNew.presenter.MapPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.TrackingPlaceListAdapter;
import ru.velsalin.gpsmonitorNew.view.dialogs.ChooseTimeIntervalDlg;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.EditDeviceFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupListFragment;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;
import ru.velsalin.gpsmonitorNew.view.map.IMapWrapper;

/**
 * PresenterT combines both presenter interfaces so that one object serves every click handler and
 * the tracking place adapter.
 */
public class DeviceInfoContainer<PresenterT extends Presenter & MapPresenter> extends RelativeLayout {
    /**
     * Heights are in dp and converted to pixels (rounded up) by the screen density; for example,
     * 140 dp at density 2.0 becomes 280 px.
     */
    private static final int VIEW_HEIGHT = 140;
    private static final int MY_VIEW_HEIGHT = 68;
    /**
     * This is the collapsed height hide uses unless the host asks to hide fully. isShown also uses
     * it as its threshold.
     */
    private static final int DRAG_VIEW_HEIGHT = 24;

    @BindView(R.id.drag_view)
    DragView dragView;
    @BindView(R.id.device_tracking_place_list)
    RecyclerView trackingPlaceListView;
    @BindView(R.id.current_movie)
    TextView currentMovieView;
    @BindView(R.id.prev_movie_pb)
    ProgressBar prevMoviePB;

    private PresenterT presenter;
    private ActivityCallback activityCallback;
    private WithDeviceInfoContainer withDeviceInfoContainer;

    private TrackingPlaceListAdapter trackingPlaceListAdapter;

    /**
     * Null means no device is selected; most click handlers then do nothing.
     */
    @Nullable
    private Device device;

    /**
     * Half the panel height, captured at touch down; on release, the panel opens if the height
     * derived from the finger exceeds it.
     */
    private int borderHeight;

    /**
     * If the map wrapper already holds a movie sequence, this steps back, or hides the button at
     * the start. Otherwise it shows today's movies from the device if loaded, or asks the
     * presenter to load them, passing the button and progress bar.
     */
    @OnClick(R.id.prev_movie)
    public void prevMovieClicked() {
        IMapWrapper mapWrapper = withDeviceInfoContainer.getMapWrapper();
        if (mapWrapper.isMoviesInitialized()) {
            if (mapWrapper.canShowPrevMovie()) {
                mapWrapper.showPrevMovie();
            } else {
                prevMovieBtn.setVisibility(View.GONE);
            }
        } else {
            if (device.isTodayMoviesLoaded()) {
                mapWrapper.showTodayDeviceMovies(device);
            } else {
                presenter.getTodayMovies(device, prevMovieBtn, prevMoviePB);
            }
        }

    }
    @BindView(R.id.prev_movie)
    ImageButton prevMovieBtn;

    /**
     * Steps forward only once movies are initialized; before that, the click has no effect.
     */
    @OnClick(R.id.next_movie)
    public void nextMovieClicked() {
        IMapWrapper mapWrapper = withDeviceInfoContainer.getMapWrapper();
        if (mapWrapper.isMoviesInitialized()) {
            if (mapWrapper.canShowNextMovie()) {
                mapWrapper.showNextMovie();
            } else {
                nextMovieBtn.setVisibility(View.GONE);
            }
        }
    }
    @BindView(R.id.next_movie)
    ImageButton nextMovieBtn;

    @BindView(R.id.device_call_container)
    ViewGroup callContainer;

    @OnClick(R.id.call)
    public void callClicked() {
        // Calling needs both a device and a non-empty phone number.
        if (device != null && !TextUtils.isEmpty(device.getPhone())) {
            presenter.callPhone(device.getPhone());
        }
    }

    @OnClick(R.id.write)
    public void writeClicked() {
        if (activityCallback != null && device != null) {
            activityCallback.pushFragment(DialogFragment.newInstance(device, null));
        }
    }

    @OnClick(R.id.get_movies)
    public void getMoviesClicked() {
        if (device != null) {
            ChooseTimeIntervalDlg chooseTimeIntervalDlg = new ChooseTimeIntervalDlg(activityCallback, device,
                    (status, modelType, startIntervalS, endIntervalS) -> {
                        if (status == ChooseTimeIntervalDlg.ResultStatus.OK) {
                            presenter.getMovies(device, startIntervalS, endIntervalS);
                        }
                    });
            chooseTimeIntervalDlg.show();
        }
    }

    @OnClick(R.id.show_on_main_screen)
    public void showOnMainScreenClicked() {
        if (device != null) {
            presenter.attachDeviceToMainScreen(device.getId(), false);
        }
    }

    @OnClick(R.id.to_settings)
    public void toSettingsClicked() {
        if (device != null) {
            activityCallback.pushFragment(SettingGroupListFragment.newInstance(false, device));
        }
    }

    @OnClick(R.id.to_edit)
    public void toEditClicked() {
        if (device != null) {
            activityCallback.pushFragment(EditDeviceFragment.newInstance(device));
        }
    }

    @BindView(R.id.actions_scroll)
    HorizontalScrollView actionsScrollView;

    @OnClick(R.id.sound_on)
    public void soundOnClicked() {
        if (device != null) {
            presenter.soundOn(device.getId());
        }
    }

    /**
     * Controls whether setDevice shows the drag view and attaches the touch listener.
     */
    private boolean needDrag = true;

    public DeviceInfoContainer(Context context) {
        super(context);
    }

    public DeviceInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceInfoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public DeviceInfoContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(ActivityCallback activityCallback, PresenterT presenter, WithDeviceInfoContainer withDeviceInfoContainer) {
        this.activityCallback = activityCallback;
        this.presenter = presenter;
        this.withDeviceInfoContainer = withDeviceInfoContainer;

        // Binding uses the container as both target and search root, so every bound id must be
        // inside this layout.
        ButterKnife.bind(this, this);

        actionsScrollView.setVerticalScrollBarEnabled(false);
        actionsScrollView.setHorizontalScrollBarEnabled(false);
        // With nested scrolling off, the horizontal actions row does not take part in nested
        // scrolling with its parents.
        actionsScrollView.setNestedScrollingEnabled(false);

        LinearLayoutManager trackingPlacesLLM = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        trackingPlaceListView.setLayoutManager(trackingPlacesLLM);

        // The adapter starts empty; showTrackingPlaces later hands it the current device.
        trackingPlaceListAdapter = new TrackingPlaceListAdapter<>(presenter);
        trackingPlaceListView.setAdapter(trackingPlaceListAdapter);
    }

    public void setDevice(@Nullable Device device) {
        this.device = device;

        if (needDrag) {
            dragView.setVisibility(View.VISIBLE);
        } else {
            dragView.setVisibility(View.GONE);
        }

        if (device != null) {
            actionsScrollView.setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(device.getPhone())) {
                callContainer.setVisibility(View.VISIBLE);
            } else {
                callContainer.setVisibility(View.GONE);
            }

            prevMovieBtn.setVisibility(VISIBLE);
            nextMovieBtn.setVisibility(VISIBLE);

            // With a location present, the label shows its date, plus "-" and the end date when
            // getTo is set. The next button stays hidden until showCurrentDeviceMovie recomputes
            // it.
            if (device.getLocation() != null) {
                Date fromDate = new Date(device.getLocation().getTime());
                String string = DateFormatter.getInstance().format(fromDate);
                if (device.getLocation().getTo() != null) {
                    Date toDate = new Date(device.getLocation().getTo());
                    string += "-" + DateFormatter.getInstance().format(toDate);
                }
                currentMovieView.setText(string);
                nextMovieBtn.setVisibility(View.GONE);
            }

            // Places already on the device are shown at once. Otherwise the presenter loads them
            // and receives this container so it can deliver the result.
            if (device.getTrackingPlaceList() != null) {
                this.showTrackingPlaces();
            } else {
                presenter.loadTrackingPlaces(device, this);
            }
        } else {
            actionsScrollView.setVisibility(GONE);
        }

        // show runs even for a null device; it then animates to the shorter MY_VIEW_HEIGHT.
        show();

        if (needDrag) {
            startDragging();
        }
    }

    /**
     * Notifies the host, then animates from the current measured height to the target height over
     * 500 ms, rewriting layoutParams.height on each frame.
     */
    public void show() {
        withDeviceInfoContainer.onDeviceContainerShown();

        Resources r = this.getResources();
        int viewHeight = device != null ? VIEW_HEIGHT : MY_VIEW_HEIGHT;
        int viewHeightPX = (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, viewHeight, r.getDisplayMetrics()));
        ValueAnimator containerAnimator = ValueAnimator.ofInt(getMeasuredHeight(), viewHeightPX);
        containerAnimator.addUpdateListener(animation -> {
            int val = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = val;
            setLayoutParams(layoutParams);
            // The actions scroll animation starts when the animated value reaches the target
            // height.
            if (val == viewHeightPX) {
                animateActionsScrollView();
            }
        });
        containerAnimator.setDuration(500);
        containerAnimator.start();
    }

    private void animateActionsScrollView() {
        // Three keyframes over 1.5 s: from the current scroll, 300 px further right, then back to
        // 0; for example, from 0 the row moves 0 → 300 → 0.
        ValueAnimator actionsAnimator = ValueAnimator.ofInt(actionsScrollView.getScrollX(), actionsScrollView.getScrollX() + 300, 0);
        actionsAnimator.addUpdateListener(animation -> {
            int val = (int) animation.getAnimatedValue();
            actionsScrollView.scrollTo(val, 0);
        });
        actionsAnimator.setDuration(1500);
        actionsAnimator.start();
    }

    /**
     * Unlike View.isShown, this depends on height, not visibility: it is true once the measured
     * height exceeds the drag view height. For example, at density 2.0 that is above 48 px.
     */
    @Override
    public boolean isShown() {
        Resources r = this.getResources();
        int minHeightPX = (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, DRAG_VIEW_HEIGHT, r.getDisplayMetrics()));
        return getMeasuredHeight() > minHeightPX;
    }

    public void hide() {
        withDeviceInfoContainer.onDeviceContainerHidden();

        // The target is 24 dp, or 0 when the host wants the panel hidden fully.
        int resultHeight = !withDeviceInfoContainer.isNeedToHideFully() ? DRAG_VIEW_HEIGHT : 0;

        Resources r = this.getResources();
        int resultHeightPX = (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, resultHeight, r.getDisplayMetrics()));
        ValueAnimator anim = ValueAnimator.ofInt(getMeasuredHeight(), resultHeightPX);
        anim.addUpdateListener(animation -> {
            int val = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = val;
            setLayoutParams (layoutParams);
        });
        anim.setDuration(500);
        anim.start();
    }

    /**
     * While dragging, the panel height is the host height minus the finger's raw Y, clamped at 0.
     * For example, with a host of 1000 px and a finger at 700, the height is 300 px.
     */
    public void startDragging() {
        dragView.setOnTouchListener((view, motionEvent) -> {
            // The drag view's click handling runs on every touch event, not only on release.
            view.performClick();

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // For example, a 280 px panel sets the border to 140; releasing at a derived
                    // height of 150 calls show, and at 120 calls hide.
                    borderHeight = getHeight() / 2;
                    break;

                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();

                    if (withDeviceInfoContainer.getHeight() - (int) motionEvent.getRawY() < 0) {
                        layoutParams.height = 0;
                    } else {
                        layoutParams.height = withDeviceInfoContainer.getHeight() - (int) motionEvent.getRawY();
                    }

                    setLayoutParams(layoutParams);

                    LinearLayoutManager trackingPlacesLLM = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    trackingPlaceListView.setLayoutManager(trackingPlacesLLM);
                    break;

                case MotionEvent.ACTION_UP:
                    int currentHeight = withDeviceInfoContainer.getHeight() - (int) motionEvent.getRawY();

                    if (currentHeight > borderHeight) {
                        show();
                    } else {
                        hide();
                    }

                    break;
            }

            // Returning true consumes ACTION_DOWN, so MOVE and UP keep arriving at this listener.
            return true;
        });
    }


    /**
     * Labels the movie with formatWithTime, unlike setDevice's format. It then sets both step
     * buttons from what the map wrapper says is reachable.
     */
    public void showCurrentDeviceMovie(DeviceMovie deviceMovie) {
        IMapWrapper mapWrapper = withDeviceInfoContainer.getMapWrapper();

        Date fromDate = new Date(deviceMovie.getTime());
        String string = DateFormatter.getInstance().formatWithTime(fromDate);
        if (deviceMovie.getTo() != null) {
            Date toDate = new Date(deviceMovie.getTo());
            string += "-" + DateFormatter.getInstance().formatWithTime(toDate);
        }
        currentMovieView.setText(string);

        if (!mapWrapper.canShowPrevMovie()) {
            prevMovieBtn.setVisibility(GONE);
        } else {
            prevMovieBtn.setVisibility(View.VISIBLE);
        }

        if (!mapWrapper.canShowNextMovie()) {
            nextMovieBtn.setVisibility(GONE);
        } else {
            nextMovieBtn.setVisibility(View.VISIBLE);
        }
    }

    public void stopDragging() {
        // Removes the drag listener; startDragging attaches a new one.
        dragView.setOnTouchListener(null);
    }


    public void showTrackingPlaces() {
        // The adapter receives the whole current device, not just its list.
        trackingPlaceListAdapter.setData(device);
    }

    public void showTrackingPlacesLoading() {
    }

    public void showTrackingPlacesError(Throwable e) {
    }


    private String getLogTag() {
        return getClass().getSimpleName();
    }
}
