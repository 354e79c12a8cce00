/*
 * Shows the result of a simulated exam. It reads the certificate id, answer JSON, question count
 * and exam duration from the launch bundle and posts the first three to the exam-record endpoint.
 * From the reply it fills the score, error count, percentage and time, along with the logged-in
 * user's name and avatar. The companion ViewBinder fills the view fields in initView, so initView
 * has to run before doBusiness touches them, and initParameter has to run before the request reads
 * the extras. The buttons either close the screen or start a new practice test with the same
 * certificate and duration.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cynovel.certification.R;
import com.cynovel.certification.newpage.NewPracticeTestActivity;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

import java.util.HashMap;

public class TestSimulateEndActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in initView; null before that and after unbinding.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    TextView testName;
    TextView testGrade;
    TextView testTimeTxt;
    TextView testBestTxt;
    TextView testAgainTxt;
    TextView testOverTxt;
    ImageView testEndHeader;
    TextView text_Percentage;
    TextView textwenben;
    /**
     * The four fields below come from the launch bundle; they stay null or 0 when no bundle is
     * given.
     */
    private String certificateId;
    private int examDuration;
    private String AnswerJson;
    private int QuesCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sim_test_end;
    }

    @Override
    public void initParameter(Bundle parms) {
        if (parms != null) {

            certificateId = parms.getString("CertificateId");
            AnswerJson = parms.getString("AnswerJson");
            // Bundle.getInt yields 0 for a missing key, so an absent count or duration is sent or
            // passed on as 0.
            QuesCount = parms.getInt("QuesCount");
            examDuration = parms.getInt("ExamDuration");


        }
    }


    @Override
    public void initView(View view) {
        // Binding here, before doBusiness runs, is what makes the view fields non-null.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("模拟考试");
        testAgainTxt.setVisibility(View.VISIBLE);
        titleBarView.setLeftImageOnClickListerner(this);
        testAgainTxt.setOnClickListener(this);
        testOverTxt.setOnClickListener(this);

        // The request starts after the click listeners are set, so the buttons work while the
        // result loads.
        getTestEndData();
    }

    private void getTestEndData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is registered on the shared OkHttpUtils instance before the request is
        // sent, so the reply comes back to this screen.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonResult) {
                // A reply that comes after the screen is gone has nothing to show.
                if (isDestroyed()) {
                    return;
                }
                TestSimEndInfo simEndInfo = JsonUtils.fromJson(jsonResult, TestSimEndInfo.class);
                // Only code 10000 fills the views; any other code shows the server message as a
                // toast and leaves the fields unfilled.
                if (simEndInfo.getCode() == 10000) {

                    // CircleCrop crops the avatar to a circle; if loading the head URL fails, the
                    // default header image is shown instead.
                    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                    options.error(R.mipmap.icon_default_header);
                    Glide.with(TestSimulateEndActivity.this).load(Const.loginInfo.getData().getHeadUrl()).apply(options).into(testEndHeader);
                    testName.setText(Const.loginInfo.getData().getUserName());
                    // The score and error count are turned into text by string concatenation
                    // before setText.
                    testGrade.setText(simEndInfo.getData().getPoint() + "");
                    testBestTxt.setText(simEndInfo.getData().getErrorNumber() + "");
                    text_Percentage.setText(simEndInfo.getData().getPercentage());
                    testTimeTxt.setText(simEndInfo.getData().getTime());
                } else {
                    ToastUtils.showToast(TestSimulateEndActivity.this, simEndInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String errorInfo) {
                ToastUtils.showToast(TestSimulateEndActivity.this, errorInfo);
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("CertificateId", certificateId);
        map.put("AnswerJson", AnswerJson);
        map.put("QuesCount", QuesCount);
        // ExamDuration is not sent; it is kept only for a retry started from widgetClick.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/NewCert/PostExamRec"), map, null);
    }

    @Override
    public void widgetClick(View view) {
        // The back image belongs to the title bar and is not a field here, so it is matched by id;
        // the two buttons are matched by reference.
        if (view.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (view == testAgainTxt) {
            // A retry passes the same certificate and duration with Type 0 to a new practice test,
            // then closes this result screen.
            Bundle bundle = new Bundle();
            bundle.putString("CertificateId", certificateId);
            bundle.putInt("Type", 0);
            bundle.putInt("ExamDuration", examDuration);
            startActivity(NewPracticeTestActivity.class, bundle, true);
            activityFinish(true);
        } else if (view == testOverTxt) {
            activityFinish(true);
        }
    }


}
