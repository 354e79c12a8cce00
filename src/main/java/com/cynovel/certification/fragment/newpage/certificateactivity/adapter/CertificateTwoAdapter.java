/*
 * Feeds a list of CertificateBean entries into a RecyclerView, with an optional single header view
 * before them and an optional footer view after them. getItemCount, getItemViewType and the
 * isHeaderView/isFooterView checks share one position scheme: the header sits at 0, the footer at
 * the last position, and entries in between are shifted by one when a header exists.
 * onCreateViewHolder reuses the stored header or footer view for those types and inflates
 * item_twolevel_center for rows. onBindViewHolder fills only the rows. When the RecyclerView uses
 * a GridLayoutManager, a span lookup makes the header and footer fill a whole line.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynovel.certification.R;
import com.cynovel.certification.fragment.newpage.been.CertificateBean;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CertificateTwoAdapter extends RecyclerView.Adapter<CertificateTwoAdapter.MViewHolder> {
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Starts empty; setLists replaces the reference, and a null list counts as zero rows in
     * getItemCount.
     */
    private List<CertificateBean> lists = new ArrayList<CertificateBean>();
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    /**
     * The three type codes are only compared with each other, so they just need to be distinct.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private Context mContext;
    /**
     * Holds the first RecyclerView this adapter is attached to; ifGridLayoutManager needs it to
     * reach the layout manager.
     */
    private RecyclerView mRecyclerView;


    public CertificateTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<CertificateBean> lists) {
        // The reference is swapped without any notify call, so the RecyclerView keeps showing old
        // rows until the caller refreshes it.
        this.lists = lists;
    }

    @Override
    public CertificateTwoAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Header and footer holders wrap the view passed to addHeaderView or addFooterView
            // rather than inflating a new one.
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_twolevel_center));
    }

    @Override
    public void onBindViewHolder(CertificateTwoAdapter.MViewHolder holder, final int adapterPosition) {
        //头、尾部不绑定数据
        if (isHeaderView(adapterPosition) || isFooterView(adapterPosition)) {
            return;
        }
        // Converts the adapter position to a list index: with a header, three entries and a
        // footer, positions 1 to 3 map to indices 0 to 2.
        int position = adapterPosition;
        if (haveHeaderView()) {
            position--;
        }
        holder.itemTitle.setText(lists.get(position).getName());
        holder.itemTime.setText(lists.get(position).getCertContent());
        Glide.with(mContext).load(lists.get(position).getIconUrl()).into(holder.imagetag);
        String number = String.valueOf(lists.get(position).getCertNumber());
        // Example: a cert number of 12 gives "共有 12 个项目"; indexOf finds "12" at 3 because the
        // prefix holds no digits, so the span covers 3 to 5.
        String content = "共有 " + number + " 个项目";

        SpannableStringBuilder style = new SpannableStringBuilder(content);
        int start = content.indexOf(number);
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Colours only the number blue and turns off the underline a ClickableSpan draws
                // by default.
                textPaint.setColor(0xFF2075F5);
                textPaint.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
            }
        }, start, start + number.length(), Spanned.SPAN_POINT_MARK);


        holder.itemDuration.setText(style);

        // The list index is copied to a final local so the listener reports the entry index, not
        // the adapter position; setOnItemClick must have been called before a row is tapped, since
        // onItemClick is used without a check.
        final int mposition = position;
        holder.relaitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }


    @Override
    public int getItemCount() {

        int count = 0;
        if (lists == null) {
            count = 0;
        } else {
            count = lists.size();
        }
        // Example: three entries with both a header and a footer give five positions, 0 to 4.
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
        //判断是不是头或者尾
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        try {
            // The first clause already rules out a second assignment, so only the first attached
            // RecyclerView is stored.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Installs the span lookup here for the case where the header or footer was added
            // before the adapter was attached.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {

        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * 顶部添加头部视图
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws instead of replacing it.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // Reporting position 0 as inserted shifts every existing row down by one.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set at this point, so getItemCount() - 1 is the new footer's
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        // Before attachment there is no RecyclerView to query, and onAttachedToRecyclerView
        // repeats the call later.
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer take all 3 spans and each row
                    // takes 1, so rows fill three per line under a full-width header.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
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
        // Calls getItemCount, so the footer position moves as the list changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.image_tag)
        ImageView imagetag;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.item_participation)
        TextView itemDuration;
        @BindView(R.id.item_layout)
        AutoRelativeLayout lineimage;
        @BindView(R.id.rela_item)
        AutoRelativeLayout relaitem;

        MViewHolder(View view) {
            super(view);
            // Header and footer views are not bound because binding requires every row id to be
            // present. Their fields stay null, which is why onBindViewHolder returns early for
            // those positions. MViewHolder is an inner class so it can compare against the
            // adapter's stored views.
            if (view != VIEW_HEADER && view != VIEW_FOOTER) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
