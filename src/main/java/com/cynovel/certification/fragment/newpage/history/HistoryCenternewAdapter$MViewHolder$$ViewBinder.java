/*
 * Fills the six view fields of an adapter row holder by looking up each view id in the given
 * source and casting it to that field's type, then returns an unbinder that nulls the same fields.
 * Each lookup uses findRequiredView, so a row layout missing any of these ids fails during bind,
 * with the quoted field name in the message.
 */
package com.cynovel.certification.fragment.newpage.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class HistoryCenternewAdapter$MViewHolder$$ViewBinder<T extends HistoryCenternewAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.item_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.item_number, "field 'itemnumber'");
    target.itemnumber = finder.castView(view, R.id.item_number, "field 'itemnumber'");
    view = finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'");
    target.itemStatus = finder.castView(view, R.id.item_status, "field 'itemStatus'");
    view = finder.findRequiredView(source, R.id.item_layout_onclick, "field 'itemlayoutonclick'");
    target.itemlayoutonclick = finder.castView(view, R.id.item_layout_onclick, "field 'itemlayoutonclick'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HistoryCenternewAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws rather than passing silently, because target is set to null
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fields that bind set, so the holder no longer points at the row's views; a
     * subclass can override this to clear more.
     */
    protected void unbind(T target) {
      target.itemImage = null;
      target.itemTitle = null;
      target.itemTime = null;
      target.itemnumber = null;
      target.itemStatus = null;
      target.itemlayoutonclick = null;
    }
  }
}
