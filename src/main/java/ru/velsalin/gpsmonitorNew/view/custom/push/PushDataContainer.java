/*
 * Base for views that render one kind of push payload. prepare maps the payload's type to the
 * matching subclass instance, built through that subclass's getInstance. The caller adds the view
 * and calls setData, which stores the payload and triggers the subclass's showData. init, which
 * GroupServicePIC.getInstance calls, stores the activity callback and binds the view's children,
 * so showData can use both.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.MessagePD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushData;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.push.data.ConfirmPermissionsPIC;
import ru.velsalin.gpsmonitorNew.view.custom.push.data.FenceAlarmPIC;
import ru.velsalin.gpsmonitorNew.view.custom.push.data.GroupMessagePIC;
import ru.velsalin.gpsmonitorNew.view.custom.push.data.LowBatteryPIC;
import ru.velsalin.gpsmonitorNew.view.custom.push.data.MessagePIC;
import ru.velsalin.gpsmonitorNew.view.custom.push.data.PermissionsGrantedPIC;
import ru.velsalin.gpsmonitorNew.view.custom.push.data.SosPIC;

public abstract class PushDataContainer<PDType extends PushData> extends RelativeLayout {

    protected ActivityCallback activityCallback;
    /**
     * Typed payload, null until setData; showData implementations read it.
     */
    protected PDType data;


    public PushDataContainer(Context context) {
        super(context);
    }

    public PushDataContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PushDataContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PushDataContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void init(ActivityCallback activityCallback){
        this.activityCallback = activityCallback;
        // Binding uses the runtime subclass, so its annotated fields are looked up among this
        // layout's children.
        ButterKnife.bind(this, this);

    }

    /**
     * Callers must pass the same payload given to prepare, so its type matches the view that was
     * chosen.
     */
    public void setData(PDType pushData) {
        this.data = pushData;
        showData();
    }

    protected abstract void showData();

    @Nullable
    public static PushDataContainer prepare(ActivityCallback activityCallback, PushData data){
        // A null data or a null type throws here, because switching on a null enum fails.
        PushType pushType = data.getType();

        switch (pushType){
            case UNKNOWN:
                // Types with no data view return null, and PushContainer then falls back to the
                // notification.
                return null;
            case MESSAGE:
                MessagePD messagePD = (MessagePD)data;
                // A message with a group id gets the group message view; one without a group id
                // gets the plain message view.
                if (messagePD.getGroupId() != null){
                    return GroupMessagePIC.getInstance(activityCallback);
                } else {
                    return MessagePIC.getInstance(activityCallback);
                }
            case START_SEND_GPS:
                return null;
            case ALARM_SOS:
                return SosPIC.getInstance(activityCallback);
            case ALARM_LOW_BATTERY:
                return LowBatteryPIC.getInstance(activityCallback);
            case ALARM_FENCE_IN:
            // Both fence directions share one view.
            case ALARM_FENCE_OUT:
                return FenceAlarmPIC.getInstance(activityCallback);
            case GROUP_SERVICE:
                return GroupServicePIC.getInstance(activityCallback);
            case CONFIRM_PERMISSIONS:
                return ConfirmPermissionsPIC.getInstance(activityCallback);
            case PERMISSIONS_GRANTED:
                return PermissionsGrantedPIC.getInstance(activityCallback);
        }

        // Reached for any type not listed in the switch.
        return null;
    }
}
