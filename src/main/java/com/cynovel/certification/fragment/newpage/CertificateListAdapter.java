/*
 * Feeds a RecyclerView with certificate rows plus an optional single header view and single footer
 * view supplied by the caller. The header sits at adapter position 0 and the footer last, so
 * counting, typing and binding all shift data indices by the header. For example, with a header, a
 * footer and three items the count is 5, and positions 1 to 3 show list items 0 to 2. In a grid, a
 * span lookup makes the header and footer fill a whole row, and row clicks reach the
 * setOnItemClick listener with the data index.
 */
package com.cynovel.certification.fragment.newpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.cynovel.certification.R;
import com.cynovel.certification.fragment.newpage.been.CertificateBean;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CertificateListAdapter extends RecyclerView.Adapter<CertificateListAdapter.MViewHolder>  {

    private Context mContext;
    /**
     * Starts empty; setLists replaces it with the caller's list reference and getLists hands that
     * same reference back, so the fragment reads the bound items through it.
     */
    private List<CertificateBean> lists = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER,VIEW_FOOTER;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER= 1001;
    private int TYPE_FOOTER=1002;
    MViewHolder holderinfo = null;

    public CertificateListAdapter(Context mContext) {
        this.mContext = mContext;
    }
    public void setLists(List<CertificateBean> lists) {
        this.lists = lists;
    }

    @Override
    public CertificateListAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders reuse the single views passed to addHeaderView and
        // addFooterView; every other type inflates a fresh certificate row.
        if (viewType ==TYPE_FOOTER){
            return new MViewHolder(VIEW_FOOTER);
        }else if (viewType ==TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }else{
            return new MViewHolder(getLayout(R.layout.item_certificate));
        }
    }

    @Override
    public void onBindViewHolder(final CertificateListAdapter.MViewHolder holderinfo, int position) {

       if (!isHeaderView(position) && !isFooterView(position)) {

           try {
               // shift the adapter position past the header to index into the data list
               if(haveHeaderView()&&!isHeaderView(position)) position--;
               // Final copy of the data index for the click listener below; for example, position
               // 3 with a header binds and reports list item 2.
               int mposition = position;
               this.holderinfo = holderinfo;
               Glide.with(mContext).load(lists.get(position).getIconUrl()).into(holderinfo.imagetag);

               holderinfo.itemTitle.setText(lists.get(position).getName());

               holderinfo.mineservicelayout.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       onItemClick.onRecyclerItemClick(v,mposition);
                   }
               });


               Glide.with(mContext).load(lists.get(position).getVideoListUrl()).into(holderinfo.image_bag);

           }catch (Exception e){
                // Any exception while filling the row, such as an index outside the list, is
                // printed and the row is left partly bound.
                e.printStackTrace();
           }
       }
    }
        Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            holderinfo.mineservicelayout.setBackground(new BitmapDrawable(bitmap));
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so only the header and footer are shown.
        int itemCount = lists == null ? 0 :lists.size();
        if (VIEW_FOOTER != null) {
            itemCount++;
        }
        if (VIEW_HEADER != null) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so with no items and both views present, position 0 is the
        // header and position 1 the footer.
        if (isHeaderView(position)){
            return TYPE_HEADER;
        }
        if(isFooterView(position)){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView is recorded. The span lookup is installed here because a
            // header or footer may have been added before attachment, when ifGridLayoutManager had
            // no RecyclerView to act on.
            if (mRecyclerView == null&&mRecyclerView != recyclerView){
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        ImageView image_bag;
        ImageView imagetag;
        AutoRelativeLayout mineservicelayout;

        MViewHolder(View view) {
            super(view);
            // Header and footer views have none of the row's ids, so binding is skipped for them
            // and their fields stay null.
            if (view != VIEW_HEADER && view != VIEW_FOOTER) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private View getLayout(int id){
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    public void addHeaderView(View headerView){
        if (haveHeaderView()){
            // Only one header is allowed; a second call throws rather than replacing it.
            throw new IllegalStateException("hearview has already exists!");
        }else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header becomes position 0, so every item row shifts down by one.
            notifyItemInserted(0);
        }
    }


    public void addFooterView(View footerView){
        if (haveFooterView()){
            throw new IllegalStateException("footerView has already exists!");
        }else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // The footer is already counted once VIEW_FOOTER is set, so getItemCount()-1 is its
            // new last position.
            notifyItemInserted(getItemCount()-1);
        }
    }

    private void ifGridLayoutManager(){
        //通过判断mRecyclerView来提高代码的容错性
        if (mRecyclerView == null){
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;


            // With a span count of 3, the header and footer take all 3 spans and each item row
            // takes 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    ///如果是头部和尾部则占一行，否则占一个
                    return (isHeaderView(position) || isFooterView(position))?   ((GridLayoutManager)layoutManager).getSpanCount():1;
                }
            });
        }
    }

    private boolean haveHeaderView(){
        return VIEW_HEADER!=null;
    }

    public boolean haveFooterView(){
        return VIEW_FOOTER!=null;
    }

    private boolean isHeaderView(int position){
        return haveHeaderView()&&position==0;
    }

    private boolean isFooterView(int position){
        return haveFooterView()&&position==getItemCount()-1;
    }

    private OnRecyclerItemClickerListener onItemClick;
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<CertificateBean> getLists() {
        return lists;
    }
}
