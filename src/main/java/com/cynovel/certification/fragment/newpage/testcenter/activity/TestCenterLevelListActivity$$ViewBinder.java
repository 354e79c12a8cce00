/*
 * Binds three views from a layout source into the view fields of a TestCenterLevelListActivity and
 * returns an unbinder that later sets them back to null. bind looks up each id with
 * findRequiredView and casts the result to the field's type with castView. The quoted field
 * description is what ButterKnife reports if a view is missing. The inner unbinder holds the
 * target until unbind runs once.
 */
package com.cynovel.certification.fragment.newpage.testcenter.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class TestCenterLevelListActivity$$ViewBinder<T extends TestCenterLevelListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created through the overridable createUnbinder, so a subclass can return
        // its own InnerUnbinder that clears extra fields.
        TestCenterLevelListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
        target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        return unbinder;
    }

    protected TestCenterLevelListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new TestCenterLevelListActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends TestCenterLevelListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is read into a local so the null check and the clearing act on the same
            // reference.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbind(target);
                // Dropping the target makes a second unbind() call throw instead of clearing the
                // fields again.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.recyclerView = null;
        }
    }
}
