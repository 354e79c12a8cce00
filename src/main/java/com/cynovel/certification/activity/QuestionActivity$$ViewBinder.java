/*
 * Fills the ten view fields of a QuestionActivity from the given source and returns an unbinder
 * that later sets the same fields back to null. Each field goes through the same two calls:
 * findRequiredView looks the view up by id, then castView casts it to the field's type. The field
 * description passed to both calls names the field in the error raised when a lookup or cast
 * fails. The InnerUnbinder keeps the target only until its first unbind; a second call throws
 * IllegalStateException.
 */
package com.cynovel.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any view is looked up. Fields are set in declaration order, so
   * if a required id is missing or has the wrong type, binding stops at that field and the earlier
   * fields stay set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.question_type_txt, "field 'questionTypeTxt'");
    target.questionTypeTxt = finder.castView(view, R.id.question_type_txt, "field 'questionTypeTxt'");
    view = finder.findRequiredView(source, R.id.question_number_txt, "field 'questionNumberTxt'");
    target.questionNumberTxt = finder.castView(view, R.id.question_number_txt, "field 'questionNumberTxt'");
    view = finder.findRequiredView(source, R.id.question_title_txt, "field 'questionTitleTxt'");
    target.questionTitleTxt = finder.castView(view, R.id.question_title_txt, "field 'questionTitleTxt'");
    view = finder.findRequiredView(source, R.id.question_options_layout, "field 'questionOptionsLayout'");
    target.questionOptionsLayout = finder.castView(view, R.id.question_options_layout, "field 'questionOptionsLayout'");
    view = finder.findRequiredView(source, R.id.question_submit_txt, "field 'questionSubmitTxt'");
    target.questionSubmitTxt = finder.castView(view, R.id.question_submit_txt, "field 'questionSubmitTxt'");
    view = finder.findRequiredView(source, R.id.question_result_txt, "field 'questionResultTxt'");
    target.questionResultTxt = finder.castView(view, R.id.question_result_txt, "field 'questionResultTxt'");
    view = finder.findRequiredView(source, R.id.question_prev_txt, "field 'questionPrevTxt'");
    target.questionPrevTxt = finder.castView(view, R.id.question_prev_txt, "field 'questionPrevTxt'");
    view = finder.findRequiredView(source, R.id.question_next_txt, "field 'questionNextTxt'");
    target.questionNextTxt = finder.castView(view, R.id.question_next_txt, "field 'questionNextTxt'");
    return unbinder;
  }

  /**
   * This method is protected, so a subclass binder can return its own InnerUnbinder that also
   * clears the subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QuestionActivity> implements Unbinder {
    /**
     * The target is held until unbind runs; null means the bindings were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so the once-only check always runs before clearing. Dropping the
     * target afterwards means the unbinder no longer refers to the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the ten fields that bind sets. After this, any code in the activity that reads
     * them sees null.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.questionTypeTxt = null;
      target.questionNumberTxt = null;
      target.questionTitleTxt = null;
      target.questionOptionsLayout = null;
      target.questionSubmitTxt = null;
      target.questionResultTxt = null;
      target.questionPrevTxt = null;
      target.questionNextTxt = null;
    }
  }
}
