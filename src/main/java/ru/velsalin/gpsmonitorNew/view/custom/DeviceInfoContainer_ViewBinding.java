/*
 * Wires a DeviceInfoContainer to its child views. The constructor looks up each required view in
 * the source hierarchy and stores the typed ones in the target's fields. It also attaches a
 * debouncing click listener to nine of them, each forwarding to a matching target method. Views
 * that carry a listener are kept in this binding's own fields, because unbind needs them to detach
 * those listeners after the target's fields are cleared. unbind may run only once, and the target
 * reference it nulls doubles as the already-unbound flag.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class DeviceInfoContainer_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * released.
   */
  private DeviceInfoContainer target;

  /**
   * Each of these nine fields holds a view that got a click listener and is kept only so unbind
   * can remove that listener. Six of these views (write, movies, main screen, settings, edit and
   * sound) have no field on the target at all.
   */
  private View view2131296560;

  private View view2131296523;

  private View view2131296375;

  private View view2131296392;

  private View view2131296376;

  private View view2131296388;

  private View view2131296390;

  private View view2131296389;

  private View view2131296623;

  @UiThread
  public DeviceInfoContainer_ViewBinding(DeviceInfoContainer target) {
    // Uses the container itself as the search root, so every id must belong to its own children.
    this(target, target);
  }

  @UiThread
  public DeviceInfoContainer_ViewBinding(final DeviceInfoContainer target, View source) {
    this.target = target;

    View view;
    // If a view is missing or of the wrong class, the lookup throws an IllegalStateException whose
    // message includes the quoted description.
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragView.class);
    view = Utils.findRequiredView(source, R.id.prev_movie, "field 'prevMovieBtn' and method 'prevMovieClicked'");
    target.prevMovieBtn = Utils.castView(view, R.id.prev_movie, "field 'prevMovieBtn'", ImageButton.class);
    view2131296560 = view;
    // The anonymous listener captures the final target, so each click goes to that container until
    // unbind detaches it. The debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prevMovieClicked();
      }
    });
    target.prevMoviePB = Utils.findRequiredViewAsType(source, R.id.prev_movie_pb, "field 'prevMoviePB'", ProgressBar.class);
    target.currentMovieView = Utils.findRequiredViewAsType(source, R.id.current_movie, "field 'currentMovieView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_movie, "field 'nextMovieBtn' and method 'nextMovieClicked'");
    target.nextMovieBtn = Utils.castView(view, R.id.next_movie, "field 'nextMovieBtn'", ImageButton.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextMovieClicked();
      }
    });
    target.actionsScrollView = Utils.findRequiredViewAsType(source, R.id.actions_scroll, "field 'actionsScrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.device_call_container, "field 'callContainer' and method 'callClicked'");
    target.callContainer = Utils.castView(view, R.id.device_call_container, "field 'callContainer'", ViewGroup.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callClicked();
      }
    });
    target.trackingPlaceListView = Utils.findRequiredViewAsType(source, R.id.device_tracking_place_list, "field 'trackingPlaceListView'", RecyclerView.class);
    // Only a listener is bound here; the view itself is not exposed on the target.
    view = Utils.findRequiredView(source, R.id.device_write_container, "method 'writeClicked'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_get_movies_container, "method 'getMoviesClicked'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoviesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_show_on_main_screen_container, "method 'showOnMainScreenClicked'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOnMainScreenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_to_settings, "method 'toSettingsClicked'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_to_edit, "method 'toEditClicked'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_sound_on, "method 'soundOnClicked'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soundOnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoContainer target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragView = null;
    target.prevMovieBtn = null;
    target.prevMoviePB = null;
    target.currentMovieView = null;
    target.nextMovieBtn = null;
    target.actionsScrollView = null;
    target.callContainer = null;
    target.trackingPlaceListView = null;

    // Removing the listeners drops the references these views hold to the target through the
    // captured listeners; the order among these pairs does not matter.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
  }
}
