/*
 * Shows one certificate: the title bar text and a full image, both taken from the extras passed
 * in, with a back image that closes the page. initParameter keeps the two strings, initView binds
 * the views and doBusiness fills them, so doBusiness needs the binding to have run first.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynovel.certification.R;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

/**
 * 类描述: 证书详情页面（首页证书卡片点开）：标题栏显示 "title"，图片显示 "detailImg"
 */
public class CertificateDetailsActivity extends BaseActivity {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.details_img)
    ImageView detailsImg;
    private String title;
    private String detailImg;

    @Override
    public void initParameter(Bundle bundle) {
        // With no bundle, title and detailImg stay null and doBusiness passes those nulls on to
        // the title bar and to Glide.
        if (bundle != null) {
            title = bundle.getString("title");
            detailImg = bundle.getString("detailImg");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_certificate_details;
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
        titleBarView.setTitleBarText(title);
        titleBarView.setLeftImageOnClickListerner(this);
        // Glide loads the image from the detailImg string asynchronously, tied to this activity's
        // lifecycle.
        Glide.with(this).load(detailImg).into(detailsImg);
    }

    @Override
    public void widgetClick(View v) {
        // Only the title bar's left image id is handled; clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }
}
