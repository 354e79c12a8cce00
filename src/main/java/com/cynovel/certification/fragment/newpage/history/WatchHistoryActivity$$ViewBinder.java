/*
 * Fills the activity's title bar, list, empty-state layout and refresh layout fields from the ids
 * in the given source, failing with the named field if any id is missing. It returns an unbinder
 * that sets those four fields back to null. Unbinding twice throws, because the unbinder drops its
 * target after the first call.
 */
package com.cynovel.certification.fragment.newpage.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class WatchHistoryActivity$$ViewBinder<T extends WatchHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.order_default_layout, "field 'order_default_layout'");
    target.order_default_layout = finder.castView(view, R.id.order_default_layout, "field 'order_default_layout'");
    view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'main_SmartRefresh'");
    target.main_SmartRefresh = finder.castView(view, R.id.main_SmartRefresh, "field 'main_SmartRefresh'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WatchHistoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called once by unbind; after that each field is null, so the activity must not touch these
     * views.
     */
    protected void unbind(T target) {
      target.titleBarView = null;
      target.recyclerView = null;
      target.order_default_layout = null;
      target.main_SmartRefresh = null;
    }
  }
}
