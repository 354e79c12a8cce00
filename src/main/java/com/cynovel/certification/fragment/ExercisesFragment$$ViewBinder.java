/*
 * Binds the views of ExercisesFragment's layout onto its package-private fields, and clears them
 * again. bind looks up fifteen ids in the source, casts each view to its field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object sets the same fifteen fields back to null and drops its own reference, so it works only
 * once. The fragment calls it from onDestroyView.
 */
package com.cynovel.certification.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class ExercisesFragment$$ViewBinder<T extends ExercisesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each field is assigned right after its own lookup.
    // A failure part-way therefore leaves the earlier fields already set on the target.
    View view;
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_plan, "field 'itemPlan'");
    target.itemPlan = finder.castView(view, R.id.item_plan, "field 'itemPlan'");
    view = finder.findRequiredView(source, R.id.exercises_progress, "field 'exercisesProgress'");
    target.exercisesProgress = finder.castView(view, R.id.exercises_progress, "field 'exercisesProgress'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.exercises_error_question_txt, "field 'exercisesErrorQuestionTxt'");
    target.exercisesErrorQuestionTxt = finder.castView(view, R.id.exercises_error_question_txt, "field 'exercisesErrorQuestionTxt'");
    view = finder.findRequiredView(source, R.id.exercises_collect_question_txt, "field 'exercisesCollectQuestionTxt'");
    target.exercisesCollectQuestionTxt = finder.castView(view, R.id.exercises_collect_question_txt, "field 'exercisesCollectQuestionTxt'");
    view = finder.findRequiredView(source, R.id.exercises_interest_rate_txt, "field 'exercisesInterestRateTxt'");
    target.exercisesInterestRateTxt = finder.castView(view, R.id.exercises_interest_rate_txt, "field 'exercisesInterestRateTxt'");
    view = finder.findRequiredView(source, R.id.exercises_switch, "field 'exercisesSwitch'");
    target.exercisesSwitch = finder.castView(view, R.id.exercises_switch, "field 'exercisesSwitch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.exercises_video_center_layout, "field 'exercisesVideoCenterLayout'");
    target.exercisesVideoCenterLayout = finder.castView(view, R.id.exercises_video_center_layout, "field 'exercisesVideoCenterLayout'");
    view = finder.findRequiredView(source, R.id.exercises_practice_test_layout, "field 'exercisesPracticeTestLayout'");
    target.exercisesPracticeTestLayout = finder.castView(view, R.id.exercises_practice_test_layout, "field 'exercisesPracticeTestLayout'");
    view = finder.findRequiredView(source, R.id.exercises_collect_question_layout, "field 'exercisesCollectQuestionLayout'");
    target.exercisesCollectQuestionLayout = finder.castView(view, R.id.exercises_collect_question_layout, "field 'exercisesCollectQuestionLayout'");
    view = finder.findRequiredView(source, R.id.exercises_error_question_layout, "field 'exercisesErrorQuestionLayout'");
    target.exercisesErrorQuestionLayout = finder.castView(view, R.id.exercises_error_question_layout, "field 'exercisesErrorQuestionLayout'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that also clears fields it
   * adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only from bind until the first unbind call.
   */
  protected static class InnerUnbinder<T extends ExercisesFragment> implements Unbinder {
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

    /**
     * Clears every field that bind assigned, in the same order, so the fragment keeps no views
     * once its view is destroyed. An override that skips this method leaves these fields set.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.itemTitle = null;
      target.itemPlan = null;
      target.exercisesProgress = null;
      target.itemLayout = null;
      target.exercisesErrorQuestionTxt = null;
      target.exercisesCollectQuestionTxt = null;
      target.exercisesInterestRateTxt = null;
      target.exercisesSwitch = null;
      target.recyclerView = null;
      target.nestedScrollView = null;
      target.exercisesVideoCenterLayout = null;
      target.exercisesPracticeTestLayout = null;
      target.exercisesCollectQuestionLayout = null;
      target.exercisesErrorQuestionLayout = null;
    }
  }
}
