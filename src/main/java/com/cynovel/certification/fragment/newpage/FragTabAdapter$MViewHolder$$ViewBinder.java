/*
 * Fills and clears the two view fields of FragTabAdapter.MViewHolder. bind looks up line_bag and
 * item_tab_text in the row view and stores them, and the returned unbinder sets both back to null.
 */
package com.cynovel.certification.fragment.newpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

/**
 * Binds each FragTabAdapter.MViewHolder field to its id in the item layout.
 */
public class FragTabAdapter$MViewHolder$$ViewBinder<T extends FragTabAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // lineBag is typed View, so any view with id line_bag passes the cast, while itemTabText must
    // fit TextView.
    target.lineBag = 
      finder.castView(finder.findRequiredView(source, R.id.line_bag, "field 'lineBag'"), R.id.line_bag, "field 'lineBag'");
    target.itemTabText = 
      finder.castView(finder.findRequiredView(source, R.id.item_tab_text, "field 'itemTabText'"), R.id.item_tab_text, "field 'itemTabText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragTabAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first unbind drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lineBag = null;
      target.itemTabText = null;
    }
  }
}
