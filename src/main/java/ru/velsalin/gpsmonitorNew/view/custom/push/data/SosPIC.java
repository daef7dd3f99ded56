/*
 * A push-data view that shows the device image and device name of an SOS alarm. getInstance
 * inflates the sos_pic layout, casts its root to SosPIC and calls init from PushDataContainer
 * before returning it. showData reads the inherited data field into the two bound views.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.SosAlarmPD;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.push.PushDataContainer;

public class SosPIC extends PushDataContainer<SosAlarmPD> {
    /**
     * The fields are package-private so that SosPIC_ViewBinding can assign and clear them.
     */
    @BindView(R.id.push_device_img_civ)     CircleImageView deviceImgCIV;
    @BindView(R.id.push_device_name_view)   TextView deviceNameView;

    public SosPIC(Context context) {
        super(context);
    }

    public SosPIC(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SosPIC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SosPIC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static SosPIC getInstance(ActivityCallback activityCallback) {
        // The cast only works if the root element of sos_pic is a SosPIC. Inflating with a null
        // parent gives the root no layout params from a container.
        SosPIC pic = (SosPIC) activityCallback.getLayoutInflater().inflate(R.layout.sos_pic, null);
        pic.init(activityCallback);

        return pic;
    }

    @Override
    protected void showData() {
        // Glide loads the image link into the circle view in the background. data and both views
        // must already be set when this runs.
        Glide.with(getContext()).load(data.getDeviceImgLink()).into(deviceImgCIV);

        deviceNameView.setText(data.getDeviceName());
    }
}
