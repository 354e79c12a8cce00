/*
 * Connects the five annotated views of TestDetailsActivity (the status-bar spacer, the title bar,
 * and the title, time and content texts) to the inflated layout. It returns an Unbinder that nulls
 * the same five fields. Each field is looked up as a required view and then cast to its declared
 * type. InnerUnbinder holds the activity until unbind runs once.
 */
package com.cynovel.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class TestDetailsActivity$$ViewBinder<T extends TestDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The Unbinder is created before any lookup. If a lookup fails, it is never returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.details_title_txt, "field 'detailsTitleTxt'");
    target.detailsTitleTxt = finder.castView(view, R.id.details_title_txt, "field 'detailsTitleTxt'");
    view = finder.findRequiredView(source, R.id.details_time_txt, "field 'detailsTimeTxt'");
    target.detailsTimeTxt = finder.castView(view, R.id.details_time_txt, "field 'detailsTimeTxt'");
    view = finder.findRequiredView(source, R.id.details_content_txt, "field 'detailsContentTxt'");
    target.detailsContentTxt = finder.castView(view, R.id.details_content_txt, "field 'detailsContentTxt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TestDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind: target is null once the fields have been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity drops its references to the
     * views.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.detailsTitleTxt = null;
      target.detailsTimeTxt = null;
      target.detailsContentTxt = null;
    }
  }
}
