package ru.velsalin.gpsmonitorNew.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of LoginActivity.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View grantLocationPermBtnView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginProgressContainer = Utils.findRequiredViewAsType(source, R.id.login_progress_container, "field 'loginProgressContainer'", ViewGroup.class);
    target.noLocationPermissionContainer = Utils.findRequiredViewAsType(source, R.id.no_location_permission_container, "field 'noLocationPermissionContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.grant_location_perm_btn, "method 'grantLocationPermissionClicked'");
    grantLocationPermBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grantLocationPermissionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginProgressContainer = null;
    target.noLocationPermissionContainer = null;

    grantLocationPermBtnView.setOnClickListener(null);
    grantLocationPermBtnView = null;
  }
}
