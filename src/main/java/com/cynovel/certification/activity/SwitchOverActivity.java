/*
 * Shows the name of the current subject above a list of subjects fetched from /api/User/SwitchSub.
 * initParameter takes the current name and id from the extras. doBusiness hands the id to
 * SwitchOverAdapter so it can highlight the matching row, and only then sends the request. The
 * request callback fills the adapter, and the adapter reports taps back through
 * onRecyclerItemClick, which reads the tapped item from the adapter's list.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.SwitchOverInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

/**
 * 切换科目: lists the user's subjects. A tapped one is stored under "CertificateId" and the screen
 * closes with RESULT_OK; the exercises tab reloads that subject when it resumes.
 */
public class SwitchOverActivity extends BaseActivity implements OnRecyclerItemClickerListener {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.switch_current_txt)
    TextView switchCurrentTxt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The adapter is created in doBusiness and read by both the request callback and
     * onRecyclerItemClick.
     */
    SwitchOverAdapter adapter;
    private String name;
    private String certificateId;

    @Override
    public void initParameter(Bundle parm) {
        // Without extras, both values stay null; the header then reads "当前科目：null" and no row is
        // highlighted.
        if (parm != null) {
            name = parm.getString("name");
            certificateId = parm.getString("CertificateId");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_switch_over;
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
        titleBarView.setTitleBarText("切换科目");
        titleBarView.setLeftImageOnClickListerner(this);
        switchCurrentTxt.setText("当前科目：" + name);
        // The adapter must exist before getListData runs, because the success callback writes into
        // it.
        adapter = new SwitchOverAdapter(this, certificateId);
        adapter.setOnItemClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getListData();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }

    private void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is set on the shared OkHttpUtils instance before the GET is sent.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                SwitchOverInfo info = JsonUtils.fromJson(result, SwitchOverInfo.class);
                if (info == null) {
                    return;
                }
                if (info.getCode() == 10000) {
                    // A null data list leaves the list unchanged and shows no message.
                    if (info.getData() == null) {
                        return;
                    }
                    adapter.setLists(info.getData());
                    adapter.notifyDataSetChanged();
                } else if (info.getCode() == 401) {
                    ToastUtils.showToast(SwitchOverActivity.this, info.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(SwitchOverActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(SwitchOverActivity.this, msg);
            }
        });
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/SwitchSub"), null, null);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // position indexes the adapter's current list. The id of that item replaces whatever is
        // stored under "CertificateId".
        new SharedPreferencesUtils(this).setParam("CertificateId", adapter.getLists().get(position).getId());
        setResult(RESULT_OK);
        activityFinish(true);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
