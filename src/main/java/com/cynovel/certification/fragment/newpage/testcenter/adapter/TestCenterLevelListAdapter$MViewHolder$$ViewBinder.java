/*
 * Fills the seven view fields of a TestCenterLevelListAdapter row holder from its layout, and
 * returns an Unbinder that can later clear them. bind looks up each id in the source through the
 * Finder, casts the view to the field's type and stores it on the target. The InnerUnbinder keeps
 * the target until unbind is called once, then nulls every field and drops its reference.
 */
package com.cynovel.certification.fragment.newpage.testcenter.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynovel.certification.R;

public class TestCenterLevelListAdapter$MViewHolder$$ViewBinder<T extends TestCenterLevelListAdapter.MViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source. The quoted field name is
        // the text used in that failure message, so each lookup names the field it feeds.
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
        target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
        view = finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'");
        target.itemStatus = finder.castView(view, R.id.item_status, "field 'itemStatus'");
        view = finder.findRequiredView(source, R.id.item_participation, "field 'itemParticipation'");
        target.itemParticipation = finder.castView(view, R.id.item_participation, "field 'itemParticipation'");
        view = finder.findRequiredView(source, R.id.item_duration, "field 'itemDuration'");
        target.itemDuration = finder.castView(view, R.id.item_duration, "field 'itemDuration'");
        view = finder.findRequiredView(source, R.id.item_title_two, "field 'itemTitleTwo'");
        target.itemTitleTwo = finder.castView(view, R.id.item_title_two, "field 'itemTitleTwo'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
        target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
        return unbinder;
    }

    /**
     * This is a separate protected step so that a subclass can return an InnerUnbinder subclass
     * that overrides unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TestCenterLevelListAdapter.MViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call finds the reference already null and throws, so each binding
            // can be cleared exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference marks this unbinder as spent and stops it from holding the
            // holder.
            this.target = null;
        }

        /**
         * Nulls the same seven fields that bind assigned. A field added to bind has to be cleared
         * here too.
         */
        protected void unbind(T target) {
            target.itemTitle = null;
            target.itemTime = null;
            target.itemStatus = null;
            target.itemParticipation = null;
            target.itemDuration = null;
            target.itemTitleTwo = null;
            target.itemLayout = null;
        }
    }
}
