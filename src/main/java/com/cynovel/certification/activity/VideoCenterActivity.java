/*
 * Lists the videos of one certificate and gates playback per video. doBusiness sets the title to
 * the CertName extra, wires a VideoCenternewAdapter with this activity as its item listener, and
 * calls getVideoList. That request fills the adapter and keeps the response in videoCenterInfo. A
 * later tap calls getVideoStatus with the row position, which reads the row's vid from that stored
 * response, asks the server for its status, and starts PolyvDianBoActivity only on approval. A 401
 * on the list request sends the user to login and logs out.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.content.Intent;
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
import com.cynovel.certification.been.UserLogInfo;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.certificateactivity.adapter.VideoCenternewAdapter;
import com.cynovel.certification.httpinfo.VideoCenterInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

/**
 * 视频中心: the videos of one certificate. A tapped row opens the player only after the server's
 * status check answers Data true.
 */
public class VideoCenterActivity extends BaseActivity implements OnRecyclerItemClickerListener {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in doBusiness; its rows come only from the list request.
     */
    VideoCenternewAdapter adapter;
    /**
     * Holds the last list response that had data, and getVideoStatus indexes into it. It is
     * assigned just before the adapter receives rows, so no row can be tapped while it is still
     * null. Empty or failed responses leave it as it was.
     */
    private VideoCenterInfo videoCenterInfo;
    private String certificateId;
    private String certName;

    @Override
    public void initParameter(Bundle parm) {
        if (parm != null) {
            // Both values stay null without extras. certName then reaches the title bar as is, and
            // a null id becomes the text "null" in both queries.
            certificateId = parm.getString("CertificateId");
            certName = parm.getString("CertName");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_video_center;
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
        titleBarView.setTitleBarText(certName);
        titleBarView.setLeftImageOnClickListerner(this);
        adapter = new VideoCenternewAdapter(this);
        // Row taps come back to this activity through onRecyclerItemClick.
        adapter.setOnItemClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getVideoList();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        }
    }

    private void getVideoList() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                VideoCenterInfo info = JsonUtils.fromJson(result, VideoCenterInfo.class);
                if (info == null) {
                    return;
                }
                if (info.getCode() == 10000) {
                    // Empty or absent data only reveals the empty text; the adapter and
                    // videoCenterInfo keep whatever they held before.
                    if (info.getData() == null || info.getData().size() == 0) {
                        emptyTxt.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Stored before the adapter gets the same list, so every position a row can
                    // report exists in videoCenterInfo.
                    videoCenterInfo = info;
                    adapter.setLists(info.getData());
                    adapter.notifyDataSetChanged();
                } else if (info.getCode() == 401) {
                    ToastUtils.showToast(VideoCenterActivity.this, info.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(VideoCenterActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(VideoCenterActivity.this, msg);
            }
        });
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetQueVideos") + "?CertificateId=" + certificateId, null, null);
    }

    /**
     * Only code 10000 with Data true opens the player with the row's vid, title and detail image;
     * otherwise the server's message is shown.
     */
    private void getVideoStatus(final int position) {
        // The row is resolved before the request, so the callback uses the row tapped now,
        // captured as final.
        final VideoCenterInfo.DataBean video = videoCenterInfo.getData().get(position);
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                UserLogInfo info = JsonUtils.fromJson(result, UserLogInfo.class);
                if (info == null) {
                    return;
                }
                // Both conditions are needed: a 10000 code with Data false still shows the message
                // instead of playing.
                if (info.getCode() == 10000 && info.isData()) {
                    Intent intent = new Intent(VideoCenterActivity.this, PolyvDianBoActivity.class);
                    intent.putExtra("vid", video.getVid());
                    intent.putExtra("title", video.getTitle());
                    intent.putExtra("image", video.getDetailImgUrl());
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(VideoCenterActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(VideoCenterActivity.this, msg);
            }
        });
        // The query carries the certificate id and the row's vid; the callback was set just before
        // this call.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/GetVideoStatus") + "?CertificateId=" + certificateId + "&&Vid=" + video.getVid(), null, null);
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // The position comes from the adapter's click listener and indexes the data in
        // videoCenterInfo.
        getVideoStatus(position);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}
