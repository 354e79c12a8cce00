/*
 * Shows a list of exam entries in a RecyclerView, with an optional single header view at the top
 * and an optional single footer view at the bottom. getItemCount adds one slot for each extra view
 * that is present, and getItemViewType tells the extra views apart by position. onBindViewHolder
 * shifts the adapter position back by one when a header exists, before it reads the list. Each
 * data row shows the name, time, duration, a status badge and a participant count, and passes
 * clicks to the listener set by setOnItemClick. When the RecyclerView uses a GridLayoutManager,
 * the header and footer fill a whole row.
 */
package com.cynovel.certification.fragment.newpage.testcenter.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.base.BaseApplication;
import com.cynovel.certification.httpinfo.TestCenterInfo;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class TestCenterLevelListAdapter extends RecyclerView.Adapter<TestCenterLevelListAdapter.MViewHolder> {
    private RecyclerView mRecyclerView;
    private Context mContext;

    /**
     * Backing data. setLists replaces the reference without notifying the RecyclerView, so the
     * screen changes only when the caller triggers a refresh.
     */
    private List<TestCenterInfo.DataBean> lists = new ArrayList<>();

    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Distinct view-type ids, returned by getItemViewType and checked in onCreateViewHolder. Only
     * the fact that they differ matters.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    /**
     * ARGB colors for the status text. The 0xCC alpha is about 80% opacity; blue is for started
     * exams and gray for the rest.
     */
    int textcolor = 0xCC1779FF;
    int textgraycolor = 0xCC999999;


    public TestCenterLevelListAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void setLists(List<TestCenterInfo.DataBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer each wrap the one View passed to addHeaderView or addFooterView,
        // so neither is ever inflated here.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        } else {
            return new MViewHolder(getLayout(R.layout.item_new_test_list));
        }
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int mposition) {
        // Header and footer holders have no bound fields (see MViewHolder), so they return before
        // any field is touched.
        if (isHeaderView(mposition) || isFooterView(mposition)) {
            return;
        }
        // Converts the adapter position to a list index. With a header and five items, positions 1
        // to 5 map to indices 0 to 4.
        if (haveHeaderView()) {
            mposition--;
        }

        holder.itemTitle.setText(lists.get(mposition).getName());
        holder.itemTime.setText("考试时间：" + lists.get(mposition).getExamTime());
        holder.itemDuration.setText("考试时长：" + lists.get(mposition).getExamDuration() + "分钟");
        // Any status other than 1 is shown as not started, and a click tags the row 1. Status 1 is
        // shown as started, and a click tags it 0, so the listener can read the row's state from
        // the view's tag.
        if (lists.get(mposition).getExamStatus() != 1) {
            holder.itemStatus.setText("未开始");//状态
            holder.itemStatus.setTextColor(textgraycolor);
            holder.itemStatus.setBackgroundResource(R.drawable.shape_default_gray_bg);
            // An effectively final copy of the shifted index for the anonymous listener. A new
            // listener is set on every bind, so a recycled holder does not report a stale index.
            int finalMposition = mposition;
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here both the tag 1 and the listener call happen only when
                    // BaseApplication.fastClick() returns true.
                    if (BaseApplication.fastClick()) {
                        holder.itemLayout.setTag(1);
                        onItemClick.onRecyclerItemClick(holder.itemLayout, finalMposition);
                    }
                }
            });
        } else {
            holder.itemStatus.setText("已开始");//状态
            holder.itemStatus.setTextColor(textcolor);
            holder.itemStatus.setBackgroundResource(R.drawable.shape_default_bg);

            int finalMposition = mposition;
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (BaseApplication.fastClick()) {
                        holder.itemLayout.setTag(0);
                        onItemClick.onRecyclerItemClick(holder.itemLayout, finalMposition);
                    }
                }
            });
        }

        // Example: 12 participants give the text "已参与 12 人". indexOf finds "12" at index 4, so
        // characters 4 to 6 (end exclusive) get the blue span, and the rest keeps the gray text
        // color.
        String deal = lists.get(mposition).getExamPeople() + "";
        String text = "已参与" + " " + deal + " 人";
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        int dealStart = text.indexOf(deal);
        holder.itemParticipation.setTextColor(0xFFADB4BE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(0xFF1779FF);     //设置链接文字颜色
                tp.setUnderlineText(false);  //去除链接文字的下划线
            }

            // The span has no click action. LinkMovementMethod below is what lets the TextView
            // route touches to it.
            @Override
            public void onClick(View widget) {
            }
        }, dealStart, dealStart + deal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.itemParticipation.setText(style);
        holder.itemParticipation.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the header and footer can still show. Example: 5 items
        // plus both extra views give 7.
        int count = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Stores the RecyclerView only when none is stored yet. It then installs the span
            // lookup in case a header or footer was added before attachment.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;//标题
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.item_participation)
        TextView itemParticipation;
        @BindView(R.id.item_duration)
        TextView itemDuration;
        @BindView(R.id.item_title_two)
        TextView itemTitleTwo;
        @BindView(R.id.item_layout)
        AutoRelativeLayout itemLayout;

        MViewHolder(View view) {
            super(view);
            // Only inflated rows are bound. Header and footer holders keep null fields, which is
            // why onBindViewHolder returns early for them.
            if (view != VIEW_HEADER && view != VIEW_FOOTER) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private View getLayout(int id) {
        // With a null parent, the inflated root gets no layout params from its XML.
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header always sits at position 0, so it is announced as an insertion there.
            this.notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set at this point, so getItemCount includes the footer and
            // this index is its last slot.
            this.notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 为GridLayoutManager设置SpanSizeLookup，头尾占满一行
     */
    private void ifGridLayoutManager() {
        // Without a stored RecyclerView nothing is installed; onAttachedToRecyclerView calls this
        // again once the adapter is attached. The lookup is installed only if a GridLayoutManager
        // is present at that moment.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take all columns and every data row takes one. With 3
                    // columns, a header spans 3.
                    return (isHeaderView(position) || isFooterView(position)) ?
                            ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }


    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer slot moves as the list size changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener itemClick) {
        onItemClick = itemClick;
    }
}
