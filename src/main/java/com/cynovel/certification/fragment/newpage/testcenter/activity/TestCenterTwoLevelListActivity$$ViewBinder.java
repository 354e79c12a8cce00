/*
 * Binds eight views from a layout source into the view fields of a TestCenterTwoLevelListActivity:
 * the title and status bars, the list, the tab row and its container, the empty-state and content
 * layouts, and the refresh layout. It returns an unbinder that later sets them back to null. bind
 * looks up each id with findRequiredView and casts it with castView, so a missing id stops binding
 * at that field. The inner unbinder keeps the target until it is cleared.
 */
package com.cynovel.certification.fragment.newpage.testcenter.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class TestCenterTwoLevelListActivity$$ViewBinder<T extends TestCenterTwoLevelListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup through the overridable createUnbinder, so a subclass can
        // supply an InnerUnbinder that clears more fields.
        TestCenterTwoLevelListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
        view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
        target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // line_table and tablayout hold the tab row that the activity shows only when LevelType is
        // "2".
        view = finder.findRequiredView(source, R.id.line_table, "field 'line_table'");
        target.line_table = finder.castView(view, R.id.line_table, "field 'line_table'");
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        // layout_default_bg and line_yes_message are the empty-state and content layouts that the
        // activity toggles against each other.
        view = finder.findRequiredView(source, R.id.layout_default_bg, "field 'layout_default_bg'");
        target.layout_default_bg = finder.castView(view, R.id.layout_default_bg, "field 'layout_default_bg'");
        view = finder.findRequiredView(source, R.id.line_yes_message, "field 'line_yes_message'");
        target.line_yes_message = finder.castView(view, R.id.line_yes_message, "field 'line_yes_message'");
        view = finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
        target.mainSmartRefresh = finder.castView(view, R.id.main_SmartRefresh, "field 'mainSmartRefresh'");
        return unbinder;
    }

    protected TestCenterTwoLevelListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new TestCenterTwoLevelListActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends TestCenterTwoLevelListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reading the field into a local lets the check and the clearing work on one
            // reference.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbind(target);
                // With the target cleared, a repeated unbind() call throws IllegalStateException
                // instead of running twice.
                this.target = null;
            }
        }

        /**
         * Sets every field assigned in bind back to null, so the activity keeps no references to
         * the views after unbinding.
         */
        protected void unbind(T target) {
            target.mainStatusBarHeightView = null;
            target.titleBarView = null;
            target.recyclerView = null;
            target.line_table = null;
            target.tablayout = null;
            target.layout_default_bg = null;
            target.line_yes_message = null;
            target.mainSmartRefresh = null;
        }
    }
}
