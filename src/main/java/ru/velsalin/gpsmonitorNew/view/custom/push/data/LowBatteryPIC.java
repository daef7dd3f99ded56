/*
 * Shows a low battery push for one device using only its avatar and name. getInstance inflates and
 * initialises the container, and showData reads both values from a LowBatteryPD. No text view is
 * bound, so this class sets no message text. LowBatteryPIC_ViewBinding assigns and clears the two
 * views.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.LowBatteryPD;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.push.PushDataContainer;

public class LowBatteryPIC extends PushDataContainer<LowBatteryPD> {
	@BindView(R.id.push_device_img_civ)
	CircleImageView deviceImgCIV;
	@BindView(R.id.push_device_name_view)
	TextView deviceNameView;

	public LowBatteryPIC(Context context) {
		super(context);
	}

	public LowBatteryPIC(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LowBatteryPIC(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public LowBatteryPIC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public static LowBatteryPIC getInstance(ActivityCallback activityCallback) {
		// The root of low_battery_pic must be a LowBatteryPIC for this cast to hold. init runs
		// before the instance is handed out.
		LowBatteryPIC lowBatteryPIC = (LowBatteryPIC) activityCallback.getLayoutInflater().inflate(R.layout.low_battery_pic, null);
		lowBatteryPIC.init(activityCallback);
		return lowBatteryPIC;
	}

	@Override
	protected void showData() {
		// The avatar arrives asynchronously through Glide, while the name is set immediately. A
		// null data field would fail on the first getter.
		Glide.with(getContext()).load(data.getDeviceImgLink()).into(deviceImgCIV);
		deviceNameView.setText(data.getDeviceName());
	}
}
