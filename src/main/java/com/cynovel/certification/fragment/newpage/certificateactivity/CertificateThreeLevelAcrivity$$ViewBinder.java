/*
 * Fills the six view fields of a CertificateThreeLevelAcrivity from a view source and returns an
 * Unbinder that later sets the same six fields back to null. bind looks up each id with
 * findRequiredView, which fails when the id is absent. It then casts the view to the field's type
 * through castView. The quoted field name passed along is used only in error messages.
 * createUnbinder is the overridable hook that picks the Unbinder class, and bind calls it before
 * any lookup.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class CertificateThreeLevelAcrivity$$ViewBinder<T extends CertificateThreeLevelAcrivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
        target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_default_bg, "field 'layout_default_bg'");
        target.layout_default_bg = finder.castView(view, R.id.layout_default_bg, "field 'layout_default_bg'");
        view = finder.findRequiredView(source, R.id.line_yes_message, "field 'line_yes_message'");
        target.line_yes_message = finder.castView(view, R.id.line_yes_message, "field 'line_yes_message'");
        view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
        target.mainSmartRefresh = finder.castView(view, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CertificateThreeLevelAcrivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbind that already ran, so a second unbind call throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the activity and arms the repeat-call check above.
            target = null;
        }

        /**
         * Clears exactly the fields bind assigns; a subclass can override it to clear more.
         */
        protected void unbind(T target) {
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.recyclerView = null;
            target.layout_default_bg = null;
            target.line_yes_message = null;
            target.mainSmartRefresh = null;
        }
    }
}
