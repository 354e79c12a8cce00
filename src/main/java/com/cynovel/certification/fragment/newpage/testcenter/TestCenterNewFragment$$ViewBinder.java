/*
 * Binds the fragment's recycler_view_video list to its recyclerviewvideo field and returns an
 * Unbinder that sets the field back to null. The lookup fails if the view is missing. unbind
 * throws if called a second time, because the stored target is cleared after the first call.
 */
package com.cynovel.certification.fragment.newpage.testcenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class TestCenterNewFragment$$ViewBinder<T extends TestCenterNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is what appears in the failure message when the id is absent.
    view = finder.findRequiredView(source, R.id.recycler_view_video, "field 'recyclerviewvideo'");
    target.recyclerviewvideo = finder.castView(view, R.id.recycler_view_video, "field 'recyclerviewvideo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TestCenterNewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.recyclerviewvideo = null;
    }
  }
}
