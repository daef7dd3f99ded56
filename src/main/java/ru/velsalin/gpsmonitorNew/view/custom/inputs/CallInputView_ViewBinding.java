/*
 * Assigns CallInputView's label, code field and progress bar from ids in a source view, and nulls
 * them on unbind. There is only a two-argument constructor, so the caller passes the inflated
 * layout as the source.
 */
package ru.velsalin.gpsmonitorNew.view.custom.inputs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class CallInputView_ViewBinding implements Unbinder {
  private CallInputView target;

  @UiThread
  public CallInputView_ViewBinding(CallInputView target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", TextView.class);
    target.codeField = Utils.findRequiredViewAsType(source, R.id.code_field, "field 'codeField'", EditText.class);
    target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingPB'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallInputView target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.codeField = null;
    target.loadingPB = null;
  }
}
