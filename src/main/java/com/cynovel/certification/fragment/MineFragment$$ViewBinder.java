/*
 * Binds MineFragment's seven view fields to their ids and clears them again. bind looks up each id
 * in turn and assigns it, and the returned unbinder nulls them all.
 */
package com.cynovel.certification.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

/**
 * ButterKnife binder for MineFragment's view fields (layout fragment_mine).
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails at once if its id is missing. castView fails if the view does not fit the
    // field's declared type, such as ImageView for mineHeadImg.
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.mine_user_layout, "field 'mineUserLayout'");
    target.mineUserLayout = finder.castView(view, R.id.mine_user_layout, "field 'mineUserLayout'");
    view = finder.findRequiredView(source, R.id.mine_head_img, "field 'mineHeadImg'");
    target.mineHeadImg = finder.castView(view, R.id.mine_head_img, "field 'mineHeadImg'");
    view = finder.findRequiredView(source, R.id.mine_name_text, "field 'mineNameText'");
    target.mineNameText = finder.castView(view, R.id.mine_name_text, "field 'mineNameText'");
    view = finder.findRequiredView(source, R.id.mine_face_text, "field 'mineFaceText'");
    target.mineFaceText = finder.castView(view, R.id.mine_face_text, "field 'mineFaceText'");
    view = finder.findRequiredView(source, R.id.mine_userlog_text, "field 'mineUserlogText'");
    target.mineUserlogText = finder.castView(view, R.id.mine_userlog_text, "field 'mineUserlogText'");
    view = finder.findRequiredView(source, R.id.mine_history_text, "field 'mineHistoryText'");
    target.mineHistoryText = finder.castView(view, R.id.mine_history_text, "field 'mineHistoryText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected so that a subclass binder can return its own unbinder that clears more fields.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws. MineFragment calls unbind once, in onDestroyView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // After this, code that touches these fields must first check that the view exists, as the
      // refresh success callback does with getView().
      target.mainStatusBarHeightView = null;
      target.mineUserLayout = null;
      target.mineHeadImg = null;
      target.mineNameText = null;
      target.mineFaceText = null;
      target.mineUserlogText = null;
      target.mineHistoryText = null;
    }
  }
}
