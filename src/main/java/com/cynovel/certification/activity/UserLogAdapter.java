/*
 * Shows LengthBeen records as RecyclerView rows, with at most one header view before them and at
 * most one footer view after them. Adapter positions include the header, so onBindViewHolder moves
 * a position down by one before indexing lists, and getItemCount adds one for each extra view.
 * Each row shows the name, the studied text, a progress bar computed from Duration and
 * SumDuration, and either a status view or a finish view chosen by Status. When the adapter is
 * attached to a grid, ifGridLayoutManager makes the header and footer span the full row. A click
 * on a row's status view goes to the listener from setOnItemClick, with the row's list index.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.been.LengthBeen;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class UserLogAdapter extends RecyclerView.Adapter<UserLogAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount works before setLists is called. setLists stores the
     * caller's list reference; if that list is null, getItemCount counts zero data rows.
     */
    private List<LengthBeen> lists=new ArrayList<>();
    /**
     * Set in onAttachedToRecyclerView; ifGridLayoutManager does nothing while this is null.
     */
    private RecyclerView mRecyclerView;
    /**
     * A non-null header or footer view means that extra row exists. The add methods allow each one
     * to be set only once.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private OnRecyclerItemClickerListener onItemClick;
    private int flagPosition=-1;
    private String certificateId;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    public UserLogAdapter(Context context){
        mContext=context;
    }
    /**
     * No notify call is made here, so the RecyclerView shows the new list only after a later
     * notify, such as the one in setPosition.
     */
    public void setLists(List<LengthBeen> list){
        this.lists=list;
    }
    /**
     * Stores both values, then redraws every row with notifyDataSetChanged.
     */
    public void setPosition(int position,String certificateId){
        flagPosition=position;
        this.certificateId=certificateId;
        notifyDataSetChanged();
    }
    public List<LengthBeen> getLists(){
        return lists;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_switchover));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Header and footer rows get no bound content. Example: with a header, adapter position 3
        // becomes list index 2.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }else {
            if (haveHeaderView()) {
                position--;
            }
        }
            holder.itemtitle.setText(lists.get(position).getCertName());
            holder.itemtime.setText("已学习 "+lists.get(position).getPercentage());
            // studied duration as a whole-number percentage of the total duration
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(-1);
            // Example: Duration 45 and SumDuration 60 give 75.0, formatted "75", so progress is
            // 75. A SumDuration of zero gives 0. Results of 1000 or more may pick up a grouping
            // separator and fail to parse.
            float percentage = lists.get(position).getSumDuration() == 0 ? 0 : Float.valueOf(lists.get(position).getDuration())/Float.valueOf(lists.get(position).getSumDuration())*100;
            holder. progressbar_h.setProgress(Integer.parseInt(numberFormat.format(percentage)));
        // Status 0 shows the status view and hides the finish view; any other value does the
        // reverse.
        if (lists.get(position).getStatus()==0){
            holder. itemstatus.setVisibility(View.VISIBLE);
            holder. itemfinish.setVisibility(View.GONE);
        }else {
            holder. itemstatus.setVisibility(View.GONE);
            holder. itemfinish.setVisibility(View.VISIBLE);
        }
        // Captures the list index, with the header already subtracted, so the listener receives an
        // index into lists and not an adapter position.
        int mposition=position;
            holder. itemstatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v,mposition);
                }
            });

    }

    @Override
    public int getItemCount() {
        // Example: five records with both a header and a footer give seven.
        int count = (lists == null ? 0 : lists.size());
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
        // The header is checked first. With an empty list and both extras, position 0 is the
        // header and position 1 is the footer.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The condition holds only while mRecyclerView is null, so only the first RecyclerView
            // attached is kept. An exception from the span setup is printed, not rethrown.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout with no parent ViewGroup and does not attach the view.
     */
    private View getLayout(int id){
         return LayoutInflater.from(mContext).inflate(
                id, null);
    }
    /**
     * Only one header is allowed; a second call throws IllegalStateException. The view is given
     * full width and wrap-content height before it is inserted at position 0.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set first, so getItemCount already counts the footer. Example: four
            // records plus a header put the footer at position 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }
        // header and footer span the full row in a grid
        private void ifGridLayoutManager() {
            if (mRecyclerView == null)
                return;
            final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // The lookup calls isHeaderView and isFooterView each time it runs, so it follows
                // later changes to the count. Data rows take one span each.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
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
        // Uses getItemCount, so the footer is always the last adapter position.
        return haveFooterView() && position == getItemCount() - 1;
    }
    /**
     * Holds the views of one row. The class is non-static so its constructor can compare the view
     * against the adapter's header and footer views.
     */
    public class MViewHolder extends RecyclerView.ViewHolder{
        /**
         * Filled by ButterKnife.bind through the generated ViewBinder; these fields stay null in
         * header and footer holders.
         */
        TextView itemtitle;
        TextView itemtime;
        TextView itemstatus;
        TextView itemfinish;
        ProgressBar progressbar_h;
        AutoRelativeLayout itemlayout;
         /**
          * Fills the fields below from views inside a data row; header and footer views stay
          * unbound.
          */
         MViewHolder(View itemView) {
            super(itemView);
                if (itemView != VIEW_HEADER && itemView != VIEW_FOOTER) {
                    ButterKnife.bind(this, itemView);
                }
        }


    }
    /**
     * The status view's click handler calls this listener with the list index.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
