/*
 * Shows a push that asks for permission confirmation for one device. getInstance inflates the
 * layout and calls init, then showData fills the device avatar, the device name and one of two
 * request texts from the held data. The three @BindView fields are the ones
 * ConfirmPermissionsPIC_ViewBinding assigns and clears.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.push.PushDataContainer;

public class ConfirmPermissionsPIC extends PushDataContainer<ConfirmPermissionsPD> {
	@BindView(R.id.push_device_img_civ)
	CircleImageView deviceImgCIV;
	@BindView(R.id.push_device_name_view)
	TextView deviceNameView;
	@BindView(R.id.push_text_view)
	TextView textView;

	public ConfirmPermissionsPIC(Context context) {
		super(context);
	}

	public ConfirmPermissionsPIC(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConfirmPermissionsPIC(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ConfirmPermissionsPIC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Inflates with a null parent, so the root of confirm_permissions_pic must be this class for
	 * the cast to succeed, and its layout_ attributes are not applied until a parent adds it. init
	 * runs before the instance is returned, so callers get a container that is ready to use.
	 */
	public static ConfirmPermissionsPIC getInstance(ActivityCallback activityCallback) {
		ConfirmPermissionsPIC confirmPermissionPIC = (ConfirmPermissionsPIC) activityCallback.getLayoutInflater().inflate(R.layout.confirm_permissions_pic, null);
		confirmPermissionPIC.init(activityCallback);
		return confirmPermissionPIC;
	}

	@Override
	protected void showData() {
		// Glide loads the avatar asynchronously, so the image can appear after the name text has
		// been set.
		Glide.with(getContext()).load(data.getDeviceImgLink()).into(deviceImgCIV);
		deviceNameView.setText(data.getDeviceName());

		// Only a list of exactly one entry that is LOCATION selects the location text. An empty
		// list, or a mix such as LOCATION plus one more permission, falls through to the general
		// text. The list must not be null, because size() is called on it directly.
		if(data.getPermissionList().size() == 1 && data.getPermissionList().get(0) == Permission.LOCATION) {
			textView.setText(getContext().getString(R.string.device_request_location_permission));
		} else {
			textView.setText(getContext().getString(R.string.device_request_permissions));
		}
	}
}
