/*
 * ButterKnife binder for HomeNewFragment. bind finds each required view by resource id in the
 * source, casts it to the type of the matching fragment field and stores it there. It returns an
 * unbinder that holds the fragment. Calling unbind on that object nulls the same eight fields and
 * drops its reference, so unbind belongs after bind and works only once per binding.
 */
package com.cynovel.certification.fragment.newpage.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class HomeNewFragment$$ViewBinder<T extends com.cynovel.certification.fragment.newpage.home.HomeNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every lookup below
    // succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    // castView converts the found view to the field's declared type, here a StatusBarHeightView,
    // and fails if the view is of another class.
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.mine_message_txt, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.mine_message_txt, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.home_pager, "field 'homePager'");
    target.homePager = finder.castView(view, R.id.home_pager, "field 'homePager'");
    view = finder.findRequiredView(source, R.id.f1_scroll, "field 'f1_scroll'");
    target.f1_scroll = finder.castView(view, R.id.f1_scroll, "field 'f1_scroll'");
    view = finder.findRequiredView(source, R.id.no_record_layout, "field 'no_record_layout'");
    target.no_record_layout = finder.castView(view, R.id.no_record_layout, "field 'no_record_layout'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'spin_kit'");
    // spin_kit is declared as a plain View, so the found view is stored without a cast.
    target.spin_kit = view;
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can supply a different unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.cynovel.certification.fragment.newpage.home.HomeNewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same binding throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the fragment stops referencing views from a
     * destroyed layout.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleText = null;
      target.marqueeView = null;
      target.banner = null;
      target.homePager = null;
      target.f1_scroll = null;
      target.no_record_layout = null;
      target.spin_kit = null;
    }
  }
}
