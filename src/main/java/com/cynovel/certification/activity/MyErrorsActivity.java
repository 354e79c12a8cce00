/*
 * Fetches the saved or wrong questions for one certificate and lists them. The Type extra picks
 * both the title and the Type query parameter, and doBusiness sets up the adapter before
 * requesting, since the callback fills that adapter. An empty result shows the empty text instead,
 * and a 401 reply sends the user to log in.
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
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.QuestionNewInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

/**
 * 收藏试题 (Type 0) / 错误试题 (Type 1) of one certificate, each with its choices and right answer.
 */
public class MyErrorsActivity extends BaseActivity {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    QuestionListAdapter adapter;
    private String certificateId;
    /**
     * 0 or 1 as read from the Type extra; getInt gives 0 when the key is absent, so the page then
     * acts as 收藏试题.
     */
    private int type;

    @Override
    public void initParameter(Bundle parm) {
        // With no bundle certificateId stays null and type stays 0.
        if (parm != null) {
            certificateId = parm.getString("CertificateId");
            type = parm.getInt("Type");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_errors;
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
        titleBarView.setTitleBarText(type == 0 ? "收藏试题" : "错误试题");
        titleBarView.setLeftImageOnClickListerner(this);
        adapter = new QuestionListAdapter(this);
        // A LinearLayoutManager lays the rows out vertically by default.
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
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                QuestionNewInfo info = JsonUtils.fromJson(result, QuestionNewInfo.class);
                // A body that does not parse is dropped silently, leaving the list empty with no
                // message.
                if (info == null) {
                    return;
                }
                if (info.getCode() == 10000) {
                    // Both a null list and a list of size 0 count as empty and show emptyTxt; the
                    // adapter is not touched.
                    if (info.getData() == null || info.getData().size() == 0) {
                        emptyTxt.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The adapter gets the whole list, then notifyDataSetChanged redraws every
                    // row.
                    adapter.setLists(info.getData());
                    adapter.notifyDataSetChanged();
                } else if (info.getCode() == 401) {
                    ToastUtils.showToast(MyErrorsActivity.this, info.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(MyErrorsActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(MyErrorsActivity.this, msg);
            }
        });
        // type goes into the query as the int read from the extras, for example certificateId c1
        // with type 1 gives ?CertificateId=c1&&Type=1.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetMyQues") + "?CertificateId=" + certificateId + "&&Type=" + type, null, null);
    }
}
