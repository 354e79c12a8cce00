/*
 * Assigns the row layout, title and time views of a FindFragmentAdapter holder from the source,
 * looking up each id as a required view and casting it. It returns an Unbinder that clears all
 * three. The unbinder keeps the holder only until its one unbind.
 */
package com.cynovel.certification.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

/**
 * Binds each FindFragmentAdapter.MViewHolder field to its id in the item layout.
 */
public class FindFragmentAdapter$MViewHolder$$ViewBinder<T extends FindFragmentAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id stops binding with an error naming the field, before any later field is set.
    target.itemLayout = 
      finder.castView(finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'"), R.id.item_layout, "field 'itemLayout'");
    target.itemTitle = 
      finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"), R.id.item_title, "field 'itemTitle'");
    target.itemTime = 
      finder.castView(finder.findRequiredView(source, R.id.item_time, "field 'itemTime'"), R.id.item_time, "field 'itemTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragmentAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat unbind throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.itemLayout = null;
      target.itemTitle = null;
      target.itemTime = null;
    }
  }
}
