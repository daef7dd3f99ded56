/*
 * Replaces the toolbar's built-in title with its own title view and an optional round image. init
 * must run first, because it binds both views and stores the activity callback that setTitle and
 * setDevice rely on. setTitle hides the image and shows plain text. setDevice switches the
 * navigation button to going back and shows the device's image and name.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;

public class MyToolbar extends Toolbar {

  @BindView(R.id.image_civ)
  CircleImageView circleImageView;
  @BindView(R.id.title_view)
  TextView titleView;
  ActivityCallback activityCallback;
  
  public MyToolbar(Context context) {
    super(context);
  }

  public MyToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void init(ActivityCallback activityCallback) {
    ButterKnife.bind(this);
    this.activityCallback = activityCallback;
  }

  /**
   * These overrides bypass the base Toolbar title, so the text appears only in titleView.
   */
  @Override
  public void setTitle(int resId) {
    circleImageView.setVisibility(View.GONE);
    titleView.setText(getContext().getString(resId));
  }

  @Override
  public void setTitle(CharSequence title) {
    circleImageView.setVisibility(View.GONE);
    titleView.setText(title);
  }

  public void setDevice(@NotNull Device device) {
    // The drawer indicator is turned off so the navigation button acts as back, and that click is
    // routed to the activity callback.
    activityCallback.setDrawerIndicatorEnabled(false);
    setNavigationOnClickListener((View v) -> activityCallback.onBackPressed());
    circleImageView.setVisibility(View.VISIBLE);
    // The default picture is set first, so it stays when the small image link is empty or null and
    // shows until Glide finishes loading.
    circleImageView.setImageResource(R.drawable.default_device_img);
    if (!TextUtils.isEmpty(device.getMainImageLink(ImgSize.SMALL))) {
      MyLog.i(getLogTag(), "device avatar is not null");
      Glide.with(getContext()).load(device.getMainImageLink(ImgSize.SMALL)).into(circleImageView);
    }
    titleView.setText(device.getName());
  }

  private String getLogTag() {
    // Uses the runtime class, so a subclass logs under its own name.
    return this.getClass().getSimpleName();
  }
}
