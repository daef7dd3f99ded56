/*
 * Fills BaseFragment's loading, loading-more, error and retry views from the fragment's view tree.
 * Unbind clears all four and throws if repeated.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of BaseFragment.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // loadingMore is optional: a plain findViewById leaves it null when the layout lacks that id,
    // so code that uses it must check for null.
    target.loadingMore = source.findViewById(R.id.loadingMore);
    // The other three views are required, and a missing one fails the binding here.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_btn, "field 'retryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingMore = null;
    target.loading = null;
    target.error = null;
    target.retryButton = null;
  }
}
