/*
 * Shows questions as RecyclerView rows, each with a numbered title that carries the question type,
 * one text row per choice, and the right answer. typeName and addChoices are static, so they work
 * without an adapter instance; QuestionActivity uses both to draw its single question. setLists
 * replaces the data without notifying the RecyclerView, so the caller has to call
 * notifyDataSetChanged afterwards.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.httpinfo.QuestionNewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions with their choices and right answer (MyErrorsActivity). The static helpers also fill
 * the question shown by QuestionActivity.
 */
public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.MViewHolder> {
    private Context mContext;
    /**
     * The list starts empty; setLists may store null here, which getItemCount reads as zero items.
     */
    private List<QuestionNewInfo.DataBean> lists = new ArrayList<>();

    public QuestionListAdapter(Context context) {
        mContext = context;
    }

    public void setLists(List<QuestionNewInfo.DataBean> list) {
        this.lists = list;
    }

    /**
     * QuesType 0 is single choice, 1 multiple choice, anything else true/false, as in
     * NewPracticeTestFragment.
     */
    public static String typeName(int quesType) {
        if (quesType == 0) {
            return "单选";
        } else if (quesType == 1) {
            return "多选";
        }
        return "判断";
    }

    /**
     * Replaces the children of layout with one row per choice ("A. text") and returns the rows in
     * choice order.
     */
    public static List<TextView> addChoices(Context context, LinearLayout layout, QuestionNewInfo.DataBean bean) {
        // Old rows are removed first, so a reused layout, whether a recycled item or the next
        // question, shows only this question's choices.
        layout.removeAllViews();
        List<TextView> rows = new ArrayList<>();
        // With no choice list, the layout is left empty and an empty list is returned, so callers
        // have no rows to attach taps to.
        if (bean.getChoiceList() == null) {
            return rows;
        }
        for (QuestionNewInfo.DataBean.ChoiceListBean choice : bean.getChoiceList()) {
            // Each row is inflated with the layout as parent, so it gets the layout's params, but
            // it is not attached at that point; it is added on the next line.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_question_text, layout, false);
            row.setText(choice.getChopLabel() + ". " + choice.getChopText());
            layout.addView(row);
            rows.add(row);
        }
        return rows;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_myerrors_question, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        QuestionNewInfo.DataBean bean = lists.get(position);
        // For example, position 0 with QuesType 1 gives "1. [多选] " followed by the question text.
        holder.itemTitle.setText((position + 1) + ". [" + typeName(bean.getQuesType()) + "] " + bean.getQuestion());
        // The choice rows are rebuilt on every bind, because the holder may have been showing
        // another question.
        addChoices(mContext, holder.itemOptions, bean);
        holder.itemAnswer.setText("正确答案：" + bean.getAnswer());
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_myerrors_title)
        TextView itemTitle;
        @BindView(R.id.item_myerrors_options)
        LinearLayout itemOptions;
        @BindView(R.id.item_myerrors_answer)
        TextView itemAnswer;

        /**
         * Fields are bound from the item view once per holder; onBindViewHolder then reuses them
         * for whatever position the holder shows.
         */
        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
