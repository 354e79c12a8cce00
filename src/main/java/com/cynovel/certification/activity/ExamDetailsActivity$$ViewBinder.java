/*
 * Wires the eleven views of ExamDetailsActivity, the status bar spacer, the title bar and nine
 * exam text views, into the activity's fields, and later clears them. bind resolves each id
 * against source in turn, so the first missing or wrongly typed view stops binding before the
 * later fields are set. The returned unbinder keeps the target only until unbind runs.
 */
package com.cynovel.certification.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class ExamDetailsActivity$$ViewBinder<T extends ExamDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return its own unbinder that clears
    // extra fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id, then castView converts it to the field's declared type; the
    // quoted text names the field in any failure message.
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.exam_name_txt, "field 'examNameTxt'");
    target.examNameTxt = finder.castView(view, R.id.exam_name_txt, "field 'examNameTxt'");
    view = finder.findRequiredView(source, R.id.exam_total_score_txt, "field 'examTotalScoreTxt'");
    target.examTotalScoreTxt = finder.castView(view, R.id.exam_total_score_txt, "field 'examTotalScoreTxt'");
    view = finder.findRequiredView(source, R.id.exam_pass_score_txt, "field 'examPassScoreTxt'");
    target.examPassScoreTxt = finder.castView(view, R.id.exam_pass_score_txt, "field 'examPassScoreTxt'");
    view = finder.findRequiredView(source, R.id.exam_ques_count_txt, "field 'examQuesCountTxt'");
    target.examQuesCountTxt = finder.castView(view, R.id.exam_ques_count_txt, "field 'examQuesCountTxt'");
    view = finder.findRequiredView(source, R.id.exam_start_time_txt, "field 'examStartTimeTxt'");
    target.examStartTimeTxt = finder.castView(view, R.id.exam_start_time_txt, "field 'examStartTimeTxt'");
    view = finder.findRequiredView(source, R.id.exam_end_time_txt, "field 'examEndTimeTxt'");
    target.examEndTimeTxt = finder.castView(view, R.id.exam_end_time_txt, "field 'examEndTimeTxt'");
    view = finder.findRequiredView(source, R.id.exam_duration_txt, "field 'examDurationTxt'");
    target.examDurationTxt = finder.castView(view, R.id.exam_duration_txt, "field 'examDurationTxt'");
    view = finder.findRequiredView(source, R.id.exam_introduction_txt, "field 'examIntroductionTxt'");
    target.examIntroductionTxt = finder.castView(view, R.id.exam_introduction_txt, "field 'examIntroductionTxt'");
    // examStartTxt is bound here; ExamDetailsActivity attaches its click listener in doBusiness,
    // which needs this binding to have run.
    view = finder.findRequiredView(source, R.id.exam_start_txt, "field 'examStartTxt'");
    target.examStartTxt = finder.castView(view, R.id.exam_start_txt, "field 'examStartTxt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExamDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind is final, so the null check and the clearing of target always happen; subclasses
     * change only the protected unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any later unbind throw and stops this unbinder from keeping
      // the activity reachable.
      target = null;
    }

    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.examNameTxt = null;
      target.examTotalScoreTxt = null;
      target.examPassScoreTxt = null;
      target.examQuesCountTxt = null;
      target.examStartTimeTxt = null;
      target.examEndTimeTxt = null;
      target.examDurationTxt = null;
      target.examIntroductionTxt = null;
      target.examStartTxt = null;
    }
  }
}
