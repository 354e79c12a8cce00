/*
 * Shows a titled, vertical list of exams that is filled from one GET request when the screen
 * starts. initView binds the view fields through the generated ViewBinder. That binding must
 * happen before doBusiness, which configures the title bar and the RecyclerView and attaches an
 * empty adapter. getListData then registers a callback on the OkHttpUtils instance and issues the
 * request. On success the callback hands the parsed list to the adapter; on failure it shows a
 * toast.
 */
package com.cynovel.certification.fragment.newpage.testcenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.testcenter.adapter.TestCenterLevelListAdapter;
import com.cynovel.certification.httpinfo.TestCenterInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

import java.util.List;

public class TestCenterLevelListActivity extends BaseActivity implements OnRecyclerItemClickerListener {

    /**
     * These fields are assigned by the generated ViewBinder, so they must stay non-private and
     * keep these names.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    RecyclerView recyclerView;

    private TestCenterLevelListAdapter recyclerViewAdapter;
    private List<TestCenterInfo.DataBean> data;


    @Override
    public int bindLayout() {
        return R.layout.activity_testlist;
    }

    @Override
    public void initParameter(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        // Populates the three view fields; without it doBusiness would call methods on null views.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("考试中心");
        titleBarView.setLeftImageOnClickListerner(this);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no rows and only gets a list once getListData's reply arrives.
        recyclerViewAdapter = new TestCenterLevelListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);
        // Item taps and long presses are routed to this activity's onRecyclerItemClick and
        // onRecyclerItemLongClick.
        recyclerViewAdapter.setOnItemClick(this);
        getListData();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    public void getListData(){
        OkHttpUtils http = OkHttpUtils.getInstance();
        // The callback is registered on the instance before the request is issued so that the
        // reply for this request reaches it.
        http.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                TestCenterInfo testcenterInfo = JsonUtils.fromJson(result,TestCenterInfo.class);
                // A reply that does not parse into TestCenterInfo only produces a toast, and the
                // list is left as it was.
                if(testcenterInfo == null) {
                    ToastUtils.showToast(TestCenterLevelListActivity.this,"数据异常");
                    return;
                }
                // Code 10000 is handled as success; any other code shows the server's message as a
                // toast.
                if(testcenterInfo.getCode() == 10000) {
                    // A missing or empty list returns early, so the adapter keeps whatever rows it
                    // already had.
                    if (testcenterInfo.getData() == null || testcenterInfo.getData().size() == 0) {
                        return;
                    }
                    data = testcenterInfo.getData();
                    recyclerViewAdapter.setLists(data);
                    recyclerViewAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.showToast(TestCenterLevelListActivity.this,testcenterInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(TestCenterLevelListActivity.this,result);
            }
        });
        // The exam list is requested by GET on the path resolved through Const.getHttpUrl, with no
        // further arguments passed.
        String url = Const.getHttpUrl("/api/Cert/GetExams");
        http.requestDataFromeGet(url,null,null);
    }
}
