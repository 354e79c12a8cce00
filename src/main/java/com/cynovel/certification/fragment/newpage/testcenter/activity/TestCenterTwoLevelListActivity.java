/*
 * Lists the exams for one certificate type, using the CertTypeId, LevelType and name taken from
 * the launching Bundle. getExamsListData requests the groups for that type. For LevelType "1" the
 * reply shows the first group's certificates without tabs. For LevelType "2" it builds one tab per
 * group, shows the first group, and then attaches, in initTable, a listener that swaps the list
 * when another tab is selected. The reply handler, the tab listener and the item click share
 * testcenterInfo, data and tablenumber; a tap uses them to open ExamDetailsActivity with the
 * chosen certificate id. Pull-to-refresh repeats the same request.
 */
package com.cynovel.certification.fragment.newpage.testcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.ExamDetailsActivity;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.been.TestCenteTagBeen;
import com.cynovel.certification.fragment.newpage.been.TestCenterResult;
import com.cynovel.certification.fragment.newpage.testcenter.adapter.TestCenterLevelListAdapter;
import com.cynovel.certification.httpinfo.TestCenterInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestCenterTwoLevelListActivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRefreshListener {

    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    RecyclerView recyclerView;
    AutoLinearLayout line_table;
    TabLayout tablayout;
    AutoRelativeLayout layout_default_bg;
    AutoLinearLayout line_yes_message;
    SmartRefreshLayout mainSmartRefresh;

    private TestCenterLevelListAdapter recyclerViewAdapter;
    private List<TestCenterInfo.DataBean> data;
    /**
     * Compared with equals in the reply handler and in item clicks, so it must be non-null before
     * either runs.
     */
    String LevelType;
    String name;
    String CertTypeId;
    /**
     * The last reply that carried data; null until one arrives.
     */
    TestCenterResult testcenterInfo;

    /**
     * Index of the selected tab, which is also the index of its group in testcenterInfo's data.
     */
    int tablenumber = 0;
    List<TestCenteTagBeen> table = new ArrayList<>();
    boolean first = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_twotestlist;
    }

    @Override
    public void initParameter(Bundle parms) {
        // A null Bundle leaves all three strings null, and the first reply or tap would then throw
        // on LevelType.equals.
        if(parms != null){
            LevelType = parms.getString("LevelType");
            name = parms.getString("name");
            CertTypeId = parms.getString("CertTypeId");
        }
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText(name);
        titleBarView.setLeftImageOnClickListerner(this);
        mainSmartRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is enabled; there is no paging.
        mainSmartRefresh.setEnableLoadMore(false);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewAdapter = new TestCenterLevelListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClick(this);
        getExamsListData(CertTypeId);
    }

    public void initTable(){
        // setOnTabSelectedListener replaces the listener from an earlier call, so calling
        // initTable after each reply does not stack listeners.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获得选中的Tab
                int position = tab.getPosition();
                tablenumber = position;
                // Tab i was added from group i, so positions map straight to groups; for example,
                // selecting the third tab gives position 2 and shows group 2's certificate list.
                data = testcenterInfo.getData().get(tablenumber).getCertList();
                if(data != null){
                    if(data.size() == 0){
                        layout_default_bg.setVisibility(View.VISIBLE);
                        line_yes_message.setVisibility(View.GONE);
                    }else{
                        layout_default_bg.setVisibility(View.GONE);
                        line_yes_message.setVisibility(View.VISIBLE);
                        // An empty first group hid the list itself on load.
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }else{
                    layout_default_bg.setVisibility(View.VISIBLE);
                    line_yes_message.setVisibility(View.GONE);
                }

                // The adapter can receive null here when the selected group has no list.
                recyclerViewAdapter.setLists(data);
                recyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    @Override
    public void widgetClick(View v) {
        // The title bar's left image closes the activity.
        if (R.id.left_img_view == v.getId()) {
            activityFinish(true);
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Without a login the tap is ignored.
        if(!checkLogin())
            return;
        // data is null until a reply sets it, and also when the shown group has no list.
        if(data != null){
            Intent intent = new Intent(this,ExamDetailsActivity.class);
            // For LevelType "1" the id comes from group 0, and for "2" from the selected tab's
            // group; position indexes that group's certificate list. Any other LevelType opens the
            // screen without a CertTypeId extra.
            if(LevelType.equals("1")){
                intent.putExtra("CertTypeId",testcenterInfo.getData().get(0).getCertList().get(position).getCertId());
            }else if(LevelType.equals("2")){
                intent.putExtra("CertTypeId",testcenterInfo.getData().get(tablenumber).getCertList().get(position).getCertId());
            }
            intent.putExtra("LevelType",LevelType);
            startActivity(intent);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    private void getExamsListData(final String certTypeId){
        OkHttpUtils http = OkHttpUtils.getInstance();
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // A reply that does not parse is ignored without a toast.
                TestCenterResult info = JsonUtils.fromJson(result,TestCenterResult.class);
                if(info == null) {
                    return;
                }
                // Code 10000 is handled as success; the 401 branch and the fallback branch both
                // show the server's message.
                if(info.getCode() == 10000) {
                    if (info.getData() == null) {
                        return;
                    }
                    // Only a reply with data replaces testcenterInfo, which the item clicks read.
                    testcenterInfo = info;
                    if(LevelType.equals("1")){
                        line_table.setVisibility(View.GONE);
                        data = testcenterInfo.getData().isEmpty() ? null : testcenterInfo.getData().get(0).getCertList();
                        recyclerViewAdapter.setLists(data);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }else if(LevelType.equals("2")){
                        // table keeps the groups that were used to label the tabs.
                        table = testcenterInfo.getData();
                        // a refresh reloads the tabs instead of appending them again
                        tablayout.removeAllTabs();
                        for(int i = 0;i < table.size();i++){
                            // Inserting at index i keeps each tab's position equal to its group's
                            // index, which onTabSelected and the item click depend on.
                            tablayout.addTab(tablayout.newTab().setText(table.get(i).getName()), i);
                        }
                        line_table.setVisibility(View.VISIBLE);
                        // The first group is shown directly because the tab listener is only
                        // attached in initTable below. With no groups there is no list.
                        data = testcenterInfo.getData().isEmpty() ? null : testcenterInfo.getData().get(0).getCertList();
                        recyclerViewAdapter.setLists(data);
                        recyclerViewAdapter.notifyDataSetChanged();
                        // The listener is attached only after the tabs and the first list are set
                        // up, so building the tabs does not run it on the first load.
                        initTable();
                    }
                    // This decides the list's visibility from data as set by either branch. For
                    // example, a group with zero certificates hides the list and shows the default
                    // background.
                    if(data == null || data.size() == 0){
                        layout_default_bg.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else{
                        layout_default_bg.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }else if(info.getCode() == 401){
                    ToastUtils.showToast(TestCenterTwoLevelListActivity.this,info.getMessage());
                }else{
                    ToastUtils.showToast(TestCenterTwoLevelListActivity.this,info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(TestCenterTwoLevelListActivity.this,result);
            }
        });
        HashMap<String, String> map = new HashMap<>();
        // CertTypeId and LevelType are passed in the query string, so the map passed along stays
        // empty.
        String Url = Const.getHttpUrl("/api/NewCert/GetExamTwo") + "?CertTypeId=" + certTypeId + "&&LevelType=" + LevelType;
        http.requestDataFromeGet(Url, map, null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh indicator after a 1000 ms delay, whether or not the new request has
        // finished.
        mainSmartRefresh.finishRefresh(1000);
        // The reply rebuilds the tabs and the list from scratch.
        getExamsListData(CertTypeId);
    }
}
