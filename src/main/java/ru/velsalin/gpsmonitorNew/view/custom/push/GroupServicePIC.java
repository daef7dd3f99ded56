/*
 * Shows a group-service push: a circular group image loaded from a link, the group name and the
 * text. getInstance inflates the layout and binds it through init; the parent then calls setData,
 * which stores the payload and calls showData, so showData relies on both init and setData having
 * run.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.GroupServicePD;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

public class GroupServicePIC extends PushDataContainer<GroupServicePD> {
    @BindView(R.id.push_group_img_civ) CircleImageView groupImgCIV;
    @BindView(R.id.push_group_name_view) TextView groupNameView;
    @BindView(R.id.push_text_view) TextView textView;

    public GroupServicePIC(Context context) {
        super(context);
    }

    public GroupServicePIC(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupServicePIC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GroupServicePIC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static GroupServicePIC getInstance(ActivityCallback activityCallback) {
        GroupServicePIC pic =
                (GroupServicePIC) activityCallback.getLayoutInflater().inflate(R.layout.group_service_pic, null);

        pic.init(activityCallback);

        return pic;
    }

    @Override
    public void showData() {
        // Glide loads the image asynchronously into the circle view, using the activity callback's
        // context.
        Glide.with(activityCallback.getContext()).load(data.getGroupImgLink()).into(groupImgCIV);
        groupNameView.setText(data.getGroupName());
        textView.setText(data.getText());
    }
}
