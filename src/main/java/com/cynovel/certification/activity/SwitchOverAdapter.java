/*
 * Binds each subject to a single TextView row and forwards taps to the listener given to
 * setOnItemClick, passing the row's position. The certificate id passed to the constructor decides
 * which row is highlighted: it is compared with each subject's id. setLists swaps the data without
 * notifying the RecyclerView, so the caller calls notifyDataSetChanged afterwards.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovel.certification.R;
import com.cynovel.certification.httpinfo.SwitchOverInfo;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Subject names of SwitchOverActivity, one item_question_text row each; the current subject is
 * shown in the primary colour.
 */
public class SwitchOverAdapter extends RecyclerView.Adapter<SwitchOverAdapter.MViewHolder> {
    private Context mContext;
    private List<SwitchOverInfo.DataBean> lists = new ArrayList<>();
    private String certificateId;
    /**
     * This listener must be set before any row is tapped, because onClick calls it without a null
     * check.
     */
    private OnRecyclerItemClickerListener onItemClick;

    public SwitchOverAdapter(Context context, String certificateId) {
        mContext = context;
        this.certificateId = certificateId;
    }

    public void setLists(List<SwitchOverInfo.DataBean> list) {
        // The list may be null; getItemCount then reports zero items.
        this.lists = list;
    }

    public List<SwitchOverInfo.DataBean> getLists() {
        return lists;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        SwitchOverInfo.DataBean bean = lists.get(position);
        // The holder's item view is the inflated item_question_text root, used directly as the
        // TextView.
        TextView text = (TextView) holder.itemView;
        text.setText(bean.getName());
        // A subject with a null id is never current. If certificateId is null, no row matches,
        // because equals(null) is false.
        boolean current = bean.getId() != null && bean.getId().equals(certificateId);
        text.setTextColor(ContextCompat.getColor(mContext, current ? R.color.colorPrimary : R.color.text_dark));
        // The position is captured at bind time; when a row is bound again, it gets a new listener
        // with its new position.
        final int mposition = position;
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        MViewHolder(View itemView) {
            super(itemView);
        }
    }
}
