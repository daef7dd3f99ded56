/*
 * Finds the fragment's views in the inflated layout, stores them in its fields and wires the
 * clickable ones to its click handlers; unbind then clears all of it. The raw view of each
 * clickable element is kept in its own field so unbind can detach its listener later. The
 * constructor must run on the UI thread after inflation.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;

public class MyProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyProfileFragment target;

  private View view2131296449;

  private View view2131296507;

  private View view2131296549;

  private View view2131296349;

  private View view2131296497;

  @UiThread
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    // The superclass binds the BaseFragment part first.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is absent from the layout or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // This view is both a field and a click target, so the raw View is looked up once, cast for
    // the field and kept as-is for unbind.
    view = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer' and method 'avatarClicked'");
    target.imageContainer = Utils.castView(view, R.id.image_container, "field 'imageContainer'", UploadableImageContainer.class);
    view2131296449 = view;
    // A debounced listener, so a burst of quick taps runs avatarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClicked();
      }
    });
    target.nameContainer = Utils.findRequiredViewAsType(source, R.id.name_container, "field 'nameContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.name_view, "field 'nameView' and method 'nameClicked'");
    target.nameView = Utils.castView(view, R.id.name_view, "field 'nameView'", TextView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameClicked();
      }
    });
    target.phoneContainer = Utils.findRequiredViewAsType(source, R.id.phone_container, "field 'phoneContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.phone_view, "field 'phoneView' and method 'phoneClicked'");
    target.phoneView = Utils.castView(view, R.id.phone_view, "field 'phoneView'", TextView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClicked();
      }
    });
    target.confirmPhoneContainer = Utils.findRequiredViewAsType(source, R.id.confirm_phone_container, "field 'confirmPhoneContainer'", ViewGroup.class);
    // confirm_phone and movies only have handlers in the fragment, so their views are kept only in
    // this class.
    view = Utils.findRequiredView(source, R.id.confirm_phone, "method 'confirmPhoneClicked'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.movies, "method 'moviesClicked'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moviesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.imageContainer = null;
    target.nameContainer = null;
    target.nameView = null;
    target.phoneContainer = null;
    target.phoneView = null;
    target.confirmPhoneContainer = null;

    // Detaching each listener drops the views' references to the fragment held by the anonymous
    // listeners.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
