/*
 * Binds six views from a row layout to the fields of UserLogAdapter.MViewHolder by resource id,
 * and clears them again later. bind looks up each required view in source, casts it to the field's
 * type and assigns it. createUnbinder supplies the object whose unbind later sets the same six
 * fields to null. unbind works once per bind: it clears its stored target, so a second call
 * throws.
 */
package com.cynovel.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class UserLogAdapter$MViewHolder$$ViewBinder<T extends UserLogAdapter.MViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, but if findRequiredView cannot find an id in source
    // it throws, and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each description string names the target field in the error raised when that view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemtitle'");
    target.itemtitle = finder.castView(view, R.id.item_title, "field 'itemtitle'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemtime'");
    target.itemtime = finder.castView(view, R.id.item_time, "field 'itemtime'");
    view = finder.findRequiredView(source, R.id.item_status, "field 'itemstatus'");
    target.itemstatus = finder.castView(view, R.id.item_status, "field 'itemstatus'");
    view = finder.findRequiredView(source, R.id.item_finish, "field 'itemfinish'");
    target.itemfinish = finder.castView(view, R.id.item_finish, "field 'itemfinish'");
    view = finder.findRequiredView(source, R.id.progress_bar_h, "field 'progressbar_h'");
    target.progressbar_h = finder.castView(view, R.id.progress_bar_h, "field 'progressbar_h'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemlayout'");
    target.itemlayout = finder.castView(view, R.id.item_layout, "field 'itemlayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserLogAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target here is what makes the null check above reject a repeated unbind.
      target = null;
    }

    protected void unbind(T target) {
      target.itemtitle = null;
      target.itemtime = null;
      target.itemstatus = null;
      target.itemfinish = null;
      target.progressbar_h = null;
      target.itemlayout = null;
    }
  }
}
