/*
 * Shows a list of FindInfo.DataBean rows in a RecyclerView, each inflated from item_find, and
 * passes row taps to one OnRecyclerItemClickerListener. The list and the listener are both set
 * from outside. After setLists the caller must notify the adapter itself before the rows change.
 */
package com.cynovel.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.httpinfo.FindInfo;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Article rows of the find tab: title and creation time.
 */
public class FindFragmentAdapter extends RecyclerView.Adapter<FindFragmentAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so a bind before setLists shows no rows. setLists replaces the list, possibly
     * with null.
     */
    private List<FindInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public FindFragmentAdapter(Context context) {
        mContext = context;
    }

    /**
     * The adapter is not notified here. A null list counts as zero rows.
     */
    public void setLists(List<FindInfo.DataBean> lists) {
        this.lists = lists;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Runs only for positions below getItemCount, so a null list is never indexed here.
        holder.itemTitle.setText(lists.get(position).getTitle());
        holder.itemTime.setText(lists.get(position).getCreateTime());
        // The position is fixed at bind time. A row that moves without a rebind reports its old
        // index.
        final int mposition = position;
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemClick is called are ignored.
                if (onItemClick != null) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        TextView itemTitle;
        TextView itemTime;

        MViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills itemLayout, itemTitle and itemTime from the inflated row.
            // onBindViewHolder reads these fields right after.
            ButterKnife.bind(this, itemView);
        }
    }
}
