/*
 * Shows a place's name in a linear layout. init binds the name view from the layout's existing
 * children and copies the name in, so it must run after those children exist.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;

/**
 * Окно, в котором выводится краткая информация по объекту
 */

public class PlaceInfoWindow extends LinearLayout {
  @BindView(R.id.place_name_view)
  TextView nameView;

  public PlaceInfoWindow(Context context) {
    super(context);
  }

  public PlaceInfoWindow(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PlaceInfoWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PlaceInfoWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * place is dereferenced without a check, so it must not be null. Calling init again rebinds the
   * view and overwrites the text.
   */
  public void init(Place place) {
    ButterKnife.bind(this);
    nameView.setText(place.getName());
  }
}
