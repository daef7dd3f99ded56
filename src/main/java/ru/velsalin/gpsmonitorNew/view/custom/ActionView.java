package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.Action;

/**
 * One row of the action chooser: the action's icon, label and description.
 */
public class ActionView extends LinearLayout {
  @BindView(R.id.icon)
  ImageView iconView;
  @BindView(R.id.label)
  TextView labelView;
  @BindView(R.id.desc)
  TextView descView;

  public ActionView(Context context) {
    super(context);
  }

  public ActionView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Binds the child views; call it once the layout is inflated, before setAction.
   */
  public void init() {
    ButterKnife.bind(this);
  }

  public void setAction(Action action) {
    iconView.setImageResource(action.getIconResId());
    labelView.setText(action.getLabelResId());
    descView.setText(action.getDescResId());
  }
}
