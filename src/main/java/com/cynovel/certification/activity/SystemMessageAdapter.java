/*
 * Adapts a list of FindInfo.DataBean to RecyclerView rows. Each holder binds its views when it is
 * constructed, and onBindViewHolder copies three strings from the item at that position. Callers
 * replace the data through setLists and must notify the adapter themselves, because setLists sends
 * no change event.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.httpinfo.FindInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of SystemMessageActivity: title, content and time of each notice. A null list counts as empty.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.MViewHolder> {
    private Context mContext;
    private List<FindInfo.DataBean> lists = new ArrayList<>();

    public SystemMessageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's reference as given, with no copy and no notify. Call
     * notifyDataSetChanged after this, or the rows keep showing the old data.
     */
    public void setLists(List<FindInfo.DataBean> list) {
        this.lists = list;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.itemtitle.setText(lists.get(position).getTitle());
        holder.itemcontent.setText(lists.get(position).getContent());
        holder.itemtime.setText(lists.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView itemtitle;
        @BindView(R.id.item_content)
        TextView itemcontent;
        @BindView(R.id.item_time)
        TextView itemtime;

        MViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from this row's view before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
