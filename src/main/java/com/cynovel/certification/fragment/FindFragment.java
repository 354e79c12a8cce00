/*
 * Lists entries fetched from /api/Cert/GetSysArticles and opens a detail screen for a tapped one.
 * doBusiness sets up the list and loads it once. It loads again on pull-to-refresh and whenever
 * the fragment becomes visible after doBusiness. A successful, non-empty response is kept in
 * findInfo and passed to the adapter, and row clicks read ids from that same list.
 */
package com.cynovel.certification.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cynovel.certification.MainActivity;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.TestDetailsActivity;
import com.cynovel.certification.adapter.FindFragmentAdapter;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseApplication;
import com.cynovel.certification.base.BaseFragment;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.FindInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;

public class FindFragment extends BaseFragment implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {

    /**
     * Set in doBusiness; setUserVisibleHint uses its null value to skip loading before then.
     */
    private MainActivity activity;
    StatusBarHeightView mainStatusBarHeightView;
    TextView titleText;
    RecyclerView recyclerView;
    NestedScrollView nestedScrollView;
    private Unbinder unbinder;

    /**
     * Last response with a non-empty list; onRecyclerItemClick indexes its data by row position.
     */
    private FindInfo findInfo;
    FindFragmentAdapter recyclerViewAdapter;
    private RefreshLayout refreshLayout;

    @Override
    public int bindLayout() {
        //返回一个用于显示视图的布局 id
        return R.layout.fragment_find;
    }

    /**
     * 该方法用于数据绑定、初始化组件等。
     */
    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void doBusiness(Context mContext) {
        activity = (MainActivity) getActivity();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setFocusable(false);
        // Nested scrolling and focus are off, so the list does not scroll on its own or take
        // focus.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerViewAdapter = new FindFragmentAdapter(getActivity());
        recyclerViewAdapter.setOnItemClick(this);
        recyclerView.setAdapter(recyclerViewAdapter);

        // The first load happens here, once the adapter exists to receive the rows.
        getListData();
    }

    @Override
    public void widgetClick(View v) {
        // Only left_img_view is handled; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.left_img_view:
                activity.activityFinish(true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void OnRefresh(RefreshLayout refreshlayout) {
        refreshLayout = refreshlayout;
        getListData();
    }

    @Override
    public void LoadMore(RefreshLayout refreshlayout) {
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // The detail screen opens only when BaseApplication.fastClick() returns true. The row
        // position selects the entry whose Id is sent.
        if (BaseApplication.fastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("Id", findInfo.getData().get(position).getId());
            activity.startActivity(TestDetailsActivity.class, bundle, true);
        }

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    //获取数据
    public void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // Only a response whose list is shown replaces findInfo, which the row clicks read.
                FindInfo info = JsonUtils.fromJson(result, FindInfo.class);
                if (null == info) {
                    return;
                }
                // Any reply that parses ends the refresh, whatever its code.
                activity.MfinishRefresh(true);

                if (info.getCode() == 10000) {
                    // An empty or missing list leaves findInfo and the adapter unchanged, so the
                    // previous rows stay visible.
                    if (null == info.getData() || info.getData().size() == 0) {
                        return;
                    }
                    findInfo = info;
                    recyclerViewAdapter.setLists(findInfo.getData());
                    recyclerViewAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(getActivity(), info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String result) {
                // Errors keep the earlier list and only show the message.
                activity.MfinishRefresh(true);
                ToastUtils.showToast(getActivity(), result);
            }
        });
        // There are no parameters, so the same list is requested on every load.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetSysArticles"), null, activity.mainSpinKit);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // activity is null until doBusiness, which already loads once, so this reloads only on
        // visibility changes after setup.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && null != activity) {
            getListData();
        }
    }
}
