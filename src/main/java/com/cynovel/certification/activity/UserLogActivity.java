/*
 * Shows the user's log entries in a recycler view inside a nested scroll view, loaded once from
 * GetUserLog. initView binds the views with ButterKnife and makes the status bar translucent.
 * doBusiness relies on those bound fields: it sets the title, wires the back image to this
 * activity and builds the list. Tapping a row opens the certificate level screen for that row's
 * certificate id.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.been.UserLogBeen;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.certificateactivity.CertificateFourLevelActivity;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

/**
 * 类描述: 用户的学时页面
 */

public class UserLogActivity extends BaseActivity implements OnRecyclerItemClickerListener {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    UserLogAdapter useradapter;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @Override
    public void initParameter(Bundle parm) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_userlog;
    }

    @Override
    public void initView(View view) {
        // Fills the @BindView fields; titleBarView and recyclerView are null until this has run.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("我的学时");
        titleBarView.setLeftImageOnClickListerner(this);
        initList();
    }

    public void initList() {
        // Focus and nested scrolling are turned off so the list does not take focus and the outer
        // NestedScrollView does the scrolling.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        useradapter = new UserLogAdapter(this);
        useradapter.setOnItemClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(useradapter);
        getListData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // left_img_view is the only handled click; it reaches here because doBusiness set this
            // activity as the title bar's left image listener.
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    private void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                UserLogBeen userLogBeen = JsonUtils.fromJson(result, UserLogBeen.class);
                if (userLogBeen == null) {
                    return;
                }
                // Code 10000 fills the adapter unless the list is null or empty, in which case it
                // is left untouched. Code 401 shows the message, opens LoginActivity and logs out.
                // Any other code only shows the message. A null parse is ignored without a
                // message.
                if (userLogBeen.getCode() == 10000) {
                    if (userLogBeen.getData() == null || userLogBeen.getData().size() == 0) {
                        return;
                    }
                    useradapter.setLists(userLogBeen.getData());
                    useradapter.notifyDataSetChanged();
                } else if (userLogBeen.getCode() == 401) {
                    ToastUtils.showToast(UserLogActivity.this, userLogBeen.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(UserLogActivity.this, userLogBeen.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(UserLogActivity.this, msg);
            }
        });
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/GetUserLog"), null, null);
    }

    @Override
    public void onRecyclerItemClick(View view, int postion) {
        Intent intent = new Intent(this, CertificateFourLevelActivity.class);
        // postion indexes the adapter's current list, which is set only by a successful load;
        // LevelType is always the string 3.
        intent.putExtra("CertTypeId", useradapter.getLists().get(postion).getCertId());
        intent.putExtra("LevelType", "3");
        startActivity(intent);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int postion) {

    }
}
