/*
 * Adapts a list of VideoBeen entries to RecyclerView rows, with an optional single header at
 * position 0 and an optional single footer at the last position. When a header exists, an adapter
 * position maps to a list index by subtracting one. getItemCount, getItemViewType and the grid
 * span rule all read the same header and footer fields, which keeps them in step. Header and
 * footer holders wrap the views given to addHeaderView and addFooterView unchanged, while normal
 * rows inflate a layout and get their fields bound. A row tap passes the list index to the
 * listener, not the adapter position.
 */
package com.cynovel.certification.fragment.newpage.history;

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
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryCenternewAdapter extends RecyclerView.Adapter<HistoryCenternewAdapter.MViewHolder> {

    private Context mContext;


    private OnRecyclerItemClickerListener onItemClick;


    /**
     * Starts as an empty list so getItemCount works before setLists. setLists stores the caller's
     * list itself, so the caller's later changes show on the next notify.
     */
    private List<VideoBeen> lists = new ArrayList<>();


    private RecyclerView  mRecyclerView;

    private int TYPE_NORMAL = 1000;  //普通布局


    private int TYPE_HEADER = 1001;  //头布局


    private int TYPE_FOOTER = 1002;  //尾布局


    private View VIEW_HEADER;
    private View   VIEW_FOOTER;


    public HistoryCenternewAdapter(Context context) {

        this.mContext = context;
    }

    public void setLists(List<VideoBeen> lists) {


        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer types reuse the one stored view each, so each can appear only once in
        // the list.
        if (viewType == this.TYPE_FOOTER) {
            return new MViewHolder(this.VIEW_FOOTER);
        }
        if (viewType == this.TYPE_HEADER) {
            return new MViewHolder(this.VIEW_HEADER);
        }

        return new MViewHolder(getLayout(R.layout.item_new_video_center));

    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int positions) {

        if (isHeaderView(positions)) {

            return;
        }
        if (isFooterView(positions)) {

            return;

        }
        // Example: with a header, adapter position 3 reads list index 2; without one, it reads
        // index 3.
        int position = positions;


        if (haveHeaderView()) {
            position--;
        }
        final int mposition = position;

        // Each image is center cropped and then given rounded corners of radius 12 pixels, in that
        // order, so the corners are cut from the cropped image.
        RequestOptions requestOptions = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(12)));

        requestOptions.placeholder(R.mipmap.loding_img);
        requestOptions.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(mposition).getImgUrl()).apply(requestOptions).into(holder.itemImage);

        holder.itemTitle.setText(lists.get(mposition).getTitle());
        holder.itemTime.setText(lists.get(mposition).getPolyvTime());
        holder.itemnumber.setText(lists.get(mposition).getPlayDurationStr());

        holder.itemStatus.setText("录播");
        holder.itemlayoutonclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener receives the list index captured at bind time; setOnItemClick must
                // have been called before any row is tapped.
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Example: 10 entries with both a header and a footer give a
        // count of 12.
        int size = lists == null ? 0 : lists.size();


        if (VIEW_FOOTER != null)
        //对加入FooterView之后的处理,所以要加1进行计数
        {
            size = size + 1;
        }
        if (VIEW_HEADER != null)
        //对加入HeaderView之后的处理,所以要加1进行计数
        {
            size = size + 1;
        }


        return size;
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

    public void onAttachedToRecyclerView(RecyclerView recyclerView)

    {
        // Keeps only the first RecyclerView it is attached to and reapplies the grid span rule,
        // which covers header or footer views added before attachment.
        try {
            if (mRecyclerView == null) {
                if (mRecyclerView == recyclerView) {
                    return;
                }
                mRecyclerView = recyclerView;
            }

            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private View getLayout(int resId) {
        return LayoutInflater.from(this.mContext).inflate(resId, null);
    }


    /**
     * Only one header is allowed. It is forced to full width, the grid span rule is refreshed so
     * it spans every column, and then position 0 is announced as inserted.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView())


            throw new IllegalStateException("hearview has already exists!");


        else {


            //设置宽度为match_parent
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();

            //刷新被添加的头布局或尾布局
            notifyItemInserted(0);
        }
    }


    /**
     * Works like addHeaderView for the footer, announced at the last position, which getItemCount
     * already counts once VIEW_FOOTER is set.
     */
    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footView;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);

        }
    }


    /****
     * 判断是否是要使用GridLayoutManager
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            //如果是GridLayoutManager就使用效果
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The header and footer take every span of a grid row so they fill its width, and each
            // other item takes one span. This does nothing until a RecyclerView is attached, or
            // when its layout manager is not a grid.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    return (isHeaderView(position) || isFooterView(position)) ?

                            gridLayoutManager.getSpanCount() : 1;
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


    private boolean isHeaderView(int position)

    {


        return (haveHeaderView() && position == 0);
    }


    private boolean isFooterView(int position)

    {


        return (haveFooterView() && position == getItemCount() - 1);
    }

    public void setOnItemClick(OnRecyclerItemClickerListener monItemClick) {

        this.onItemClick = monItemClick;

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
            // Header and footer views come from the caller and are not bound, because binding
            // requires every row id to exist in the view.
            if (view != VIEW_HEADER && view != VIEW_FOOTER) {
                ButterKnife.bind(this, view);
            }
        }


    }
}
