/*
 * Shows a list of VideoCenterInfo.DataBean entries as video cards in a RecyclerView, with room for
 * one header before them and one footer after them. getItemCount, getItemViewType and
 * onBindViewHolder share one position scheme: the header at 0, the footer at the last position,
 * and entries in between shifted by one when a header is present. Rows are inflated from
 * item_new_video_center and get, via Glide, a rounded, centre-cropped thumbnail, plus a title,
 * duration, play count and a fixed status label. Under a GridLayoutManager, a span lookup makes
 * the header and footer span a whole line.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cynovel.certification.R;
import com.cynovel.certification.httpinfo.VideoCenterInfo;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoCenternewAdapter extends RecyclerView.Adapter<VideoCenternewAdapter.MViewHolder> {
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * A null list from setLists counts as zero rows, and setLists does not notify the view.
     */
    private List<VideoCenterInfo.DataBean> lists = new ArrayList<VideoCenterInfo.DataBean>();
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private Context mContext;
    /**
     * Only the first RecyclerView attached is kept; ifGridLayoutManager reads its layout manager.
     */
    private RecyclerView mRecyclerView;


    public VideoCenternewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<VideoCenterInfo.DataBean> lists) {
        this.lists = lists;
    }

    @Override
    public VideoCenternewAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Any other type code means a data row, so a fresh row layout is inflated.
        return new MViewHolder(getLayout(R.layout.item_new_video_center));
    }

    @Override
    public void onBindViewHolder(VideoCenternewAdapter.MViewHolder holder, final int adapterPosition) {

        //头、尾部不绑定数据
        if (isHeaderView(adapterPosition) || isFooterView(adapterPosition)) {
            return;
        }
        // Example: with a header, adapter position 1 is list index 0.
        int position = adapterPosition;
        if (haveHeaderView()) {
            position--;
        }

        // Centre-crop runs before RoundedCorners(12), so the corners are rounded on the
        // already-cropped image. The placeholder shows while loading, and the error image shows if
        // the load fails.
        RequestOptions options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(12)));
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(position).getImgUrl()).apply(options).into(holder.itemImage);
        holder.itemTitle.setText(lists.get(position).getTitle());
        holder.itemTime.setText(lists.get(position).getDuration());
        // Builds text such as " 播放25次" from the play count, with a leading space.
        holder.itemnumber.setText(" 播放" + lists.get(position).getPlayNumber() + "次");
        holder.itemStatus.setText("录播");
        // The listener reports the list index rather than the adapter position; onItemClick must
        // be set before a card is tapped, since it is called without a check.
        final int mposition = position;
        holder.itemlayoutonclick.setOnClickListener(new View.OnClickListener() {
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
        // The header and footer each add one position, so two entries with both give four.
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
            // The second check cannot change the result once the first holds, so a later attach
            // keeps the earlier reference.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Covers the case where the header or footer was added before attachment.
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
        // A second header throws rather than replacing the first.
        if (haveHeaderView()) {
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
            // VIEW_FOOTER is set first, so getItemCount() - 1 already points at the new footer.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, the header and footer take both spans while each
                    // video takes one, giving two cards per line.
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
        // Depends on getItemCount, so the footer stays last as the list grows or shrinks.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_number)
        TextView itemnumber;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.item_layout_onclick)
        AutoRelativeLayout itemlayoutonclick;

        MViewHolder(View view) {
            super(view);
            // Binding is skipped for the header and footer because every required row id must
            // exist. Their fields stay null, and onBindViewHolder never touches them.
            if (view != VIEW_HEADER && view != VIEW_FOOTER) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
