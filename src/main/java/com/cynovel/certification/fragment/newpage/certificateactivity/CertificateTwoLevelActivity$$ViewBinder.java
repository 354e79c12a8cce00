/*
 * Fills the ten view fields of a CertificateTwoLevelActivity from a view source and returns an
 * Unbinder that later sets the same ten fields back to null. The fields cover the title bar, the
 * list, the refresh layout, and the video block: its image, title, time, clickable layout and
 * container. Each id is looked up with findRequiredView, which fails when the id is absent, and is
 * cast to the field's type by castView. The quoted field name appears only in error messages.
 * createUnbinder is the overridable hook that chooses the Unbinder class.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class CertificateTwoLevelActivity$$ViewBinder<T extends CertificateTwoLevelActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and is returned only after all ten fields have
        // been assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
        target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'text_name'");
        target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
        view = finder.findRequiredView(source, R.id.item_image, "field 'item_image'");
        target.item_image = finder.castView(view, R.id.item_image, "field 'item_image'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'item_title'");
        target.item_title = finder.castView(view, R.id.item_title, "field 'item_title'");
        view = finder.findRequiredView(source, R.id.item_time, "field 'item_time'");
        target.item_time = finder.castView(view, R.id.item_time, "field 'item_time'");
        view = finder.findRequiredView(source, R.id.item_layout_onclick, "field 'item_layout_onclick'");
        target.item_layout_onclick = finder.castView(view, R.id.item_layout_onclick, "field 'item_layout_onclick'");
        view = finder.findRequiredView(source, R.id.line_shiting, "field 'line_shiting'");
        target.line_shiting = finder.castView(view, R.id.line_shiting, "field 'line_shiting'");
        view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
        target.mainSmartRefresh = finder.castView(view, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CertificateTwoLevelActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference releases the activity and arms the repeat-call check above.
            target = null;
        }

        /**
         * Clears exactly the fields bind assigns; a subclass can override it to clear additional
         * ones.
         */
        protected void unbind(T target) {
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.recyclerView = null;
            target.text_name = null;
            target.item_image = null;
            target.item_title = null;
            target.item_time = null;
            target.item_layout_onclick = null;
            target.line_shiting = null;
            target.mainSmartRefresh = null;
        }
    }
}
