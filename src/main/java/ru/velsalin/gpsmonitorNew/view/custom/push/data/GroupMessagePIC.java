/*
 * Shows a group message push. After getInstance inflates and initialises it, showData loads the
 * group avatar, the group name, the sending device's avatar and the message text from a MessagePD.
 * MessagePIC takes the same data type, but this view shows the group in place of a device name.
 * GroupMessagePIC_ViewBinding sets up and clears its four bound views.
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

public class GroupMessagePIC extends PushDataContainer<MessagePD> {
	@BindView(R.id.push_group_img_civ)
	CircleImageView groupImgCIV;
	@BindView(R.id.push_group_name_view)
	TextView groupNameView;
	@BindView(R.id.push_device_img_civ)
	CircleImageView deviceImgCIV;
	@BindView(R.id.push_text_view)
	TextView textView;

	public GroupMessagePIC(Context context) {
		super(context);
	}

	public GroupMessagePIC(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupMessagePIC(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public GroupMessagePIC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public static GroupMessagePIC getInstance(ActivityCallback activityCallback) {
		// A null parent means the layout root is not attached here; the cast holds only if that
		// root is a GroupMessagePIC.
		GroupMessagePIC groupMessagePIC = (GroupMessagePIC) activityCallback.getLayoutInflater().inflate(R.layout.group_message_pic, null);
		groupMessagePIC.init(activityCallback);
		return groupMessagePIC;
	}

	@Override
	protected void showData() {
		// The two Glide loads are independent and use different links. Each fills its own view
		// asynchronously, so the avatars may appear after the texts are set.
		Glide.with(getContext()).load(data.getGroupImgLink()).into(groupImgCIV);
		groupNameView.setText(data.getGroupName());
		Glide.with(getContext()).load(data.getDeviceImgLink()).into(deviceImgCIV);
		textView.setText(data.getText());
	}
}
