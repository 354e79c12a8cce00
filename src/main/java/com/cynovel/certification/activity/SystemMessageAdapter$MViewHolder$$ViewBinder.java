/*
 * Wires the three TextViews of a SystemMessageAdapter row holder to their layout ids and returns
 * an Unbinder that clears them again. bind looks up each id as a required view and casts it to the
 * field's type. InnerUnbinder holds the holder only until its first unbind.
 */
package com.cynovel.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class SystemMessageAdapter$MViewHolder$$ViewBinder<T extends SystemMessageAdapter.MViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup. If the id is missing, binding fails here with the quoted field
    // name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemtitle'");
    target.itemtitle = finder.castView(view, R.id.item_title, "field 'itemtitle'");
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemcontent'");
    target.itemcontent = finder.castView(view, R.id.item_content, "field 'itemcontent'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemtime'");
    target.itemtime = finder.castView(view, R.id.item_time, "field 'itemtime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemMessageAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind is refused, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemtitle = null;
      target.itemcontent = null;
      target.itemtime = null;
    }
  }
}
