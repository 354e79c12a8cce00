/*
 * Connects the fragment's view fields to views in an inflated layout, and disconnects them later.
 * bind looks up each required view by its resource id, casts it to the field's declared type and
 * stores it on the target. It then returns an unbinder that keeps the target. Calling unbind on
 * that object sets every field bind wrote back to null and drops the target, so the pair is used
 * as one bind followed by one unbind.
 */
package com.cynovel.certification.fragment.newpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class ExercisesNewFragment$$ViewBinder<T extends ExercisesNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first but only returned after every lookup succeeds. A view missing
    // from source makes findRequiredView throw, so a failed bind hands back no unbinder and leaves
    // the fields assigned before the failure already set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the field's description twice, once for the lookup and once for the cast,
    // so an error names the field. castView takes its type from the field being assigned, so a
    // layout view of another class fails here rather than later in the fragment.
    target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.itemTitle = finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"), R.id.item_title, "field 'itemTitle'");
    target.itemPlan = finder.castView(finder.findRequiredView(source, R.id.item_plan, "field 'itemPlan'"), R.id.item_plan, "field 'itemPlan'");
    target.exercisesProgress = finder.castView(finder.findRequiredView(source, R.id.exercises_progress, "field 'exercisesProgress'"), R.id.exercises_progress, "field 'exercisesProgress'");
    target.itemLayout = finder.castView(finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'"), R.id.item_layout, "field 'itemLayout'");
    target.exercisesErrorQuestionTxt = finder.castView(finder.findRequiredView(source, R.id.exercises_error_question_txt, "field 'exercisesErrorQuestionTxt'"), R.id.exercises_error_question_txt, "field 'exercisesErrorQuestionTxt'");
    target.exercisesCollectQuestionTxt = finder.castView(finder.findRequiredView(source, R.id.exercises_collect_question_txt, "field 'exercisesCollectQuestionTxt'"), R.id.exercises_collect_question_txt, "field 'exercisesCollectQuestionTxt'");
    target.exercisesInterestRateTxt = finder.castView(finder.findRequiredView(source, R.id.exercises_interest_rate_txt, "field 'exercisesInterestRateTxt'"), R.id.exercises_interest_rate_txt, "field 'exercisesInterestRateTxt'");
    target.exercisesSwitch = finder.castView(finder.findRequiredView(source, R.id.exercises_switch, "field 'exercisesSwitch'"), R.id.exercises_switch, "field 'exercisesSwitch'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.recyclerviewvideo = finder.castView(finder.findRequiredView(source, R.id.recycler_view_video, "field 'recyclerviewvideo'"), R.id.recycler_view_video, "field 'recyclerviewvideo'");
    target.nestedScrollView = finder.castView(finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.exercisesVideoCenterLayout = finder.castView(finder.findRequiredView(source, R.id.exercises_video_center_layout, "field 'exercisesVideoCenterLayout'"), R.id.exercises_video_center_layout, "field 'exercisesVideoCenterLayout'");
    target.exercisesPracticeTestLayout = finder.castView(finder.findRequiredView(source, R.id.exercises_practice_test_layout, "field 'exercisesPracticeTestLayout'"), R.id.exercises_practice_test_layout, "field 'exercisesPracticeTestLayout'");
    target.exercisesCollectQuestionLayout = finder.castView(finder.findRequiredView(source, R.id.exercises_collect_question_layout, "field 'exercisesCollectQuestionLayout'"), R.id.exercises_collect_question_layout, "field 'exercisesCollectQuestionLayout'");
    target.exercisesErrorQuestionLayout = finder.castView(finder.findRequiredView(source, R.id.exercises_error_question_layout, "field 'exercisesErrorQuestionLayout'"), R.id.exercises_error_question_layout, "field 'exercisesErrorQuestionLayout'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.moretable = finder.castView(finder.findRequiredView(source, R.id.more_table, "field 'moretable'"), R.id.more_table, "field 'moretable'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds a strong reference to the fragment from bind until unbind, which is what lets unbind
   * reach the fields again.
   */
  protected static class InnerUnbinder<T extends com.cynovel.certification.fragment.newpage.ExercisesNewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call always ends here with an
      // exception instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, so an override of unbind(T) still
      // receives the live target.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the same eighteen fields that bind assigned, in the same order. A field added to bind
     * has to be added here too, or it keeps its view after unbinding.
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
      target.recyclerviewvideo = null;
      target.nestedScrollView = null;
      target.exercisesVideoCenterLayout = null;
      target.exercisesPracticeTestLayout = null;
      target.exercisesCollectQuestionLayout = null;
      target.exercisesErrorQuestionLayout = null;
      target.banner = null;
      target.moretable = null;
    }
  }
}
