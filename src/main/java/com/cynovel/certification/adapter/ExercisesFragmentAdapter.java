/*
 * Shows exercise chapters as RecyclerView rows, each with a title and a status text, and reports
 * row taps to a listener. The owner calls setLists and setOnItemClick, then notifies the adapter.
 * onBindViewHolder colors the status by AnswerStatus and attaches a click listener that forwards
 * the bound position.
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
import com.cynovel.certification.httpinfo.ExercisesInfo;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapter rows of the exercise overview: the chapter title and whether it can be answered
 * (AnswerStatus 1, the only status ExercisesFragment opens).
 */
public class ExercisesFragmentAdapter extends RecyclerView.Adapter<ExercisesFragmentAdapter.MViewHolder> {
    private Context mContext;
    private List<ExercisesInfo.DataBean.ChaptersBean> lists = new ArrayList<>();
    /**
     * May stay null; taps are then ignored.
     */
    private OnRecyclerItemClickerListener onItemClick;

    public ExercisesFragmentAdapter(Context context) {
        mContext = context;
    }

    /**
     * The adapter is not notified here. A null list counts as zero rows.
     */
    public void setLists(List<ExercisesInfo.DataBean.ChaptersBean> lists) {
        this.lists = lists;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exercises_chapter, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        ExercisesInfo.DataBean.ChaptersBean bean = lists.get(position);
        holder.itemTitle.setText(bean.getTitle());
        // Only status 1 gets the primary-colored 开始答题; any other value, including 0 or an unknown
        // code, shows the gray 未解锁.
        if (bean.getAnswerStatus() == 1) {
            holder.itemStatus.setText("开始答题");
            holder.itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.itemStatus.setText("未解锁");
            holder.itemStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        }
        // The position is captured at bind time. If the list changes without a rebind, a tap
        // reports the old index.
        final int mposition = position;
        // Every row forwards its tap, locked or not; the listener decides what a locked chapter
        // does.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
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
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible, so the ViewBinder in this package can assign these three fields
         * directly.
         */
        View itemLayout;
        TextView itemTitle;
        TextView itemStatus;

        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
