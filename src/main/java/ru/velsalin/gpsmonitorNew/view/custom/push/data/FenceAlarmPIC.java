/*
 * Shows a geofence alarm push. getInstance inflates and initialises the container, then showData
 * shows the device avatar and name. It picks an entry or exit message from the push type and fills
 * the place name into the chosen string. FenceAlarmPIC_ViewBinding assigns and releases its three
 * bound views.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.FenceAlarmPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.push.PushDataContainer;

public class FenceAlarmPIC extends PushDataContainer<FenceAlarmPD> {
	@BindView(R.id.push_device_img_civ)
	CircleImageView deviceImgCIV;
	@BindView(R.id.push_device_name_view)
	TextView deviceNameView;
	@BindView(R.id.push_text_view)
	TextView textView;

	public FenceAlarmPIC(Context context) {
		super(context);
	}

	public FenceAlarmPIC(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FenceAlarmPIC(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FenceAlarmPIC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * The cast requires the root of fence_alarm_pic to be a FenceAlarmPIC. init is called here so
	 * the caller never sees an uninitialised container.
	 */
	public static FenceAlarmPIC getInstance(ActivityCallback activityCallback) {
		FenceAlarmPIC fenceAlarmPIC = (FenceAlarmPIC) activityCallback.getLayoutInflater().inflate(R.layout.fence_alarm_pic, null);
		fenceAlarmPIC.init(activityCallback);
		return fenceAlarmPIC;
	}

	@Override
	protected void showData() {
		Glide.with(getContext()).load(data.getDeviceImgLink()).into(deviceImgCIV);
		deviceNameView.setText(data.getDeviceName());

		// The type is compared by identity. For ALARM_FENCE_IN, the place name becomes the format
		// argument of the entry string. Any type other than the two alarm types leaves textView
		// with whatever text it held before.
		if(data.getType() == PushType.ALARM_FENCE_IN) {
			textView.setText(getContext().getString(R.string.device_fence_in_formatted, data.getPlaceName()));
		} else if(data.getType() == PushType.ALARM_FENCE_OUT) {
			textView.setText(getContext().getString(R.string.device_fence_out_formatted, data.getPlaceName()));
		}

	}
}
