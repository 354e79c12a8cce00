/*
 * Shows certificate entries as tappable rows with an icon and a name, with an optional single
 * header view and single footer view around them. getItemCount adds one slot for each extra view
 * that is present. The header sits at position 0 and the footer in the last slot, and data
 * positions shift back by one when a header exists. Rows load their icon with Glide and report
 * taps, with the list index, to the listener set by setOnItemClick. With a GridLayoutManager, the
 * extra views span the full row.
 */
package com.cynovel.certification.fragment.newpage.testcenter.adapter;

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
import com.cynovel.certification.R;
import com.cynovel.certification.fragment.newpage.been.CertificateBean;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class TestCenterNewAdapter extends RecyclerView.Adapter<TestCenterNewAdapter.MViewHolder> {
    private RecyclerView mRecyclerView;
    private Context mContext;

    /**
     * Returns the backing list itself, so changes made through it reach the adapter without any
     * notify call.
     */
    public List<CertificateBean> getLists() {
        return lists;
    }

    private List<CertificateBean> lists = new ArrayList<>();

    private OnRecyclerItemClickerListener onItemClick;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;


    public TestCenterNewAdapter(Context mContext) {
        super();
        this.mContext = mContext;

    }

    /**
     * Replaces the list reference only. Nothing is notified, so the view refreshes only when the
     * caller notifies it.
     */
    public void setLists(List<CertificateBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer reuse the single View given to addHeaderView or addFooterView;
        // only data rows are inflated.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        } else {
            return new MViewHolder(getLayout(R.layout.item_new_center));
        }
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int mposition) {
        // The extra views have unbound holders, so they return before any field is used.
        if (isHeaderView(mposition) || isFooterView(mposition)) {
            return;
        }
        // Example: with a header and 4 certificates, positions 1 to 4 read indices 0 to 3.
        if (haveHeaderView()) {
            mposition--;
        }
        // Glide loads the icon URL into image_tag asynchronously, so the image can appear after
        // the row is already shown.
        Glide.with(mContext).load(lists.get(mposition).getExamIconUrl()).into(holder.image_tag);
        holder.itemTitle.setText(lists.get(mposition).getName());
        // Copied for the anonymous listener. Each bind sets a fresh listener, so recycled rows
        // report their current index. Taps here are not filtered through
        // BaseApplication.fastClick.
        int finalMposition = mposition;
        holder.mineservicelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, finalMposition);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, and the header and footer each add one slot.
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
            // Keeps the first RecyclerView it sees, then installs the span lookup for any extra
            // views added before attachment.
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
        @BindView(R.id.image_tag)
        ImageView image_tag;
        @BindView(R.id.mine_service_layout)
        AutoRelativeLayout mineservicelayout;

        MViewHolder(View view) {
            super(view);
            // Only inflated rows get ButterKnife binding; header and footer holders keep null
            // fields.
            if (view != VIEW_HEADER && view != VIEW_FOOTER) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private View getLayout(int id) {
        // No parent is passed, so the XML root's layout params are not applied.
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    public void addHeaderView(View headerView) {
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
            // The header occupies position 0, hence the insertion there.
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
            // This runs after VIEW_FOOTER is set, so getItemCount - 1 already points at the footer
            // slot.
            this.notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 为GridLayoutManager设置SpanSizeLookup，头尾占满一行
     */
    private void ifGridLayoutManager() {
        // When called before attachment this does nothing, and onAttachedToRecyclerView runs it
        // again. Only a GridLayoutManager present at that moment gets the lookup.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The extra views take the full span count, for example 2 in a two-column
                    // grid, and data rows take 1.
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
        // Tied to getItemCount, so the footer is whichever slot is last for the current list size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener itemClick) {
        onItemClick = itemClick;
    }
}
