/*
 * A linear layout with no behavior of its own; it only exposes the standard constructors so it can
 * be created in code or inflated from XML.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Окно с информацией о моём местоположении
 */

public class MyLocationInfoWindow extends LinearLayout {

  public MyLocationInfoWindow(Context context) {
    super(context);
  }

  public MyLocationInfoWindow(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MyLocationInfoWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The four-argument LinearLayout constructor exists only from API level 21, so this constructor
   * needs that level at runtime.
   */
  public MyLocationInfoWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
