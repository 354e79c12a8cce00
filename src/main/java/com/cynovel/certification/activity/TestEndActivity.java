/*
 * Fetches and shows the exam result for one certificate. initParameter reads CertificateId,
 * initView binds the views and sets a translucent status bar, and doBusiness titles the screen and
 * calls getResultData. getResultData registers a callback and sends a GET. On code 10000 the
 * callback writes the score, the totals and a green or red pass line. On 401 it sends the user to
 * LoginActivity and logs out; otherwise it shows the server's message.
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
import com.cynovel.certification.httpinfo.ExamResultInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

/**
 * 类描述: 在线考试结果页面。Shows the result the server computed from the last exam record of the CertificateId extra
 * (GetExamResult): score, total and pass score, passed or not.
 */
public class TestEndActivity extends BaseActivity {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.test_end_score_txt)
    TextView testEndScoreTxt;
    @BindView(R.id.test_end_pass_txt)
    TextView testEndPassTxt;
    @BindView(R.id.test_end_total_score_txt)
    TextView testEndTotalScoreTxt;
    @BindView(R.id.test_end_pass_score_txt)
    TextView testEndPassScoreTxt;

    private String certificateId;

    @Override
    public void initParameter(Bundle bundle) {
        // A missing bundle leaves certificateId null, and the query then holds the text "null".
        if (bundle != null) {
            certificateId = bundle.getString("CertificateId");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_test_end;
    }

    @Override
    public void initView(View view) {
        // The four result texts stay null until this bind runs.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("考试结果");
        titleBarView.setLeftImageOnClickListerner(this);
        getResultData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The back image finishes the screen; other clicks are ignored.
            case R.id.left_img_view://返回
                activityFinish(true);
                break;
        }
    }

    private void getResultData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                ExamResultInfo info = JsonUtils.fromJson(result, ExamResultInfo.class);
                // A null parse result ends the callback with no feedback.
                if (info == null) {
                    return;
                }
                if (info.getCode() == 10000) {
                    // A success code without Data also leaves the screen unchanged.
                    if (info.getData() == null) {
                        return;
                    }
                    ExamResultInfo.DataBean data = info.getData();
                    // Example: a point of 85 shows as 85分, and a total of 100 shows as 总分：100.
                    testEndScoreTxt.setText(data.getPoint() + "分");
                    testEndTotalScoreTxt.setText("总分：" + data.getTotalScore());
                    testEndPassScoreTxt.setText("及格分：" + data.getPassScore());
                    // The pass flag comes from the server; the screen never compares point with
                    // pass score itself.
                    if (data.isIsPass()) {
                        testEndPassTxt.setText("考试通过");
                        testEndPassTxt.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        testEndPassTxt.setText("考试未通过");
                        testEndPassTxt.setTextColor(getResources().getColor(R.color.red));
                    }
                } else if (info.getCode() == 401) {
                    ToastUtils.showToast(TestEndActivity.this, info.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(TestEndActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(TestEndActivity.this, msg);
            }
        });
        // The callback is set before the GET goes out; CertificateId is appended as a plain query
        // parameter.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetExamResult") + "?CertificateId=" + certificateId, null, null);
    }
}
