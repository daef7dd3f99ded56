/*
 * Wraps an inflated image-plus-text layout in a plain object rather than a View subclass. Callers
 * use getView to place it and the two getters to fill it.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Вьюха, содержащая в себе изображение и текст (для вставки в окошки на карте)
 */

public class ImageWithLabelView {
  private View view;
  private Activity activity;
  @BindView(R.id.image_civ)
  ImageView imageView;
  @BindView(R.id.text_view)
  TextView textView;
  
  public ImageWithLabelView(Activity activity) {
    this.activity = activity;
    // Inflated with a null parent, so the layout is not attached anywhere and the root's layout
    // parameters from XML are not applied.
    view = activity.getLayoutInflater().inflate(R.layout.item_image_with_lbl, null);
    // Binds the fields against the inflated root, since this object is not itself a view.
    ButterKnife.bind(this, view);
  }

  public View getView() {
    return view;
  }

  public ImageView getImageView() {
    return imageView;
  }

  public TextView getTextView() {
    return textView;
  }
}
