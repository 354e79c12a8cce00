/*
 * Shows one certificate course: its name, its description and a list of videos, loaded from the
 * server by the id and level passed in, and a pull-to-refresh reloads it. LevelType picks the
 * endpoint that loads the course. It also picks the result that later calls read the certificate
 * id and videos from: certificateInfo for "0", "1" and "2", and videoresult for "3". Tapping a
 * video first fetches the face config. It may then run a face check through the permission
 * dispatcher and FaceLivenessExpActivity, and it asks the server whether the video may play before
 * the player opens. The practice-test button asks for the exam status and then opens
 * NewPracticeTestActivity. Each request sets its callback on the OkHttpUtils object before the
 * request is sent.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.FaceLivenessExpActivity;
import com.cynovel.certification.activity.PolyvDianBoActivity;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.been.FaceConfigInfo;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.been.CertificateFourResult;
import com.cynovel.certification.fragment.newpage.been.CertificateVideoResult;
import com.cynovel.certification.fragment.newpage.certificateactivity.adapter.VideoCenternewAdapter;
import com.cynovel.certification.httpinfo.ExercisesInfo;
import com.cynovel.certification.been.UserLogInfo;
import com.cynovel.certification.httpinfo.VideoCenterInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.newpage.NewPracticeTestActivity;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CertificateFourLevelActivity extends BaseActivity implements OnRecyclerItemClickerListener, OnRefreshListener {
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    RecyclerView recyclerView;
    TextView exercisespracticetestlayout;
    TextView item_title;
    TextView item_plan;

    SmartRefreshLayout mainSmartRefresh;

    private SharedPreferencesUtils sharedPreferencesUtils;
    VideoCenternewAdapter recyclerViewAdapter;
    /**
     * Replaced with a new random id each time a face capture starts. The dashes are removed, so an
     * id like 123e4567-e89b-... is sent as 123e4567e89b.... It is passed on as "viewid".
     */
    String uuid = "";
    private String CertTypeId;//认证ID
    /**
     * Only "0" to "3" are handled. Any other value loads nothing in doBusiness, but onRefresh
     * sends it to getListData.
     */
    private String LevelType;//类型
    private String name;
    /**
     * Set only by getListData on success. Later calls read it when LevelType is "0", "1" or "2".
     */
    CertificateFourResult certificateInfo;
    /**
     * The list handed to the adapter. getVideoStatus looks up the tapped row by its position in
     * this list to fill the player intent, so it must be the list the adapter is showing.
     */
    List<VideoCenterInfo.DataBean> videoCenterInfoData;
    ExercisesInfo exercisesInfo;
    /**
     * Set only by getCertificateVideoData. Later calls read it when LevelType is "3".
     */
    CertificateVideoResult videoresult;
    @Override
    public int bindLayout() {
        return R.layout.acttivity_certificate_fourlevel;
    }

    @Override
    public void initParameter(Bundle bundle) {
        Bundle extras = bundle;
        if (extras != null){
            CertTypeId = extras.getString("CertTypeId");
            LevelType = extras.getString("LevelType");
            name= extras.getString("name");
        }
    }

    @Override
    public void initView(View view) {
        // Fills the view fields through the generated binder. They stay null until this runs, and
        // doBusiness uses them.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        sharedPreferencesUtils=new SharedPreferencesUtils(this);
        titleBarView.setTitleBarText(name);
        // This activity is the click listener for the back image and for the practice-test text,
        // and widgetClick switches on their ids.
        titleBarView.setLeftImageOnClickListerner(this);
        exercisespracticetestlayout.setOnClickListener(this);

        mainSmartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is used. There is no paging.
        mainSmartRefresh.setEnableLoadMore(false);
        recyclerView.setFocusable(false);
        // Turns off nested scrolling for the list, so it does not scroll on its own inside the
        // outer refresh layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewAdapter = new VideoCenternewAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClick(this);
        // "0", "1" and "2" all go to the same endpoint and only differ in the LevelType query
        // value. "3" uses the certificate endpoint.
        if(LevelType.equals("2")||LevelType.equals("1")){
            getListData();
        }else if (LevelType.equals("0")){
            getListData();
        }else if (LevelType.equals("3")){
            getCertificateVideoData();
        }
    }
    /**
     * Loads the certificate and its videos by CertId and LevelType. A response that does not
     * parse, or one with no data, is ignored without a message. Only a reply with data replaces
     * certificateInfo.
     */
    private void getListData() {
        OkHttpUtils mOkHttpUtil = OkHttpUtils.getInstance();
        // The callback is set before the request so that the reply reaches this handler.
        mOkHttpUtil.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                CertificateFourResult info = JsonUtils.fromJson(result, CertificateFourResult.class);
                if (info == null) {
                    return;
                }
                // 10000 is the success code. 401 and every other code are handled the same way:
                // the server's message is shown.
                if (info.getCode() == 10000) {
                    if (info.getData()==null){
                        return;
                    }
                    certificateInfo = info;
                    item_title.setText(certificateInfo.getData().getName());
                    item_plan.setText(certificateInfo.getData().getCertContent());
                    // The list is also kept in a field, so that getVideoStatus can pick the tapped
                    // video by its position.
                    videoCenterInfoData= certificateInfo.getData().getVideos();
                    recyclerViewAdapter.setLists(videoCenterInfoData);
                    recyclerViewAdapter.notifyDataSetChanged();


                }else if (info.getCode() == 401) {
                    ToastUtils.showToast(CertificateFourLevelActivity.this, info.getMessage());
                } else {
                    ToastUtils.showToast(CertificateFourLevelActivity.this,info.getMessage());
                }

            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(CertificateFourLevelActivity.this,error);
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // The parameter map is empty, and all inputs go in the query string. With CertTypeId "12"
        // and LevelType "1", the URL ends in "?CertId=12&&LevelType=1".
        mOkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetVideoFour")+"?CertId="+CertTypeId+"&&LevelType="+LevelType,params, null);
    }
    /**
     * Loads the level "3" course from GetFourCerts, using only the certificate id. Unlike
     * getListData, it also replaces the title-bar text with the returned name. A reply that does
     * not parse, or that has no data, is dropped without a message.
     */
    private void getCertificateVideoData() {
        OkHttpUtils mOkHttpUtil = OkHttpUtils.getInstance();
        mOkHttpUtil.setOnCallBack(new OnCallBack() {

            @Override
            public void callSuccessBack(String result) {
                CertificateVideoResult info = JsonUtils.fromJson(result, CertificateVideoResult.class);
                if (info == null) {
                    return;
                }
                if (info.getCode() == 10000) {
                    if (info.getData()==null){
                        return;
                    }
                    videoresult = info;
                    titleBarView.setTitleBarText(videoresult.getData().getName());
                    item_title.setText(videoresult.getData().getName());
                    item_plan.setText(videoresult.getData().getCertContent());
                    videoCenterInfoData=videoresult.getData().getVideos();
                    recyclerViewAdapter.setLists(videoCenterInfoData);
                    recyclerViewAdapter.notifyDataSetChanged();
                }else if (info.getCode() == 401) {
                    ToastUtils.showToast(CertificateFourLevelActivity.this, info.getMessage());
                } else {
                    ToastUtils.showToast(CertificateFourLevelActivity.this,info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(CertificateFourLevelActivity.this,error);
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // The key here is lower-case "certId", so CertTypeId "12" gives "?certId=12".
        mOkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetFourCerts")+"?certId="+CertTypeId,params, null);
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The back image closes the activity.
            case R.id.left_img_view://返回
                activityFinish(true);
                break;
            case R.id.exercises_practice_test_layout:
                //模拟考试
                if (!checkLogin()) {
                    return;
                }
                // Nothing to check until the course has loaded.
                if (certificateInfo == null && videoresult == null) {
                    return;
                }
                getAnalogyStatus();
                break;
           default:
        }
    }

    @Override
    public void onRecyclerItemClick(View view, int postion) {
        switch (view.getId()) {
            case R.id.item_layout_onclick://点击视频
                if (!checkLogin()) {
                    return;
                }
                getFaceConfig(postion);
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int postion) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Playback continues only for the face check that startFaceActivity started, with request
        // 0x4321 and result code 0x1111. Any other result plays nothing. A missing "position"
        // extra falls back to 0.
        if (requestCode == 0x4321 && resultCode == 0x1111) {
            int position = data.getIntExtra("position", 0);
            getVideoStatus(position);
        }
    }

    /**
     * Asks GetVideoStatus whether this video may be played under this certificate. If data is
     * true, it opens PolyvDianBoActivity with the vid, the title, the detail image and style 2. If
     * data is false, or the code is not 10000, it shows the server's message instead.
     */
    public void getVideoStatus(int position) {
        OkHttpUtils mOkHttpUtil = OkHttpUtils.getInstance();
        OnCallBack onCallBack = new OnCallBack() {

            @Override
            public void callSuccessBack(String result) {
                UserLogInfo info = JsonUtils.fromJson(result, UserLogInfo.class);
                if (info == null) {
                    return;
                }
                if (info.getCode() == 10000) {
                    if (info.isData()) {
                        Intent intent=new Intent(CertificateFourLevelActivity.this, PolyvDianBoActivity.class);
                        intent.putExtra("vid", videoCenterInfoData.get(position).getVid());
                        intent.putExtra("title", videoCenterInfoData.get(position).getTitle());
                        intent.putExtra("image", videoCenterInfoData.get(position).getDetailImgUrl());
                        intent.putExtra("style", 2);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(CertificateFourLevelActivity.this, info.getMessage());
                    }
                } else {
                    ToastUtils.showToast(CertificateFourLevelActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(CertificateFourLevelActivity.this,error);
            }
        };
        mOkHttpUtil.setOnCallBack(onCallBack);
        // The URL is the same for every level, and only the source of the certificate id and the
        // vid changes. A LevelType outside "0" to "3" sets the callback but sends no request.
        if(LevelType.equals("2")||LevelType.equals("1")){
            String cetficateid=certificateInfo.getData().getId();
            mOkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/User/GetVideoStatus")+"?CertificateId="+cetficateid+"&&Vid="+certificateInfo.getData().getVideos().get(position).getVid(), null, null);
        }else if (LevelType.equals("0")){
            String cetficateid=certificateInfo.getData().getId();
            mOkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/User/GetVideoStatus")+"?CertificateId="+cetficateid+"&&Vid="+certificateInfo.getData().getVideos().get(position).getVid(), null, null);
        }else if (LevelType.equals("3")){
            String cetficateid=videoresult.getData().getId();
            mOkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/User/GetVideoStatus")+"?CertificateId="+cetficateid+"&&Vid="+videoresult.getData().getVideos().get(position).getVid(), null, null);
        }

    }

    /**
     * Asks GetMoNiStatusV2 whether a practice test may start for the loaded certificate. If data
     * is true, it opens NewPracticeTestActivity with request code 0x114, passing the certificate
     * id, the exam duration and Type 0. Otherwise it shows the server's message.
     */
    public void getAnalogyStatus() {
        OkHttpUtils mOkHttpUtil = OkHttpUtils.getInstance();
        OnCallBack onCallBack = new OnCallBack() {

            @Override
            public void callSuccessBack(String result) {
                UserLogInfo info = JsonUtils.fromJson(result, UserLogInfo.class);
                if (info == null) {
                    return;
                }

                if (info.getCode() == 10000) {
                    if (info.isData()) {
                        Bundle bundle = new Bundle();
                        if(LevelType.equals("2")||LevelType.equals("1")){
                            bundle.putString("CertificateId", certificateInfo.getData().getId());
                            bundle.putInt("ExamDuration", certificateInfo.getData().getExamDuration());
                        }else if (LevelType.equals("0")){
                            bundle.putString("CertificateId", certificateInfo.getData().getId());
                            bundle.putInt("ExamDuration", certificateInfo.getData().getExamDuration());
                        }
                        // This is a separate if, but the LevelType values are exclusive, so at
                        // most one pair of values is written. With "3", the first branches are
                        // skipped and videoresult supplies both.
                        if(LevelType.equals("3")){
                            bundle.putString("CertificateId", videoresult.getData().getId());
                            bundle.putInt("ExamDuration", videoresult.getData().getExamDuration());
                        }

                        bundle.putInt("Type", 0);
                        startActivityForResult(NewPracticeTestActivity.class, bundle, 0x114, true);
                    } else {
                        ToastUtils.showToast(CertificateFourLevelActivity.this, info.getMessage());
                    }
                } else {
                    ToastUtils.showToast(CertificateFourLevelActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(CertificateFourLevelActivity.this,error);
            }
        };
        mOkHttpUtil.setOnCallBack(onCallBack);
        if(LevelType.equals("2")||LevelType.equals("1")){
            String cetficateid=certificateInfo.getData().getId();
            mOkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetMoNiStatusV2")+"?CertificateId="+cetficateid, null, null);
        }else if (LevelType.equals("0")){
            String cetficateid=certificateInfo.getData().getId();
            mOkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetMoNiStatusV2")+"?CertificateId="+cetficateid, null, null);
        }else if (LevelType.equals("3")){
            String cetficateid=videoresult.getData().getId();
            mOkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetMoNiStatusV2")+"?CertificateId="+cetficateid, null, null);
        }

    }

    /**
     * Fetches the face config through a newly built OkHttpUtils instance. There are three
     * outcomes. If face checking is off, the play check runs at once. If it is on and isAnyFace is
     * true, the play check also runs at once. If it is on and isAnyFace is false, a face capture
     * starts, and the play check resumes in onActivityResult.
     */
    public void getFaceConfig(int position) {
        OkHttpUtils mOkHttpUtil = new OkHttpUtils();

        OnCallBack onCallBack = new OnCallBack() {

            @Override
            public void callSuccessBack(String result) {
                FaceConfigInfo info = JsonUtils.fromJson(result, FaceConfigInfo.class);
                if (info == null) {
                    return;
                }
                if (info.getCode() == 10000) {
                    // The token is stored before the branches, so every success reply updates
                    // Const.FaceTOKEN, even when no face check follows.
                    Const.FaceTOKEN = info.getData().getFaceToken();

                    if (info.getData().isFaceOpen()) {
                        if (info.getData().isAnyFace()) {

                            getVideoStatus(position);
                        } else {
                            uuid = UUID.randomUUID().toString().replaceAll("-", "");
                            Bundle bundle = new Bundle();
                            bundle.putString("viewid", uuid);
                            bundle.putBoolean("isCaiji", false);
                            // onActivityResult reads "position" back under this same key.
                            bundle.putInt("position", position);
                            bundle.putInt("From", 0);
                            Log.d("请求", uuid);
                            // Starts the capture at once when the permissions are already held.
                            // Otherwise it asks for them first and starts the capture only if all
                            // of them are granted.
                            CertificateFourLevelActivityPermissionsDispatcher.startFaceActivityWithPermissionCheck(CertificateFourLevelActivity.this, bundle);
                        }
                    } else {
                        getVideoStatus(position);
                    }
                } else {
                    ToastUtils.showToast(CertificateFourLevelActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(CertificateFourLevelActivity.this,error);
            }
        };
        mOkHttpUtil.setOnCallBack(onCallBack);
        mOkHttpUtil.requestDataFromeGet(Const.getHttpUrl("/api/User/GetFaceConfig"), null, null);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the refresh indicator after 1000 ms, whether or not the request has returned. The
        // reload goes through the request that LevelType chose in doBusiness.
        mainSmartRefresh.finishRefresh(1000);
        if (LevelType.equals("3")) {
            getCertificateVideoData();
        } else {
            getListData();
        }
    }

    /**
     * Called by the dispatcher once the permissions are held. Request code 0x4321 is the code that
     * onActivityResult checks for.
     */
    public void startFaceActivity(Bundle bundle) {
        startActivityForResult(FaceLivenessExpActivity.class, bundle, 0x4321, true);
    }

    //多次拒绝
    public void multiDenied() {
        // Shows the same toast as multiNeverAsk.
        ToastUtils.showToast(this, "请打开权限");
    }

    //不在询问
    public void multiNeverAsk() {
        ToastUtils.showToast(this, "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so that a face capture waiting on permissions can start once the user grants
        // them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CertificateFourLevelActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
