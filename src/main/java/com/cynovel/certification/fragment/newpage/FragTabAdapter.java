/*
 * Draws a column of subject tabs from a list of ConditionsBeen, one item_frag_tab row each. The
 * row at be_selected_item gets a white background and primary-colour text, and the other rows get
 * grey with dark text. The selection is stored here but set by the caller, who must notify the
 * adapter to redraw. Row taps go to one OnRecyclerItemClickerListener.
 */
package com.cynovel.certification.fragment.newpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.info.ConditionsBeen;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Subject tabs of ExercisesNewFragment: one row per ConditionsBeen label; the selected one is
 * highlighted. A click reports the row view (id line_bag) and its position.
 */
public class FragTabAdapter extends RecyclerView.Adapter<FragTabAdapter.MViewHolder> {
    private Context mContext;
    private List<ConditionsBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Index of the highlighted row, starting at 0. A value outside the list highlights no row.
     */
    private int be_selected_item = 0;

    public FragTabAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself (no copy); the adapter is not notified here.
     */
    public void setLists(List<ConditionsBeen> lists) {
        this.lists = lists;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    /**
     * The adapter is not notified here.
     */
    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_frag_tab, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.itemTabText.setText(lists.get(position).getLabel());
        // Both branches set both colours, so a recycled row never keeps the highlight of its old
        // position. With be_selected_item 1, row 1 gets white and colorPrimary, while rows 0 and 2
        // get bg_gray and text_dark.
        if (position == be_selected_item) {
            holder.lineBag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.itemTabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.lineBag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_gray));
            holder.itemTabText.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
        }
        // The position is captured at bind time and goes stale if rows move without a rebind.
        final int mposition = position;
        holder.lineBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setLists counts as no rows, so onBindViewHolder never indexes it.
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        View lineBag;
        TextView itemTabText;

        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
