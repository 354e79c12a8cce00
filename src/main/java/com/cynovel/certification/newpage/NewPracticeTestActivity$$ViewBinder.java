/*
 * Binds thirteen view fields of NewPracticeTestActivity from its layout and clears them again.
 * bind looks up each id in source, casts the view to the field's declared type and stores it on
 * the target. It then returns an InnerUnbinder that holds that target. Calling unbind on the
 * unbinder nulls the same thirteen fields and drops the target, so a second unbind throws instead
 * of running twice.
 */
package com.cynovel.certification.newpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class NewPracticeTestActivity$$ViewBinder<T extends NewPracticeTestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup. If a required id is missing, findRequiredView fails
    // and bind never returns it, but fields assigned before that id stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = finder.castView(finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.practiceNumberTxt = finder.castView(finder.findRequiredView(source, R.id.practice_number_txt, "field 'practiceNumberTxt'"), R.id.practice_number_txt, "field 'practiceNumberTxt'");
    target.practiceAllNumberTxt = finder.castView(finder.findRequiredView(source, R.id.practice_all_number_txt, "field 'practiceAllNumberTxt'"), R.id.practice_all_number_txt, "field 'practiceAllNumberTxt'");
    target.practiceHeadLayout = finder.castView(finder.findRequiredView(source, R.id.practice_head_layout, "field 'practiceHeadLayout'"), R.id.practice_head_layout, "field 'practiceHeadLayout'");
    target.readerViewPager = finder.castView(finder.findRequiredView(source, R.id.readerViewPager, "field 'readerViewPager'"), R.id.readerViewPager, "field 'readerViewPager'");
    target.practiceCountDownTxt = finder.castView(finder.findRequiredView(source, R.id.practice_count_down_txt, "field 'practiceCountDownTxt'"), R.id.practice_count_down_txt, "field 'practiceCountDownTxt'");
    target.practiceSubmitTxt = finder.castView(finder.findRequiredView(source, R.id.practice_submit_txt, "field 'practiceSubmitTxt'"), R.id.practice_submit_txt, "field 'practiceSubmitTxt'");
    target.cardLayout = finder.castView(finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'"), R.id.card_layout, "field 'cardLayout'");
    target.practiceBottomLayout = finder.castView(finder.findRequiredView(source, R.id.practice_bottom_layout, "field 'practiceBottomLayout'"), R.id.practice_bottom_layout, "field 'practiceBottomLayout'");
    // cardView is declared as a plain View, so the found view is stored without castView.
    target.cardView = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.practiceCardLayout = finder.castView(finder.findRequiredView(source, R.id.practice_card_layout, "field 'practiceCardLayout'"), R.id.practice_card_layout, "field 'practiceCardLayout'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass return its own InnerUnbinder, for example one that
   * overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewPracticeTestActivity> implements Unbinder {
    /**
     * A non-null target means the bindings are still live. unbind() sets it to null to record that
     * they were cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled is what makes the guard above throw on
      // a repeated call.
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns. A field left out here would keep its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.practiceNumberTxt = null;
      target.practiceAllNumberTxt = null;
      target.practiceHeadLayout = null;
      target.readerViewPager = null;
      target.practiceCountDownTxt = null;
      target.practiceSubmitTxt = null;
      target.cardLayout = null;
      target.practiceBottomLayout = null;
      target.cardView = null;
      target.recyclerView = null;
      target.practiceCardLayout = null;
    }
  }
}
