/*
 * Draws the answer card for a list of QuestionNewInfo.DataBean. Each entry gets one numbered cell
 * from item_topic, styled by whether it is answered and whether it is at curPosition. setDatas
 * swaps the list and notifyCurPosition moves the current mark, and both rebind every cell. Taps go
 * to one OnTopicClickListener together with the cell's position.
 */
package com.cynovel.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.httpinfo.QuestionNewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer card: one numbered cell per question. Answered questions (isIsUserAnswer) are filled,
 * the current one is ringed. The list is the caller's own, so flags set on its beans show after
 * the next notify.
 */
public class TopicNewAdapter extends RecyclerView.Adapter<TopicNewAdapter.MViewHolder> {
    private Context mContext;
    private List<QuestionNewInfo.DataBean> datas = new ArrayList<>();
    /**
     * Index of the ringed cell. It starts at 0, so the first question is ringed until
     * notifyCurPosition moves the mark. A value outside the list rings no cell.
     */
    private int curPosition = 0;
    private OnTopicClickListener onTopicClickListener;

    public TopicNewAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<QuestionNewInfo.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Marks position as the current question and rebinds all cells, so answered flags set since
     * the last bind show too.
     */
    public void notifyCurPosition(int position) {
        curPosition = position;
        notifyDataSetChanged();
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        this.onTopicClickListener = onTopicClickListener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Cells are numbered from 1: position 0 shows "1" and position 9 shows "10".
        holder.itemTopicNum.setText("" + (position + 1));
        boolean answered = datas.get(position).isIsUserAnswer();
        // There are four backgrounds: current and answered, current only, answered only, and
        // neither. With curPosition 2, an answered cell 2 gets adapter_topic_current_answered and
        // an answered cell 5 gets adapter_topic_answered.
        if (position == curPosition) {
            holder.itemTopicNum.setBackgroundResource(answered ? R.drawable.adapter_topic_current_answered : R.drawable.adapter_topic_current);
        } else {
            holder.itemTopicNum.setBackgroundResource(answered ? R.drawable.adapter_topic_answered : R.drawable.adapter_topic_normal);
        }
        // Answered cells get white text and all other cells dark text, whether or not they are
        // current.
        holder.itemTopicNum.setTextColor(ContextCompat.getColor(mContext, answered ? R.color.white : R.color.text_dark));
        // The captured index stays correct because every change in this adapter goes through
        // notifyDataSetChanged, which rebinds all cells.
        final int mposition = position;
        holder.itemTopicNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTopicClickListener != null) {
                    onTopicClickListener.onClick(v, mposition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnTopicClickListener {
        void onClick(View v, int position);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView itemTopicNum;

        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
