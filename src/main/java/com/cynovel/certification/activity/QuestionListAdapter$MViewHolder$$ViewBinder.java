/*
 * Fills the three view fields of a QuestionListAdapter.MViewHolder from the given source and
 * returns an unbinder that clears them. Each field is looked up by id with findRequiredView and
 * then cast to its type with castView. The field description passed to both calls is used in the
 * error when a lookup or cast fails. The unbinder clears the fields once; calling it again throws
 * IllegalStateException.
 */
package com.cynovel.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class QuestionListAdapter$MViewHolder$$ViewBinder<T extends QuestionListAdapter.MViewHolder> implements ViewBinder<T> {
  /**
   * Fields are set in order, so a failure at a later field leaves the earlier ones set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_myerrors_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_myerrors_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_myerrors_options, "field 'itemOptions'");
    target.itemOptions = finder.castView(view, R.id.item_myerrors_options, "field 'itemOptions'");
    view = finder.findRequiredView(source, R.id.item_myerrors_answer, "field 'itemAnswer'");
    target.itemAnswer = finder.castView(view, R.id.item_myerrors_answer, "field 'itemAnswer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QuestionListAdapter.MViewHolder> implements Unbinder {
    /**
     * The target is held until unbind runs; null means the fields were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the three fields that bind sets.
     */
    protected void unbind(T target) {
      target.itemTitle = null;
      target.itemOptions = null;
      target.itemAnswer = null;
    }
  }
}
