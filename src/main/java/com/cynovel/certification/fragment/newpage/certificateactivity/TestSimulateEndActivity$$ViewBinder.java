/*
 * Connects the result screen's eleven view fields to views found by id in the inflated layout, and
 * clears them again on request. bind looks up each id through the Finder, casts the view to the
 * field's type and stores it on the target. It then returns an InnerUnbinder that keeps the
 * target. Calling unbind on that object sets the same fields back to null. bind must run before
 * the activity reads any field, and unbind can run only once.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class TestSimulateEndActivity$$ViewBinder<T extends TestSimulateEndActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TestSimulateEndActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source and puts the quoted field
    // description in its message, so a layout missing any of these ids stops binding at that
    // point; castView then casts to the declared field type.
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.test_name, "field 'testName'");
    target.testName = finder.castView(view, R.id.test_name, "field 'testName'");
    view = finder.findRequiredView(source, R.id.test_grade, "field 'testGrade'");
    target.testGrade = finder.castView(view, R.id.test_grade, "field 'testGrade'");
    view = finder.findRequiredView(source, R.id.test_time_txt, "field 'testTimeTxt'");
    target.testTimeTxt = finder.castView(view, R.id.test_time_txt, "field 'testTimeTxt'");
    view = finder.findRequiredView(source, R.id.test_best_txt, "field 'testBestTxt'");
    target.testBestTxt = finder.castView(view, R.id.test_best_txt, "field 'testBestTxt'");
    view = finder.findRequiredView(source, R.id.test_again_txt, "field 'testAgainTxt'");
    target.testAgainTxt = finder.castView(view, R.id.test_again_txt, "field 'testAgainTxt'");
    view = finder.findRequiredView(source, R.id.test_over_txt, "field 'testOverTxt'");
    target.testOverTxt = finder.castView(view, R.id.test_over_txt, "field 'testOverTxt'");
    view = finder.findRequiredView(source, R.id.test_end_header, "field 'testEndHeader'");
    target.testEndHeader = finder.castView(view, R.id.test_end_header, "field 'testEndHeader'");
    view = finder.findRequiredView(source, R.id.text_Percentage, "field 'text_Percentage'");
    target.text_Percentage = finder.castView(view, R.id.text_Percentage, "field 'text_Percentage'");
    view = finder.findRequiredView(source, R.id.text_wenben, "field 'textwenben'");
    target.textwenben = finder.castView(view, R.id.text_wenben, "field 'textwenben'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TestSimulateEndActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned; a field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.testName = null;
      target.testGrade = null;
      target.testTimeTxt = null;
      target.testBestTxt = null;
      target.testAgainTxt = null;
      target.testOverTxt = null;
      target.testEndHeader = null;
      target.text_Percentage = null;
      target.textwenben = null;
    }
  }
}
