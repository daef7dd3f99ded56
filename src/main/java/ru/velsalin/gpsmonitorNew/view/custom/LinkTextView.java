/*
 * Styles a text view as a link. Every constructor calls setupView after the superclass is built,
 * which applies the link color, the link background, an underline and clickability.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Текствью, кликабельное и изображающиеся как линк
 */

public class LinkTextView extends AppCompatTextView {
  public LinkTextView(Context context) {
    super(context);
    setupView();
  }

  public LinkTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView();
  }

  public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupView();
  }

  protected void setupView() {
    setTextColor(ContextCompat.getColor(getContext(), R.color.linkText));
    setBackgroundResource(R.drawable.background_links);
    // The OR keeps any paint flags already set and only adds the underline bit.
    setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    setClickable(true);
  }
}
