/*
 * Shows a device's avatar and name in a linear layout whose children must already exist, for
 * example after inflation from a layout resource. Nothing is filled in until init binds the child
 * views and copies the device data into them.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.storage.StorageHelper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

/**
 * Окно, в котором выводится краткая информация по устройству
 */

public class DeviceInfoWindow  extends LinearLayout {
  @BindView(R.id.device_avatar_civ)
  CircleImageView avatarCIV;
  @BindView(R.id.device_name_view)
  TextView nameView;

  public DeviceInfoWindow(Context context) {
    super(context);
  }

  public DeviceInfoWindow(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public DeviceInfoWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public DeviceInfoWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Call this after the children are present and before the fields are used, because the fields
   * stay null until the bind here. device is dereferenced without a check, so it must not be null.
   */
  public void init(Device device) {
    ButterKnife.bind(this);
    avatarCIV.setImageBitmap(StorageHelper.getAvatarBitmap(device, getContext()));
    nameView.setText(device.getName());
  }
}
