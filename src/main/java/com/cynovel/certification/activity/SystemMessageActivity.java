/*
 * Loads notices once in doBusiness and hands the response's data list to a SystemMessageAdapter
 * shown in a vertical list. This screen's callback is set on the shared OkHttpUtils instance right
 * before the GET is sent. On code 10000 the adapter's list is replaced and redrawn. Any other
 * code, or a transport error, only shows the message as a toast.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.MessageInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

/**
 * 类描述: 系统消息页面，列出 /api/Cert/GetNotices 的通知（首页跑马灯点开）
 */
public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    SystemMessageAdapter messageAdapter;

    /**
     * This screen takes no extras.
     */
    @Override
    public void initParameter(Bundle parm) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("系统消息");
        titleBarView.setLeftImageOnClickListerner(this);
        // The adapter is set up before the request, because the success callback writes into it.
        messageAdapter = new SystemMessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);
        getListData();
    }

    @Override
    public void widgetClick(View v) {
        // Only the title bar's back image is handled; it closes the screen.
        switch (v.getId()) {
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
                MessageInfo messageInfo = JsonUtils.fromJson(result, MessageInfo.class);
                // A null parse result ends here without any message.
                if (messageInfo == null) {
                    return;
                }
                if (messageInfo.getCode() == 10000) {
                    // The response data replaces the whole list in one step, and the redraw
                    // follows it.
                    messageAdapter.setLists(messageInfo.getData());
                    messageAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(SystemMessageActivity.this, messageInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(SystemMessageActivity.this, msg);
            }
        });
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetNotices"), null, null);
    }
}
