/*
 * A LinearLayout that shows the title and body of a PushNotification. init must run before
 * setNotification, because the text views are only filled in by binding. After that, each
 * setNotification call stores the notification and writes its title and body at once.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.notification;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.notification.PushNotification;

public class PushNotContainer  extends LinearLayout {
    @BindView(R.id.push_not_title)  TextView titleView;
    @BindView(R.id.push_not_body)   TextView bodyView;

    /**
     * Holds the notification that is shown now. It is replaced on each setNotification call.
     */
    PushNotification notification;

    public PushNotContainer(Context context) {
        super(context);
    }

    public PushNotContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PushNotContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PushNotContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Binds with this view as both target and source, so both text views must be children of this
     * layout.
     */
    public void init() {
        ButterKnife.bind(this, this);
    }

    public void setNotification(PushNotification notification) {
        this.notification = notification;

        // Called before init, titleView and bodyView are still null and this throws. A null
        // notification throws here as well.
        showNotification();
    }

    private void showNotification() {
        titleView.setText(notification.getTitle());
        bodyView.setText(notification.getBody());
    }
}
