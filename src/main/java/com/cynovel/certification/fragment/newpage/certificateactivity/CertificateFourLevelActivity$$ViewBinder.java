/*
 * Ties the activity's seven view fields to views in its layout by id and returns an unbinder that
 * clears them again. bind looks each view up with findRequiredView, casts it to the field's type
 * with castView, and stores it on the target.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class CertificateFourLevelActivity$$ViewBinder<T extends CertificateFourLevelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, and it holds the same target whose fields bind
    // fills.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = finder.castView(finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.exercisespracticetestlayout = finder.castView(finder.findRequiredView(source, R.id.exercises_practice_test_layout, "field 'exercisespracticetestlayout'"), R.id.exercises_practice_test_layout, "field 'exercisespracticetestlayout'");
    target.item_title = finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'item_title'"), R.id.item_title, "field 'item_title'");
    target.item_plan = finder.castView(finder.findRequiredView(source, R.id.item_plan, "field 'item_plan'"), R.id.item_plan, "field 'item_plan'");
    target.mainSmartRefresh = finder.castView(finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'"), R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so that a subclass binder can return its own InnerUnbinder
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CertificateFourLevelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call lands here and throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same seven fields that bind set, so the activity stops holding those views.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.recyclerView = null;
      target.exercisespracticetestlayout = null;
      target.item_title = null;
      target.item_plan = null;
      target.mainSmartRefresh = null;
    }
  }
}
