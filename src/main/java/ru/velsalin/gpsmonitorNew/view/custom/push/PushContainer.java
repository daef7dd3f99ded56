/*
 * Shows an incoming push as a panel that sits at zero height until a push arrives. setPush picks
 * the content: a typed data view from PushDataContainer.prepare when one exists, otherwise the
 * plain notification view. Showing sets the height to wrap content and arms a drag handle;
 * dragging resizes the panel to the finger's screen Y, and on release the panel is kept or
 * collapsed against half the height measured at touch-down. init must run before setPush, because
 * it binds the child views and stores the callback.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.Push;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushData;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.notification.PushNotification;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.DragView;
import ru.velsalin.gpsmonitorNew.view.custom.push.notification.PushNotContainer;

public class PushContainer extends LinearLayout {

    @BindView(R.id.drag_view)
    DragView dragView;
    @BindView(R.id.push_data_view_container)
    FrameLayout dataViewContainer;
    @BindView(R.id.push_not_container)
    PushNotContainer notificationContainer;

    private ActivityCallback activityCallback;

    private Push push;

    /**
     * Set on each touch-down to half the current height in pixels, then compared with the release
     * point's raw screen Y.
     */
    private int borderHeight;

    public PushContainer(Context context) {
        super(context);
    }

    public PushContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PushContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PushContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(ActivityCallback activityCallback){
        this.activityCallback = activityCallback;
        // Binds this layout's own children, so init must be called after inflation has added them.
        ButterKnife.bind(this, this);

        notificationContainer.init();
        // Starts collapsed, so nothing is visible until setPush.
        hide();
    }

    public void setPush(Push push) {
        this.push = push;

        showPush();
    }

    private void showPush(){
        // Data takes priority: the notification is used only when there is no data or prepare
        // returns null for its type, e.g. a START_SEND_GPS push that also has a notification shows
        // only the notification.
        if (push.getData() != null){
            PushData data = push.getData();
            PushDataContainer dataContainer = PushDataContainer.prepare(activityCallback, data);
            if (dataContainer != null){
                dataViewContainer.setVisibility(VISIBLE);
                notificationContainer.setVisibility(GONE);
                // Views from an earlier push are removed, so the frame holds one data view at a
                // time.
                dataViewContainer.removeAllViews();
                dataViewContainer.addView(dataContainer);
                // The view is attached first; setData then stores the payload and calls the view's
                // showData.
                dataContainer.setData(data);

                show();
                startDragging();
                return;
            }
        }

        // When neither a data view nor a notification applies, the panel keeps its current height
        // and drag state.
        if (push.getNotification() != null){
            PushNotification notification = push.getNotification();

            dataViewContainer.setVisibility(GONE);
            notificationContainer.setVisibility(VISIBLE);
            notificationContainer.setNotification(notification);

            show();
            startDragging();
        }
    }

    @OnClick(R.id.push_data_view_container)
    public void dataClicked() {
        // Collapses first, then forwards the data only if a push carrying data has been set.
        hide();
        if (push != null && push.getData() != null){
            activityCallback.handlePushData(push.getData(), false);
        }
    }

    private void show(){
        MyLog.d(getLogTag(), "show()");
        // The cast requires the panel's parent to be a FrameLayout; under another parent the
        // layout params have a different type and this throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);
    }

    private void hide(){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.height = 0;
        setLayoutParams(layoutParams);
    }

    private void startDragging(){
        dragView.setOnTouchListener((view, event) -> {
            // Called on every touch event, not only on release.
            view.performClick();

            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Example: a 400 px tall panel sets borderHeight to 200; releasing at raw Y
                    // 250 shows it, releasing at 150 hides it.
                    borderHeight = getHeight() / 2;
                    break;
                case MotionEvent.ACTION_MOVE:
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    // Raw Y is measured from the screen top, not from the panel's top, so the
                    // height follows the finger's absolute position.
                    layoutParams.height = (int) event.getRawY();
                    setLayoutParams(layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    int currentHeight = (int) event.getRawY();
                    if (currentHeight > borderHeight){
                        show();
                    } else {
                        hide();
                    }
                    break;
            }
            // Returning true consumes each event, including DOWN, so the following MOVE and UP
            // events keep reaching this listener.
            return true;
        });
    }

    public void stopDragging(){
        // Detaches the drag handling; showPush arms it again on the next shown push.
        dragView.setOnTouchListener(null);
    }

    public String getLogTag(){
        return getClass().getSimpleName();
    }
}
