/*
 * Wires each view field of a CertificateTwoAdapter.MViewHolder to the view with the matching id in
 * the row layout, and returns an Unbinder that later clears those fields. bind looks each view up
 * in source, casts it to the field's type and assigns it. Calling unbind on the returned object
 * nulls the same seven fields, and it may run only once.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class CertificateTwoAdapter$MViewHolder$$ViewBinder<T extends CertificateTwoAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the holder so it can clear the fields
    // later; a subclass can override createUnbinder to return its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with the quoted field description when the id is absent from source,
    // so every one of these ids must exist in the row layout.
    target.itemTitle = 
      finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"), R.id.item_title, "field 'itemTitle'");
    target.itemTime = 
      finder.castView(finder.findRequiredView(source, R.id.item_time, "field 'itemTime'"), R.id.item_time, "field 'itemTime'");
    target.imagetag = 
      finder.castView(finder.findRequiredView(source, R.id.image_tag, "field 'imagetag'"), R.id.image_tag, "field 'imagetag'");
    target.itemStatus = 
      finder.castView(finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'"), R.id.item_status, "field 'itemStatus'");
    // The field itemDuration is filled from R.id.item_participation, not from an id of its own
    // name.
    target.itemDuration = 
      finder.castView(finder.findRequiredView(source, R.id.item_participation, "field 'itemDuration'"), R.id.item_participation, "field 'itemDuration'");
    target.lineimage = 
      finder.castView(finder.findRequiredView(source, R.id.item_layout, "field 'lineimage'"), R.id.item_layout, "field 'lineimage'");
    target.relaitem = 
      finder.castView(finder.findRequiredView(source, R.id.rela_item, "field 'relaitem'"), R.id.rela_item, "field 'relaitem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CertificateTwoAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemTitle = null;
      target.itemTime = null;
      target.imagetag = null;
      target.itemStatus = null;
      target.itemDuration = null;
      target.lineimage = null;
      target.relaitem = null;
    }
  }
}
