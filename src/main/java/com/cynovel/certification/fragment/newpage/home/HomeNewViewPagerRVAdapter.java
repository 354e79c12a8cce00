/*
 * Feeds a list of CertificateBean rows to a RecyclerView, with room for one optional header view
 * at the first position and one optional footer view at the last. getItemCount and getItemViewType
 * derive the layout from the list size and from which of VIEW_HEADER and VIEW_FOOTER are set.
 * onCreateViewHolder reuses those views as they are, and onBindViewHolder fills only data rows
 * after shifting the position past the header. With a GridLayoutManager, a span lookup makes the
 * header and footer fill a whole row, and row clicks reach the listener from setOnItemClick with
 * the list index.
 */
package com.cynovel.certification.fragment.newpage.home;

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
import com.cynovel.certification.fragment.newpage.been.CertificateBean;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeNewViewPagerRVAdapter extends RecyclerView.Adapter<HomeNewViewPagerRVAdapter.MViewHolder> {

    private List<CertificateBean> lists = new ArrayList<>();

    /**
     * Three distinct view type codes let onCreateViewHolder tell header, footer and data rows
     * apart.
     */
    private int TYPE_NORMAL=1000;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;

    public HomeNewViewPagerRVAdapter(Context context){
        this.mContext=context;
    }


    /**
     * Only the reference is replaced and the adapter is not notified, so the caller must refresh
     * it after this call.
     */
    public void setLists(List<CertificateBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_home_viewpager));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Header and footer holders have no bound child fields, so they are left as they are.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Adapter positions count the header, so with a header plus 3 items, position 1 becomes
        // list index 0.
        if (haveHeaderView()) {
            position--;
        }
        // Images are center-cropped, then rounded with a 12-pixel radius, with placeholder and
        // error images taken from mipmap resources.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(12)));
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext)
                .load(lists.get(position).getImgUrl())
                .apply(options)
                .into(holder.f1JsIconIv);
        holder.f1JsNameTv.setText(lists.get(position).getName());
        holder.f1JsInfoTv.setText("考试时长："+lists.get(position).getDurationStr());
        holder.f1ZhiboTimeTv.setText(lists.get(position).getCreateTimeStr());
        holder.nextZbTv.setText("立即查看");

        // The listener gets the list index captured when the row is bound, not the adapter
        // position.
        int mposition=position;
        holder.vperItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; for example, 3 items with both a header and a footer give
        // 5.
        int count=(lists==null?0:lists.size());
        if (VIEW_FOOTER!=null){
            count++;
        }
        if (VIEW_HEADER!=null){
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
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps only the first RecyclerView this adapter is attached to; a later attachment
            // leaves the stored one in place.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }

            // Running the grid check here covers header or footer views added before the adapter
            // was attached, when the check had no RecyclerView yet.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * Only one header is allowed; adding it shifts every data row down by one, so position 0 is
     * announced as inserted.
     */
    public void addHeaderView(View view){
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }
    /**
     * Same as addHeaderView but at the end; getItemCount already includes the new footer, so the
     * inserted position is its last index.
     */
    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }


    /**
     * In a grid, the header and footer take every span (for example all 3 of a 3-column grid),
     * while each data row takes one. Without a RecyclerView or a grid layout, nothing changes.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderView(position) || isFooterView(position)) {
                        return gridManager.getSpanCount();
                    }
                    return 1;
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

    /**
     * The footer is always the last adapter position, so this relies on getItemCount including it.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }



    /**
     * Non-static so the constructor can compare itemView against the adapter's header and footer
     * views.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.f1_js_icon_iv)
        ImageView f1JsIconIv;
        @BindView(R.id.f1_js_name_tv)
        TextView f1JsNameTv;
        @BindView(R.id.f1_js_info_tv)
        TextView f1JsInfoTv;
        @BindView(R.id.f1_zhibo_time_tv)
        TextView f1ZhiboTimeTv;
        @BindView(R.id.next_zb_tv)
        TextView nextZbTv;
        @BindView(R.id.vper_item_layout)
        AutoRelativeLayout vperItemLayout;

        /**
         * Only data rows are bound; header and footer views stay unbound.
         */
        MViewHolder(View itemView) {
            super(itemView);
            if (itemView != VIEW_HEADER && itemView != VIEW_FOOTER) {
                ButterKnife.bind(this, itemView);
            }

        }
    }


    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
