/*
 * Connects the nine view fields of CertificateThreeAdapter's row holder to views found by id in
 * one row, and clears them on request. bind looks up each id through the Finder, casts the view to
 * the field's type and assigns it. The returned InnerUnbinder holds the holder and nulls the same
 * fields, once. The holder binds only normal rows, never header or footer views.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class CertificateThreeAdapter$MViewHolder$$ViewBinder<T extends CertificateThreeAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CertificateThreeAdapter$MViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'");
    target.itemStatus = finder.castView(view, R.id.item_status, "field 'itemStatus'");
    // The duration text comes from item_participation and the lineimage field from item_layout;
    // these ids, not the field names, decide which views are used.
    view = finder.findRequiredView(source, R.id.item_participation, "field 'itemDuration'");
    target.itemDuration = finder.castView(view, R.id.item_participation, "field 'itemDuration'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'lineimage'");
    target.lineimage = finder.castView(view, R.id.item_layout, "field 'lineimage'");
    view = finder.findRequiredView(source, R.id.rela_item, "field 'relaitem'");
    target.relaitem = finder.castView(view, R.id.rela_item, "field 'relaitem'");
    view = finder.findRequiredView(source, R.id.btn_tag_one, "field 'btn_tag_one'");
    target.btn_tag_one = finder.castView(view, R.id.btn_tag_one, "field 'btn_tag_one'");
    view = finder.findRequiredView(source, R.id.btn_tag_two, "field 'btn_tag_two'");
    target.btn_tag_two = finder.castView(view, R.id.btn_tag_two, "field 'btn_tag_two'");
    view = finder.findRequiredView(source, R.id.btn_tag_three, "field 'btn_tag_three'");
    target.btn_tag_three = finder.castView(view, R.id.btn_tag_three, "field 'btn_tag_three'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CertificateThreeAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field assigned in bind is nulled here, so the two lists have to stay in step.
     */
    protected void unbind(T target) {
      target.itemTitle = null;
      target.itemTime = null;
      target.itemStatus = null;
      target.itemDuration = null;
      target.lineimage = null;
      target.relaitem = null;
      target.btn_tag_one = null;
      target.btn_tag_two = null;
      target.btn_tag_three = null;
    }
  }
}
