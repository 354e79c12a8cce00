/*
 * Assigns the row layout, title and status views of an ExercisesFragmentAdapter holder from the
 * given source, and returns an Unbinder that sets them back to null. Each id is fetched as a
 * required view and cast in a single expression. The unbinder holds the holder until its one
 * allowed unbind.
 */
package com.cynovel.certification.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

/**
 * Binds each ExercisesFragmentAdapter.MViewHolder field to its id in the item layout.
 */
public class ExercisesFragmentAdapter$MViewHolder$$ViewBinder<T extends ExercisesFragmentAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // itemLayout is declared as View, so any view type at item_layout fits the cast.
    target.itemLayout = 
      finder.castView(finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'"), R.id.item_layout, "field 'itemLayout'");
    target.itemTitle = 
      finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"), R.id.item_title, "field 'itemTitle'");
    target.itemStatus = 
      finder.castView(finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'"), R.id.item_status, "field 'itemStatus'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExercisesFragmentAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemLayout = null;
      target.itemTitle = null;
      target.itemStatus = null;
    }
  }
}
