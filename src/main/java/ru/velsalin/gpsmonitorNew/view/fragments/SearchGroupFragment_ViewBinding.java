/*
 * Fills the fragment's list, toolbar and query field and wires two buttons: the search button
 * calls searchClicked and the add button calls addClicked. unbind detaches both listeners, clears
 * the fields and the kept button views, then lets the base binding unbind; a second unbind throws.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

/**
 * Binds the annotated views and click methods of SearchGroupFragment.
 */
public class SearchGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchGroupFragment target;

  /**
   * Both button views are kept only so unbind can remove their listeners.
   */
  private View searchBtnView;

  private View addBtnView;

  @UiThread
  public SearchGroupFragment_ViewBinding(final SearchGroupFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each button looked up.
    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.queryField = Utils.findRequiredViewAsType(source, R.id.query_field, "field 'queryField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchClicked'");
    searchBtnView = view;
    // Debounced: a click arriving while another is being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'addClicked'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.toolbar = null;
    target.queryField = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the buttons no
    // longer reach the fragment.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    super.unbind();
  }
}
