/*
 * Fills and clears the one view field of TopicNewAdapter.MViewHolder. bind looks up item_topic_num
 * in the item view and stores it, and the returned unbinder sets the field back to null.
 */
package com.cynovel.certification.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

/**
 * Binds each TopicNewAdapter.MViewHolder field to its id in the item layout.
 */
public class TopicNewAdapter$MViewHolder$$ViewBinder<T extends TopicNewAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the layout has no item_topic_num. castView fails if that view does
    // not fit TextView, the field's type.
    target.itemTopicNum = 
      finder.castView(finder.findRequiredView(source, R.id.item_topic_num, "field 'itemTopicNum'"), R.id.item_topic_num, "field 'itemTopicNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TopicNewAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemTopicNum = null;
    }
  }
}
