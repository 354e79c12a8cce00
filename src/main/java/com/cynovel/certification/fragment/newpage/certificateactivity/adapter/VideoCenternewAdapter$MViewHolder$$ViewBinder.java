/*
 * Wires the six view fields of a VideoCenternewAdapter.MViewHolder to the views with matching ids
 * in its row layout, and returns an Unbinder that clears them. bind looks each id up in source,
 * casts the view to the field's type and assigns it. Unbinding nulls those fields and is allowed
 * only once.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class VideoCenternewAdapter$MViewHolder$$ViewBinder<T extends VideoCenternewAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws with the quoted field description if its id is missing from source, so
    // binding stops at the first absent view.
    target.itemImage = 
      finder.castView(finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'");
    target.itemTitle = 
      finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"), R.id.item_title, "field 'itemTitle'");
    target.itemTime = 
      finder.castView(finder.findRequiredView(source, R.id.item_time, "field 'itemTime'"), R.id.item_time, "field 'itemTime'");
    target.itemnumber = 
      finder.castView(finder.findRequiredView(source, R.id.item_number, "field 'itemnumber'"), R.id.item_number, "field 'itemnumber'");
    target.itemStatus = 
      finder.castView(finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'"), R.id.item_status, "field 'itemStatus'");
    target.itemlayoutonclick = 
      finder.castView(finder.findRequiredView(source, R.id.item_layout_onclick, "field 'itemlayoutonclick'"), R.id.item_layout_onclick, "field 'itemlayoutonclick'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoCenternewAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been nulled, any further unbind call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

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
