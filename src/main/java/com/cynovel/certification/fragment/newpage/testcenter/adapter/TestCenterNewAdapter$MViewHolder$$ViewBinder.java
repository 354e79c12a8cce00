/*
 * Fills the title, icon and layout fields of a TestCenterNewAdapter row holder from its layout,
 * and returns an Unbinder for clearing them. Each id is looked up in the source through the Finder
 * and cast to the field's type. InnerUnbinder holds the target until the single permitted unbind,
 * which nulls the three fields.
 */
package com.cynovel.certification.fragment.newpage.testcenter.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class TestCenterNewAdapter$MViewHolder$$ViewBinder<T extends TestCenterNewAdapter.MViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id makes findRequiredView fail, and the quoted field name appears in the
        // failure message.
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.image_tag, "field 'image_tag'");
        target.image_tag = finder.castView(view, R.id.image_tag, "field 'image_tag'");
        view = finder.findRequiredView(source, R.id.mine_service_layout, "field 'mineservicelayout'");
        target.mineservicelayout = finder.castView(view, R.id.mine_service_layout, "field 'mineservicelayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TestCenterNewAdapter.MViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Calling unbind twice throws, because the first call already dropped the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears exactly the three fields that bind assigned. A field added to bind has to be
         * cleared here as well.
         */
        protected void unbind(T target) {
            target.itemTitle = null;
            target.image_tag = null;
            target.mineservicelayout = null;
        }
    }
}
