/*
 * Shows certificate rows in a RecyclerView, with an optional single header placed before the data
 * and an optional single footer after it. Adapter positions count the header, so onBindViewHolder
 * shifts the position down by one before reading the list when a header exists. getItemCount,
 * getItemViewType and the header and footer checks all work on the unshifted adapter positions.
 * Each row shows the name, a coloured duration and up to three shortened tags, and a click on the
 * row reports the list index to the listener set by setOnItemClick. With a GridLayoutManager, a
 * span lookup makes the header and footer fill the whole row width.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.fragment.newpage.been.CertificateTwoBean;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CertificateThreeAdapter extends RecyclerView.Adapter<CertificateThreeAdapter.MViewHolder> {
    /**
     * Starts empty so getItemCount works before setLists is called; getLists hands out this same
     * list.
     */
    private List<CertificateTwoBean> lists = new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER;   //头部View
    private View VIEW_FOOTER;   //尾部View

    /**
     * The three values differ so RecyclerView keeps header, footer and row views in separate
     * pools.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    /**
     * Only the reference changes and nothing is notified, so the caller has to notify the adapter
     * for the rows to refresh.
     */
    public void setLists(List<CertificateTwoBean> lists) {
        this.lists = lists;
    }
    private OnRecyclerItemClickerListener onItemClick;


    public CertificateThreeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Header and footer holders wrap the single view passed to addHeaderView or addFooterView;
        // every other type inflates a new row.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_threelevel_center));

    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Example: with a header and 5 items, adapter positions 1 to 5 become list indexes 0 to 4.
        if (haveHeaderView()) {
            position--;
        }


        mViewHolder.itemTitle.setText(lists.get(position).getName());
        String duration = lists.get(position).getSumDurationStr();
        // Only the value after the label is coloured. The label is 3 characters, so start is 3 and
        // the span covers 3 to 3 + duration.length().
        String content = "时长：" + duration;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        int start = content.indexOf(duration);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            // Sets the colour and removes the underline that ClickableSpan draws by default.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF1779FF);
                ds.setUnderlineText(false);    //去除下划线
            }
        };
        spannableString.setSpan(clickableSpan, start, start + duration.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewHolder.itemDuration.setText(spannableString);

        // The index is copied into a final local so the anonymous listener can capture it; it is
        // the list index, not the adapter position.
        final int mposition = position;
        mViewHolder.relaitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });


        String tags = lists.get(position).getCertTags();
        // Empty or null tags hide all three buttons.
        if (!TextUtils.isEmpty(tags)) {
            // Tags are split on commas, and StringTokenizer skips empty pieces, so "a,,b" gives
            // two tags.
            StringTokenizer toke = new StringTokenizer(tags, ",");
            List<String> tagsList = new ArrayList<String>();
            while (toke.hasMoreTokens()) {
                tagsList.add(toke.nextToken());
            }
            // All three buttons are hidden first because holders are reused; only a button that
            // gets a tag is shown again.
            mViewHolder.btn_tag_one.setVisibility(View.GONE);
            mViewHolder.btn_tag_two.setVisibility(View.GONE);
            mViewHolder.btn_tag_three.setVisibility(View.GONE);
            if (tagsList.size() > 0) {

                for (int it = 0; it < tagsList.size(); it++) {
                    if (it == 0) {
                        // The length check uses the trimmed tag, but the cut keeps the first 4
                        // characters of the untrimmed one; for example "Electrician" becomes
                        // "Elec...".
                        if (tagsList.get(0).trim().length() > 4) {
                            String shortTag = tagsList.get(0).substring(0, 4);
                            mViewHolder.btn_tag_one.setText(shortTag + "...");
                        } else {
                            mViewHolder.btn_tag_one.setText(tagsList.get(0));
                        }
                        mViewHolder.btn_tag_one.setVisibility(View.VISIBLE);

                    } else if (it == 1) {
                        if (tagsList.get(1).trim().length() > 4) {
                            String shortTag = tagsList.get(1).substring(0, 4);
                            mViewHolder.btn_tag_two.setText(shortTag + "...");
                        } else {
                            mViewHolder.btn_tag_two.setText(tagsList.get(1));
                        }
                        mViewHolder.btn_tag_two.setVisibility(View.VISIBLE);
                    } else {
                        if (tagsList.get(2).trim().length() > 4) {
                            String shortTag = tagsList.get(2).substring(0, 4);
                            mViewHolder.btn_tag_three.setText(shortTag + "...");
                        } else {
                            mViewHolder.btn_tag_three.setText(tagsList.get(2));
                        }
                        mViewHolder.btn_tag_three.setVisibility(View.VISIBLE);
                    }

                }
            }


        } else {
            mViewHolder.btn_tag_one.setVisibility(View.GONE);
            mViewHolder.btn_tag_two.setVisibility(View.GONE);
            mViewHolder.btn_tag_three.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // Example: 5 items with both a header and a footer give 7; a null list with only a header
        // gives 1.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    /**
     * 根据数据和position判断当前View是否为HeaderView
     *
     * @param position 有头部View的情况下，position包含了headView，position等于零即为当前headView
     * @return true为是，false则否
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * 根据数据和position判断当前View是否为FooterView
     *
     * @param position 有头部View的情况下，position包含了headView，position == getItemCount()-1 && haveFooterView()，即为当前View为footerView
     * @return true为是，false则否
     */
    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer stays at the last position as the list grows.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * 根据当前Adapter设置的HeaderView返回指定View的类型
     *
     * @param position 有头部View的情况下，position包含了headView，position为零即为当前View为headView
     */
    @Override
    public int getItemViewType(int position) {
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

            // The field is taken only while it is still null, so the first RecyclerView attached
            // stays in use; the span lookup is then installed if its layout manager is a grid.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 得到子view
    private View getLayout(int res) {
        // Inflating with a null parent means the root layout_width and layout_height of the row
        // XML are not applied.
        return LayoutInflater.from(mContext).inflate(res, null);
    }

    public void addHeaderView(View view) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_HEADER = view;
            // The lookup is installed again so the grid applies the full-width rule to the header,
            // and position 0 is then announced as inserted.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }


    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            // VIEW_FOOTER is set before the notify call, so getItemCount already counts the footer
            // and getItemCount() - 1 is its position.
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);//此时判断是否为FooterView应放到Adapter数据添加之后
        }
    }

    /**
     * 处理GridLayout头尾布局占据一行
     */
    private void ifGridLayoutManager() {

        // Before the adapter is attached there is no RecyclerView; onAttachedToRecyclerView calls
        // this again later.
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, the header and footer each return 3 and
                    // fill a whole row, while each data row returns 1.
                    if (isHeaderView(position) || isFooterView(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }


    // 根据是否存在头部View判断指定View是否为HeaderView
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    // 根据是否存在尾部View判断指定View是否为FooterView
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;    //标题

        AutoLinearLayout itemTime;

        TextView itemStatus;

        TextView itemDuration;


        AutoRelativeLayout lineimage;

        AutoRelativeLayout relaitem;

        TextView btn_tag_one;
        TextView btn_tag_two;
        TextView btn_tag_three;     //Tag

        MViewHolder(View itemView) {
            super(itemView);
            // Only data rows are bound; header and footer views come from outside and need not
            // contain the ids that findRequiredView demands.
            if (itemView != VIEW_HEADER && itemView != VIEW_FOOTER) {
                ButterKnife.bind(this, itemView);
            }
        }


    }

    /**
     * Must be set before any row is clicked, since the row listener calls it without a null check.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the adapter's own list, so changes made through it change the rows shown.
     */
    public List<CertificateTwoBean> getLists() {
        return lists;
    }


}
