/*
 * Binds the fragment's banner and video list views to its fields by id and returns an unbinder
 * that nulls both fields again. A missing or mistyped view fails in bind with the quoted field
 * name. Calling unbind a second time throws IllegalStateException, since the first call drops the
 * fragment reference.
 */
package com.cynovel.certification.fragment.newpage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class CertificateVideoFragment$$ViewBinder<T extends CertificateVideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CertificateVideoFragment$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.recycler_view_video, "field 'recyclerviewvideo'");
    target.recyclerviewvideo = finder.castView(view, R.id.recycler_view_video, "field 'recyclerviewvideo'");
    return viewBinding;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected CertificateVideoFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CertificateVideoFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CertificateVideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears exactly the two fields that bind assigned.
      target.banner = null;
      target.recyclerviewvideo = null;
    }
  }
}
