/*
 * Shows a third-level certificate list: it loads the child entries of one certificate type from
 * /api/NewCert/GetVideoThree, shows them in a RecyclerView with pull-to-refresh, and opens
 * CertificateFourLevelActivity for a tapped entry. CertTypeId, LevelType and name come in through
 * initParameter. initView binds the views, and doBusiness, which uses them, wires the title bar,
 * refresh layout and adapter and starts the first load. Each successful response replaces lists,
 * and tap positions index into that list. For LevelType "1" or "2" a tap first asks
 * /api/NewCert/GetMoNiStatus whether the entry may be opened; any other LevelType opens it at
 * once.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cynovel.certification.R;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.been.CertificateTwoBean;
import com.cynovel.certification.fragment.newpage.been.CertificateTwoResult;
import com.cynovel.certification.fragment.newpage.certificateactivity.adapter.CertificateThreeAdapter;
import com.cynovel.certification.been.UserLogInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificateThreeLevelAcrivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRefreshListener {

    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_default_bg)//列表为空时显示
    AutoRelativeLayout layout_default_bg;
    @BindView(R.id.line_yes_message)//有数据时显示
    AutoLinearLayout line_yes_message;
    @BindView(R.id.main_SmartRefresh)
    SmartRefreshLayout mainSmartRefresh;

    CertificateThreeAdapter adapter;
    /**
     * Read from the incoming bundle and concatenated as-is into the list request's query string.
     */
    private String CertTypeId;
    private String LevelType;
    /**
     * Holds the last list received with code 10000 and non-null data; it stays null until then,
     * and tap positions are read against it.
     */
    List<CertificateTwoBean> lists;
    private String name;


    @Override
    public int bindLayout() {
        return R.layout.acttivity_certificate_threelevel;
    }

    @Override
    public void initParameter(Bundle parame) {
        if (parame != null) {

            // These keys match the extras CertificateTwoLevelActivity puts on its intent when one
            // of its rows is tapped.
            CertTypeId = parame.getString("CertTypeId");
            LevelType = parame.getString("LevelType");
            name = parame.getString("name");
        }
    }

    @Override
    public void initView(View view) {
        // The bound fields are null until this runs, so doBusiness and the callbacks depend on it
        // having run first.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }


    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText(name);
        titleBarView.setLeftImageOnClickListerner(this);
        // Pull-down refresh calls onRefresh on this activity; with load-more turned off, pulling
        // down is the only gesture that reloads.
        mainSmartRefresh.setOnRefreshListener(this);
        //关闭上拉加载
        mainSmartRefresh.setEnableLoadMore(false);
        // Without focus and nested scrolling, the RecyclerView neither takes focus nor drives
        // nested scrolling on its own.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CertificateThreeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Row taps come back to onRecyclerItemClick with the row's position.
        adapter.setOnItemClick(this);
        addValue();

    }

    public void addValue() {

        getListData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.rela_item:

                // Without a login the tap stops here and nothing opens.
                if (!checkLogin())
                    return;
                // LevelType "1" and "2" both go through the GetMoNiStatus check first; for example
                // LevelType "3" skips it and opens the next level right away.
                if (LevelType.equals("2")) {
                    //先判断是否可以模拟考试
                    getAnalogyStatus(position);
                } else if (LevelType.equals("1")) {
                    getAnalogyStatus(position);
                } else {
                    Intent intent = new Intent(CertificateThreeLevelAcrivity.this, CertificateFourLevelActivity.class);
                    intent.putExtra("name", name);
                    // The child screen receives the tapped entry's id as its CertTypeId, while
                    // name and LevelType pass through unchanged.
                    intent.putExtra("CertTypeId", lists.get(position).getId());
                    intent.putExtra("LevelType", LevelType);
                    startActivity(intent);
                }


                break;


        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    /**
     * Requests the entries for CertTypeId and LevelType. On code 10000 with data, it stores the
     * list, swaps between the empty placeholder and the list, and refreshes the adapter. A null
     * parse result or null data leaves the screen as it was.
     */
    private void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        //回调接口
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                CertificateTwoResult result = JsonUtils.fromJson(response, CertificateTwoResult.class);
                if (result == null)
                    return;
                if (result.getCode() == 10000) {

                    if (result.getData() == null)
                        return;
                    lists = result.getData();
                    //没有数据显示默认布局，有数据显示列表
                    if (lists.size() == 0) {
                        layout_default_bg.setVisibility(View.VISIBLE);
                        line_yes_message.setVisibility(View.GONE);

                    } else {
                        layout_default_bg.setVisibility(View.GONE);
                        line_yes_message.setVisibility(View.VISIBLE);
                    }


                    // The adapter gets the same list object that tap positions are later looked up
                    // in.
                    adapter.setLists(lists);
                    adapter.notifyDataSetChanged();
                } else if (result.getCode() == 401) {
                    ToastUtils.showToast(CertificateThreeLevelAcrivity.this, result.getMessage());
                } else {
                    ToastUtils.showToast(CertificateThreeLevelAcrivity.this, result.getMessage());
                }
            }


            @Override
            public void callErrorBack(String response) {
                ToastUtils.showToast(CertificateThreeLevelAcrivity.this, response);
            }
        });
        //设置请求参数
        Map<String, String> params = new HashMap<>();
        //get
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetVideoThree") + "?CertTypeId=" + CertTypeId + "&&LevelType=" + LevelType, params, null);

    }

    /**
     * 判断对应能不能模拟考试
     */
    public void getAnalogyStatus(int position) {
        // The callback captures position, so the same index is used for the status request and for
        // the intent built from the reply.
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        //回调接口
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String response) {
                UserLogInfo result = JsonUtils.fromJson(response, UserLogInfo.class);
                if (result == null)
                    return;
                if (result.getCode() == 10000) {

                    // A true isData means the entry may be opened; false shows the server's
                    // message instead of navigating.
                    if (result.isData()) {
                        //可以模拟考试 继续向下走
                        Intent intent = new Intent(CertificateThreeLevelAcrivity.this, CertificateFourLevelActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("CertTypeId", lists.get(position).getId());
                        intent.putExtra("LevelType", LevelType);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(CertificateThreeLevelAcrivity.this, result.getMessage());

                    }


                } else {
                    ToastUtils.showToast(CertificateThreeLevelAcrivity.this, result.getMessage());

                }
            }


            @Override
            public void callErrorBack(String response) {
                ToastUtils.showToast(CertificateThreeLevelAcrivity.this, response);
            }
        });
        //get
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetMoNiStatus") + "?CertificateId=" + lists.get(position).getId(), null, null);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh(1000) closes the refresh indicator after a one-second delay, independent
        // of when the new list arrives.
        mainSmartRefresh.finishRefresh(1000);
        getListData();
    }
}
