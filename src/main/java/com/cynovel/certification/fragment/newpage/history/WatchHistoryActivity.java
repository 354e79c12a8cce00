/*
 * Shows the user's watch history as a paged list with pull to refresh and load more, and opens the
 * player for a tapped entry after the server confirms it can be played. doBusiness wires up the
 * list, adapter and refresh layout, then loads page 1. onRefresh resets PageIndex to 1 and empties
 * the list, while onLoadMore increments it; each then calls getHistoryListData, whose callback
 * appends the page to videoCenterInfoData. The adapter is given that same list, so tap positions
 * index into it directly.
 */
package com.cynovel.certification.fragment.newpage.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.PolyvDianBoActivity;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.been.UserLogInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WatchHistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnRecyclerItemClickerListener {

    @BindView(R.id.titleBarView)
    TitleView titleBarView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @BindView(R.id.order_default_layout)
    AutoLinearLayout order_default_layout;


    @BindView(R.id.main_SmartRefresh)
    SmartRefreshLayout main_SmartRefresh;


    HistoryCenternewAdapter recyclerViewAdapter;//适配器

    /**
     * The one list the adapter shows; pages are appended to it, and only clearList empties it.
     */
    List<VideoBeen> videoCenterInfoData = new ArrayList<>();

    /**
     * PageIndex starts at 1 and is sent with each history request; PageSize is the number of
     * entries asked for per page.
     */
    int PageIndex = 1, PageSize = 10;
    HistoryVideoResult videoresult;

    /**
     * Set on the first load more, so the initial load and any refreshes before that leave the
     * no-more-data flag alone.
     */
    RefreshLayout refreshLayouts = null;
    private SharedPreferencesUtils sharedPreferencesUtils;

    @Override
    public int bindLayout() {
        return R.layout.activiity_history;
    }

    @Override
    public void initParameter(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //设置状态栏使用深色文字图标风格
        setThisStatusBarTextColor(true);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        titleBarView.setTitleBarText("观看历史");
        titleBarView.setLeftImageOnClickListerner(this);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewAdapter = new HistoryCenternewAdapter(this);
        // A linear layout manager, so the adapter's grid span rule does not apply here.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClick(this);
        getHistoryListData();

    }


    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }

    }


    private void getHistoryListData() {
        // Clears any earlier no-more-data state so loading can resume after a refresh.
        if (refreshLayouts != null) {
            refreshLayouts.setNoMoreData(false);
        }
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        OnCallBack onCallBack = new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                videoresult = JsonUtils.fromJson(result, HistoryVideoResult.class);

                if (videoresult == null) {

                    return;
                }
                // Only a Code of 10000 fills the list; any other code shows Message as a toast and
                // leaves the list unchanged.
                if (videoresult.getCode() == 10000) {

                    // On page 1 the empty-state layout is shown first and hidden again only if the
                    // page has entries, so an empty first page leaves it showing.
                    if (PageIndex == 1) {
                        order_default_layout.setVisibility(View.VISIBLE);
                    }

                    if (videoresult.getData() == null) {
                        return;
                    }

                    // An empty page ends paging by marking load more as having no more data, but
                    // only once a load more has happened.
                    if (videoresult.getData().size() == 0) {
                        if (refreshLayouts != null) {
                            refreshLayouts.setNoMoreData(true);
                        }
                        return;
                    } else {
                        order_default_layout.setVisibility(View.GONE);
                    }


                    videoCenterInfoData.addAll(videoresult.getData());

                    // Passing the same list each time keeps the adapter pointed at
                    // videoCenterInfoData after the first page.
                    recyclerViewAdapter.setLists(videoCenterInfoData);
                    if (videoCenterInfoData.size() > 0) {
                        recyclerViewAdapter.notifyItemChanged(videoCenterInfoData.size());
                    } else {
                        recyclerViewAdapter.notifyDataSetChanged();
                    }


                } else if (videoresult.getCode() == 401) {
                    ToastUtils.showToast(WatchHistoryActivity.this, videoresult.getMessage());
                } else {
                    ToastUtils.showToast(WatchHistoryActivity.this, videoresult.getMessage());
                }
            }

            @Override
            public void callErrorBack(String result) {
                // A page that did not come is asked for again by the next load more.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                ToastUtils.showToast(WatchHistoryActivity.this, result);
            }
        };
        // The callback is set before the request is sent so that this response reaches this
        // handler.
        okHttpUtils.setOnCallBack(onCallBack);

        HashMap<String, Object> params = new HashMap<>();
        // Requests page PageIndex of PageSize entries for the userId saved in shared preferences.
        params.put("OperaterId", sharedPreferencesUtils.getParam("userId", ""));
        params.put("PageIndex", PageIndex);
        params.put("PageSize", PageSize);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/NewCert/GetWatchHistory"), params, null);


    }


    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Only taps on the row layout act. The login check runs first, and an entry with a nonzero
        // DeleteMark shows a toast instead of opening.
        if (view.getId() == R.id.item_layout_onclick) {
            if (!checkLogin()) {
                return;
            }
            if (videoCenterInfoData.get(position).getDeleteMark() == 0) {
                getVideoStatus(position);
                return;
            } else {
                ToastUtils.showToast(this, "该视频已经下架");
                return;
            }
        }

    }

    public void getVideoStatus(int position) {
        // The tapped entry is taken now, so a refresh before the answer changes nothing.
        VideoBeen video = videoCenterInfoData.get(position);
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        OnCallBack onCallBack = new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                UserLogInfo publicInfo = JsonUtils.fromJson(result, UserLogInfo.class);

                if (publicInfo == null) {

                    return;
                }
                if (publicInfo.getCode() == 10000) {

                    // A 10000 code with Data true opens the player with the entry's ids, title and
                    // detail image; style is always 1 from this screen.
                    if (publicInfo.isData()) {
                        Intent intent = new Intent(WatchHistoryActivity.this, PolyvDianBoActivity.class);
                        intent.putExtra("vid", video.getVideoId());
                        intent.putExtra("title", video.getTitle());
                        intent.putExtra("image", video.getDetailImgUrl());
                        intent.putExtra("style", 1);
                        intent.putExtra("CertTypeId", video.getCertId());
                        startActivity(intent);
                    } else {

                        ToastUtils.showToast(WatchHistoryActivity.this, publicInfo.getMessage());
                    }
                } else {
                    ToastUtils.showToast(WatchHistoryActivity.this, publicInfo.getMessage());
                }


            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(WatchHistoryActivity.this, result);
            }
        };
        okHttpUtils.setOnCallBack(onCallBack);
        // The entry's CertId is sent as CertificateId.
        String certId = video.getCertId();
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/GetVideoStatus") + "?CertificateId=" + certId + "&&Vid=" + video.getVideoId(), null, null);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts = refreshLayout;
        // Example: after page 1, a load more requests page 2; if that fails, callErrorBack steps
        // PageIndex back to 1.
        PageIndex++;

        getHistoryListData();
        // The load-more spinner closes after one second whether or not the response has arrived.
        refreshLayout.finishLoadMore(1000);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 is requested after the list is emptied, so the new first page replaces the old
        // entries rather than being added to them.
        PageIndex = 1;

        clearList();
        getHistoryListData();
        refreshLayout.finishRefresh(1000);

    }


    /**
     * 刷新，清除原有列表
     */
    public void clearList() {
        // The adapter shows this same list, so it is told at once.
        if (videoCenterInfoData.size() > 0) {
            // Nothing is notified when the list is already empty.
            videoCenterInfoData.clear();
            recyclerViewAdapter.notifyDataSetChanged();

        }

    }

}
