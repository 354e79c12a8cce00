/*
 * Binds the four views of a certificate list row into the view holder's fields and returns an
 * unbinder that later nulls them. bind looks each view up by id in the row and casts it to the
 * field's type, and a missing id fails with the quoted field name in its message. The unbinder
 * holds the holder only until its first unbind call, so a second call throws
 * IllegalStateException.
 */
package com.cynovel.certification.fragment.newpage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class CertificateListAdapter$MViewHolder$$ViewBinder<T extends CertificateListAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CertificateListAdapter$MViewHolder$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.image_bag, "field 'image_bag'");
    target.image_bag = finder.castView(view, R.id.image_bag, "field 'image_bag'");
    view = finder.findRequiredView(source, R.id.image_tag, "field 'imagetag'");
    target.imagetag = finder.castView(view, R.id.image_tag, "field 'imagetag'");
    view = finder.findRequiredView(source, R.id.mine_service_layout, "field 'mineservicelayout'");
    target.mineservicelayout = finder.castView(view, R.id.mine_service_layout, "field 'mineservicelayout'");
    return viewBinding;
  }

  /**
   * Hook that lets a subclass supply its own unbinder; bind always returns whatever this gives.
   */
  protected CertificateListAdapter$MViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new CertificateListAdapter$MViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CertificateListAdapter.MViewHolder> implements Unbinder {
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
     * Clears the same four fields that bind set, so the holder no longer references the row's
     * views.
     */
    protected void unbind(T target) {
      target.itemTitle = null;
      target.image_bag = null;
      target.imagetag = null;
      target.mineservicelayout = null;
    }
  }
}
