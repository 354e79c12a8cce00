/*
 * Binds the six views of a home-page list row to the fields of an MViewHolder and returns an
 * Unbinder that later nulls those same fields. bind looks up each view by its resource id in the
 * given source, casts it to the field's type and assigns it. unbind clears the fields and can run
 * only once.
 */
package com.cynovel.certification.fragment.newpage.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class HomeNewViewPagerRVAdapter$MViewHolder$$ViewBinder<T extends HomeNewViewPagerRVAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so the same fields can be
    // cleared later.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each view is required: a missing id makes the finder fail, with the quoted field name in its
    // message, before any later field is assigned.
    view = finder.findRequiredView(source, R.id.f1_js_icon_iv, "field 'f1JsIconIv'");
    target.f1JsIconIv = finder.castView(view, R.id.f1_js_icon_iv, "field 'f1JsIconIv'");
    view = finder.findRequiredView(source, R.id.f1_js_name_tv, "field 'f1JsNameTv'");
    target.f1JsNameTv = finder.castView(view, R.id.f1_js_name_tv, "field 'f1JsNameTv'");
    view = finder.findRequiredView(source, R.id.f1_js_info_tv, "field 'f1JsInfoTv'");
    target.f1JsInfoTv = finder.castView(view, R.id.f1_js_info_tv, "field 'f1JsInfoTv'");
    view = finder.findRequiredView(source, R.id.f1_zhibo_time_tv, "field 'f1ZhiboTimeTv'");
    target.f1ZhiboTimeTv = finder.castView(view, R.id.f1_zhibo_time_tv, "field 'f1ZhiboTimeTv'");
    view = finder.findRequiredView(source, R.id.next_zb_tv, "field 'nextZbTv'");
    target.nextZbTv = finder.castView(view, R.id.next_zb_tv, "field 'nextZbTv'");
    view = finder.findRequiredView(source, R.id.vper_item_layout, "field 'vperItemLayout'");
    target.vperItemLayout = finder.castView(view, R.id.vper_item_layout, "field 'vperItemLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeNewViewPagerRVAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already cleared and throws instead of touching the
      // holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.f1JsIconIv = null;
      target.f1JsNameTv = null;
      target.f1JsInfoTv = null;
      target.f1ZhiboTimeTv = null;
      target.nextZbTv = null;
      target.vperItemLayout = null;
    }
  }
}
