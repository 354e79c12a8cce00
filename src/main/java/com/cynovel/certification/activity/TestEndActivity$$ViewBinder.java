/*
 * Binds the six annotated views of TestEndActivity (the status-bar spacer, the title bar and four
 * result texts) to their ids in the given source. It returns an Unbinder that clears them. bind
 * resolves every id as a required view and then casts it to the field's type. InnerUnbinder keeps
 * the activity only until its single permitted unbind.
 */
package com.cynovel.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class TestEndActivity$$ViewBinder<T extends TestEndActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with the quoted field name when the id is absent from the layout, so
    // no field is left null silently.
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.test_end_score_txt, "field 'testEndScoreTxt'");
    target.testEndScoreTxt = finder.castView(view, R.id.test_end_score_txt, "field 'testEndScoreTxt'");
    view = finder.findRequiredView(source, R.id.test_end_pass_txt, "field 'testEndPassTxt'");
    target.testEndPassTxt = finder.castView(view, R.id.test_end_pass_txt, "field 'testEndPassTxt'");
    view = finder.findRequiredView(source, R.id.test_end_total_score_txt, "field 'testEndTotalScoreTxt'");
    target.testEndTotalScoreTxt = finder.castView(view, R.id.test_end_total_score_txt, "field 'testEndTotalScoreTxt'");
    view = finder.findRequiredView(source, R.id.test_end_pass_score_txt, "field 'testEndPassScoreTxt'");
    target.testEndPassScoreTxt = finder.castView(view, R.id.test_end_pass_score_txt, "field 'testEndPassScoreTxt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TestEndActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind twice throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind set, releasing the activity's hold on the views.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.testEndScoreTxt = null;
      target.testEndPassTxt = null;
      target.testEndTotalScoreTxt = null;
      target.testEndPassScoreTxt = null;
    }
  }
}
