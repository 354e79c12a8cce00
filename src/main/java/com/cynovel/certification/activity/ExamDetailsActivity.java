/*
 * Loads the exam for the certificate id and level passed in, fills the detail texts, and gates the
 * start button on that data. doBusiness wires the clicks and sends the details request; the
 * success callback is the only place examDetailsInfo is set. Pressing start while it is unset
 * shows 数据异常; otherwise a new view id is bundled and handed to the permission dispatcher, which
 * leads to startFaceActivity. The face page's result comes back in onActivityResult, which opens
 * the exam with the loaded certificate id and duration.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.been.ExamDetailsBeen;
import com.cynovel.certification.been.ExamDetailsInfo;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.newpage.NewPracticeTestActivity;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

import java.util.UUID;

/**
 * 类描述: 考试详情页面。Shows the exam of the CertTypeId and LevelType extras (GetExamDetails); its start button goes
 * through the permission check and the face check (FaceLivenessExpActivity) to the online exam
 * (NewPracticeTestActivity with Type 1).
 */
public class ExamDetailsActivity extends BaseActivity {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.exam_name_txt)
    TextView examNameTxt;
    @BindView(R.id.exam_total_score_txt)
    TextView examTotalScoreTxt;
    @BindView(R.id.exam_pass_score_txt)
    TextView examPassScoreTxt;
    @BindView(R.id.exam_ques_count_txt)
    TextView examQuesCountTxt;
    @BindView(R.id.exam_start_time_txt)
    TextView examStartTimeTxt;
    @BindView(R.id.exam_end_time_txt)
    TextView examEndTimeTxt;
    @BindView(R.id.exam_duration_txt)
    TextView examDurationTxt;
    @BindView(R.id.exam_introduction_txt)
    TextView examIntroductionTxt;
    @BindView(R.id.exam_start_txt)
    TextView examStartTxt;

    private String CertTypeId;//认证ID
    private String LevelType;//类型
    /**
     * Holds the view id made by the latest start click; it is "" until the first click.
     */
    String uuid = "";
    /**
     * Set by getDetailsData; the start button and the face result read the exam's CertId and ExamDuration from it.
     */
    ExamDetailsInfo examDetailsInfo;

    @Override
    public void initParameter(Bundle bundle) {
        // A missing bundle leaves both ids null.
        if (bundle != null) {
            CertTypeId = bundle.getString("CertTypeId");
            LevelType = bundle.getString("LevelType");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_details;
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
        titleBarView.setTitleBarText("考试详情");
        titleBarView.setLeftImageOnClickListerner(this);
        examStartTxt.setOnClickListener(this);
        getDetailsData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view://返回
                activityFinish(true);
                break;
            case R.id.exam_start_txt://开始考试
                // The details request may not have answered yet, or may have answered without
                // data, in which case examDetailsInfo is still null.
                if (examDetailsInfo == null || examDetailsInfo.getData() == null) {
                    ToastUtils.showToast(this, "数据异常");
                    return;
                }
                // A random UUID string is 36 characters with four dashes, so removing them gives a
                // 32-character hex id, new on every click.
                uuid = UUID.randomUUID().toString().replaceAll("-", "");
                Bundle bundle = new Bundle();
                bundle.putString("viewid", uuid);
                bundle.putBoolean("isCaiji", false);
                ExamDetailsActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(this, bundle);
                break;
        }
    }

    private void getDetailsData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // A response that does not parse gives null and is dropped without any message.
                ExamDetailsInfo info = JsonUtils.fromJson(result, ExamDetailsInfo.class);
                if (info == null) {
                    return;
                }
                // 10000 is the success code; 401 shows the message, opens the login page and logs
                // the app out; any other code only shows the server's message.
                if (info.getCode() == 10000) {
                    // On success without data, examDetailsInfo keeps whatever value it had and the
                    // texts stay as they were.
                    if (info.getData() == null) {
                        return;
                    }
                    // Storing the whole response here is what enables the start button and
                    // supplies onActivityResult with the certificate id and duration.
                    examDetailsInfo = info;
                    ExamDetailsBeen data = info.getData();
                    examNameTxt.setText(data.getName());
                    examTotalScoreTxt.setText("总分：" + data.getTotalScore());
                    examPassScoreTxt.setText("及格分：" + data.getPassScore());
                    examQuesCountTxt.setText("题目数量：" + data.getTotalQues());
                    examStartTimeTxt.setText("开始时间：" + data.getExamStartTime());
                    examEndTimeTxt.setText("结束时间：" + data.getExamEndTime());
                    // For example an ExamDuration of 90 is shown as 考试时长：90分钟.
                    examDurationTxt.setText("考试时长：" + data.getExamDuration() + "分钟");
                    examIntroductionTxt.setText(data.getIntroduction());
                } else if (info.getCode() == 401) {
                    ToastUtils.showToast(ExamDetailsActivity.this, info.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(ExamDetailsActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(ExamDetailsActivity.this, msg);
            }
        });
        // The callback must be set on okHttpUtils before this request is sent.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetExamDetails") + "?CertTypeId=" + CertTypeId + "&&LevelType=" + LevelType, null, null);
    }

    /**
     * Reached through the permission dispatcher from the start button; opens the face page with
     * the view id bundle and waits for its result under request code 0x4321.
     */
    public void startFaceActivity(Bundle bundle) {
        // 0x4321 must match the request code checked in onActivityResult.
        startActivityForResult(FaceLivenessExpActivity.class, bundle, 0x4321, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a passed face check (0x1111) starts the online exam.
        if (requestCode == 0x4321 && resultCode == 0x1111) {
            // Relies on examDetailsInfo and its data being set, which the start button checked
            // before the face page was opened.
            Bundle bundle = new Bundle();
            bundle.putString("CertificateId", examDetailsInfo.getData().getCertId());
            bundle.putInt("ExamDuration", examDetailsInfo.getData().getExamDuration());
            bundle.putInt("Type", 1);
            startActivity(NewPracticeTestActivity.class, bundle, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher uses these results to go on with the start request that waited on the
        // permission prompt.
        ExamDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
