/*
 * Ties PolyvDianBoActivity's status bar spacer, title bar, video player view and play/pause text
 * to its fields, and nulls them when unbound. bind resolves each id in source, casts it to the
 * field's type, and hands back an unbinder that may be used only once.
 */
package com.cynovel.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class PolyvDianBoActivity$$ViewBinder<T extends PolyvDianBoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    // The view at polyv_video_view must be a PolyvVideoView; castView fails otherwise, naming the
    // field.
    view = finder.findRequiredView(source, R.id.polyv_video_view, "field 'polyvVideoView'");
    target.polyvVideoView = finder.castView(view, R.id.polyv_video_view, "field 'polyvVideoView'");
    view = finder.findRequiredView(source, R.id.dianbo_play_text, "field 'dianboPlayText'");
    target.dianboPlayText = finder.castView(view, R.id.dianbo_play_text, "field 'dianboPlayText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PolyvDianBoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind: target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only drops the references; the activity itself releases the player in its onDestroy.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.polyvVideoView = null;
      target.dianboPlayText = null;
    }
  }
}
