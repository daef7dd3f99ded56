/*
 * Draws a grey rounded bar centred in the view, sized at each draw from the view's size and the
 * screen density.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import ru.velsalin.gpsmonitorNew.R;

/**
 * The handle of a sliding panel: a short bar in its middle that the user drags. The panel that
 * holds it sets the touch listener.
 */
public class DragView extends View {
  /**
   * The paint and the rectangle are reused across draws, so onDraw allocates nothing.
   */
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bar = new RectF();

  public DragView(Context context) {
    super(context);
    init();
  }

  public DragView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    paint.setColor(getResources().getColor(R.color.material_grey_500));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The bar is a third of the width capped at 48dp, and half the height capped at 4dp. At
    // density 2 in a 300×40 px view it is 96×8 px, with left 102 and top 16.
    float barWidth = Math.min(getWidth() / 3f, 48 * getResources().getDisplayMetrics().density);
    float barHeight = Math.min(getHeight() / 2f, 4 * getResources().getDisplayMetrics().density);
    float left = (getWidth() - barWidth) / 2f;
    float top = (getHeight() - barHeight) / 2f;
    bar.set(left, top, left + barWidth, top + barHeight);
    // A corner radius of half the bar height rounds both ends into a pill.
    canvas.drawRoundRect(bar, barHeight / 2f, barHeight / 2f, paint);
  }
}
