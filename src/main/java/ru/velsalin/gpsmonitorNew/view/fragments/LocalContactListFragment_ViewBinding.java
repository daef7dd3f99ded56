/*
 * Binds LocalContactListFragment's list, query field, query button and toolbar, and sends taps on
 * the query button to queryClicked. The button view is kept in this binding so that unbind can
 * detach its listener after the fragment's fields are cleared. The parent binding covers
 * BaseFragment's fields first on bind and last on unbind.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

/**
 * Binds the annotated views and click methods of LocalContactListFragment.
 */
public class LocalContactListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LocalContactListFragment target;

  private View queryBtnView;

  @UiThread
  public LocalContactListFragment_ViewBinding(final LocalContactListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.queryField = Utils.findRequiredViewAsType(source, R.id.query_field, "field 'queryField'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // A single lookup serves both the queryBtn field and the queryClicked handler. If the id is
    // missing, the exception names both.
    view = Utils.findRequiredView(source, R.id.query_btn, "field 'queryBtn' and method 'queryClicked'");
    // castView throws if the view is not an ImageButton.
    target.queryBtn = Utils.castView(view, R.id.query_btn, "field 'queryBtn'", ImageButton.class);
    // The view is held here too, because unbind nulls target.queryBtn before removing the
    // listener.
    queryBtnView = view;
    // The debouncing listener drops repeat taps during handling, so one quick double tap starts
    // only one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocalContactListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.queryField = null;
    target.queryBtn = null;
    target.toolbar = null;

    // Removing the listener breaks the link from the view, through the anonymous listener, back to
    // the fragment.
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;

    super.unbind();
  }
}
