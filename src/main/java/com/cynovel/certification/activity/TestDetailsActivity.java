/*
 * Loads one article by id and displays it. initView binds the views and makes the status bar
 * translucent, and doBusiness sets the title bar and then calls getDetailsData. getDetailsData
 * sends a GET for the article and fills three texts when the server answers with code 10000 and
 * data. Any other code, or a network error, shows a toast. The back image finishes the activity.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.ArticleInfo;
import com.cynovel.certification.httpinfo.FindInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

/**
 * 类描述: 文章详情页面。Shows the article of the Id extra (GetSysArticle): title, time and content.
 */
public class TestDetailsActivity extends BaseActivity {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.details_title_txt)
    TextView detailsTitleTxt;
    @BindView(R.id.details_time_txt)
    TextView detailsTimeTxt;
    @BindView(R.id.details_content_txt)
    TextView detailsContentTxt;

    private String id;

    @Override
    public void initParameter(Bundle bundle) {
        // Without extras, id stays null, and the query then carries the text "null" as Id.
        if (bundle != null) {
            id = bundle.getString("Id");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_test_details;
    }

    @Override
    public void initView(View view) {
        // titleBarView and the three detail texts are null until this bind runs.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("详情");
        titleBarView.setLeftImageOnClickListerner(this);
        getDetailsData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Only the title bar's back image is handled; other ids fall through with no effect.
            case R.id.left_img_view://返回
                activityFinish(true);
                break;
        }
    }

    private void getDetailsData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                ArticleInfo info = JsonUtils.fromJson(result, ArticleInfo.class);
                // A null parse result leaves the screen as it is and shows no toast.
                if (info == null) {
                    return;
                }
                // 10000 is the only code whose data is displayed; every other code shows the
                // server's message.
                if (info.getCode() == 10000) {
                    if (info.getData() == null) {
                        return;
                    }
                    FindInfo.DataBean data = info.getData();
                    detailsTitleTxt.setText(data.getTitle());
                    detailsTimeTxt.setText(data.getCreateTime());
                    detailsContentTxt.setText(data.getContent());
                } else {
                    ToastUtils.showToast(TestDetailsActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(TestDetailsActivity.this, msg);
            }
        });
        // The callback is registered first, then the GET is sent with the id appended as a plain
        // query parameter.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetSysArticle") + "?Id=" + id, null, null);
    }
}
