/*
 * Shows the device name and the formatted time of one movement record in a linear layout. init
 * binds the child views, picks the name text, and formats the record's time through the shared
 * DateFormatter instance.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;

/**
 * Окно, в котором выводится краткая информация об одном перемещении
 */

public class DeviceMovieInfoWindow extends LinearLayout {
  @BindView(R.id.time_view)
  TextView timeView;
  @BindView(R.id.device_name_view)
  TextView deviceNameView;
  
  public DeviceMovieInfoWindow(Context context) {
    super(context);
  }

  public DeviceMovieInfoWindow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DeviceMovieInfoWindow(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public DeviceMovieInfoWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
  
  /**
   * device may be null, and then the name view shows the my_geo_position string resource instead.
   * deviceMovie must not be null, since its time is read unconditionally.
   */
  public void init(@Nullable Device device, DeviceMovie deviceMovie) {
    ButterKnife.bind(this);
    if (device != null) {
      deviceNameView.setText(device.getName());
    } else {
      deviceNameView.setText(R.string.my_geo_position);
    }
    // Date(long) treats the value as milliseconds since the epoch.
    final Date date = new Date(deviceMovie.getTime());
    String time = DateFormatter.getInstance().formatFull(date);
    timeView.setText(time);
  }
}
