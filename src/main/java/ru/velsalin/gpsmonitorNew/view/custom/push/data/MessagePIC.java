/*
 * Shows a direct message push from one device. getInstance inflates message_pic and initialises
 * the container, and showData then places the device avatar, device name and message text from a
 * MessagePD. MessagePIC_ViewBinding assigns and clears the three bound views.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.MessagePD;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.custom.push.PushDataContainer;

public class MessagePIC extends PushDataContainer<MessagePD> {
	@BindView(R.id.push_device_img_civ)
	CircleImageView deviceImgCIV;
	@BindView(R.id.push_device_name_view)
	TextView deviceNameView;
	@BindView(R.id.push_text_view)
	TextView textView;

	public MessagePIC(Context context) {
		super(context);
	}

	public MessagePIC(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MessagePIC(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MessagePIC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public static MessagePIC getInstance(ActivityCallback activityCallback) {
		// The cast relies on the inflated root being a MessagePIC. init is called before
		// returning, so callers can go straight to supplying data.
		MessagePIC messagePIC = (MessagePIC) activityCallback.getLayoutInflater().inflate(R.layout.message_pic, null);
		messagePIC.init(activityCallback);
		return messagePIC;
	}

	@Override
	protected void showData() {
		// Glide fills the avatar asynchronously, and the two texts are set right away. All three
		// values come from the same data object, which must already be set.
		Glide.with(getContext()).load(data.getDeviceImgLink()).into(deviceImgCIV);
		deviceNameView.setText(data.getDeviceName());
		textView.setText(data.getText());
	}
}
