/*
 * Plays one video and records how long it was watched. doBusiness configures the player from the
 * extras and starts it, and the single text button toggles pause and play, with showPlayText
 * keeping its label in step after each change. Every onPause pauses the player and posts the time
 * watched since the previous post, using recordedPosition so repeated pauses do not count the same
 * stretch twice.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easefun.polyv.businesssdk.vodplayer.PolyvVideoView;
import com.cynovel.certification.R;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.been.UserLogInfo;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

import java.util.HashMap;

/**
 * 类描述: 点播页面。播放 "vid"，显示 "title" 和封面 "image"；离开页面时把这段观看的秒数记入观看历史
 * (/api/NewCert/PostWatchHistory，CertId 取 "CertTypeId"，没有则为空)。
 */
public class PolyvDianBoActivity extends BaseActivity {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView polyvVideoView;
    @BindView(R.id.dianbo_play_text)
    TextView dianboPlayText;

    private String vid;
    private String title;
    private String image;
    private String CertTypeId;
    /** Play position (ms) up to which the watching has been recorded. */
    private int recordedPosition = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_polyv_dianbo;
    }

    @Override
    public void initParameter(Bundle parm) {
        // parm must not be null: unlike the other pages this reads the bundle without a check.
        vid = parm.getString("vid");
        title = parm.getString("title");
        image = parm.getString("image");
        // The two-argument getString returns "" when the key is missing or holds null.
        CertTypeId = parm.getString("CertTypeId", "");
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
        dianboPlayText.setOnClickListener(this);
        // Player errors are shown as toasts with the player's own message.
        polyvVideoView.setOnErrorListener(new PolyvVideoView.OnErrorListener() {
            @Override
            public void onError(String message) {
                ToastUtils.showToast(PolyvDianBoActivity.this, message);
            }
        });
        polyvVideoView.setVid(vid);
        polyvVideoView.setTitle(title);
        polyvVideoView.setCoverUrl(image);
        // start is called right after the video is set, so play begins on open; showPlayText then
        // labels the button from the actual player state.
        polyvVideoView.start();
        showPlayText();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.dianbo_play_text:
                // Toggles on the player's own isPlaying, so there is no separate flag to keep in
                // step with the player.
                if (polyvVideoView.isPlaying()) {
                    polyvVideoView.pause();
                } else {
                    polyvVideoView.start();
                }
                showPlayText();
                break;
        }
    }

    private void showPlayText() {
        dianboPlayText.setText(polyvVideoView.isPlaying() ? "暂停" : "播放");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The record is sent on every pause, not only on exit, and pausing keeps the position from
        // growing while the page is hidden.
        polyvVideoView.pause();
        showPlayText();
        postWatchHistory();
    }

    @Override
    protected void onDestroy() {
        polyvVideoView.release();
        super.onDestroy();
    }

    /** Records the seconds watched since the last record. */
    private void postWatchHistory() {
        // Example: at position 65,400 ms with 0 recorded, seconds is 65 and recordedPosition
        // becomes 65,000; at 70,900 ms the next call sends 5 and stores 70,000.
        int seconds = (polyvVideoView.getCurrentPosition() - recordedPosition) / 1000;
        // Advancing by whole seconds carries the leftover milliseconds (400 and 900 above) into
        // the next record instead of dropping them.
        recordedPosition += seconds * 1000;
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                UserLogInfo info = JsonUtils.fromJson(result, UserLogInfo.class);
                // Only a parsed reply with a code other than 10000 shows a message; success and
                // unparsable bodies stay silent.
                if (info != null && info.getCode() != 10000) {
                    ToastUtils.showToast(PolyvDianBoActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(PolyvDianBoActivity.this, msg);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        // OperaterId is the "userId" saved by LoginActivity, with "" passed as the default.
        params.put("OperaterId", new SharedPreferencesUtils(this).getParam("userId", ""));
        params.put("CertId", CertTypeId);
        params.put("VideoId", vid);
        params.put("PlayDuration", seconds);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/NewCert/PostWatchHistory"), params, null);
    }
}
