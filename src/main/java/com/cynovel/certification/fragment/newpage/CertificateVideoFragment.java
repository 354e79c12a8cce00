/*
 * Shows a rotating banner above a list of certificate categories and opens a level-specific screen
 * when a category is tapped. doBusiness configures the banner and the list, and the banner request
 * then runs. Each banner outcome reports refresh success or failure to the host activity and then
 * requests the list, so the banner and the list load in that order. Pull-to-refresh repeats the
 * same chain. List rows report data indices from CertificateListAdapter, and onRecyclerItemClick
 * uses them to read the tapped CertificateBean and pick the target activity from its LevelType.
 */
package com.cynovel.certification.fragment.newpage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cynovel.certification.MainActivity;
import com.cynovel.certification.R;
import com.cynovel.certification.adapter.BannerImageAdapter;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseApplication;
import com.cynovel.certification.base.BaseFragment;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.been.CertificateBean;
import com.cynovel.certification.fragment.newpage.been.CertificateResult;
import com.cynovel.certification.fragment.newpage.certificateactivity.CertificateFourLevelActivity;
import com.cynovel.certification.fragment.newpage.certificateactivity.CertificateThreeLevelAcrivity;
import com.cynovel.certification.fragment.newpage.certificateactivity.CertificateTwoLevelActivity;
import com.cynovel.certification.httpinfo.BannerInfo;
import com.cynovel.certification.info.DataBean;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CertificateVideoFragment extends BaseFragment implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {

    Banner banner;
    /**
     * Last list received with code 10000; the adapter is given this same list, so both refer to
     * one object.
     */
    List<CertificateBean> videoCenterInfoData;
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    private BannerImageAdapter bannerImageAdapter;

    RecyclerView recyclerviewvideo;
    CertificateListAdapter adapter;

    private MainActivity activity;

    private Unbinder unbinder;

    @Override
    public int bindLayout() {
        return R.layout.activity_certificate_video;
    }

    @Override
    public void initView(View inflate) {
        unbinder = ButterKnife.bind(this, inflate);
        // The host must be MainActivity, and the cast throws otherwise; the banner callbacks and
        // request rely on it for MfinishRefresh and mainSpinKit.
        activity = (MainActivity)getActivity();
    }

    @Override
    public void doBusiness(Context mContext) {
        // initBanner starts the banner request, whose callbacks go on to request the list; the
        // list result is put into the adapter that initVideo creates.
        initBanner();
        initVideo();
    }

    @Override
    public void widgetClick(View v) {

    }

    public void initVideo() {
        recyclerviewvideo.setFocusable(false);
        recyclerviewvideo.setNestedScrollingEnabled(false);
        adapter = new CertificateListAdapter(getContext());
        recyclerviewvideo.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewvideo.setAdapter(adapter);
        // The fragment itself handles row clicks through onRecyclerItemClick.
        adapter.setOnItemClick(this);


    }

    public void initBanner() {

        // The adapter starts with no data; getBannerData later gives it the banner images through
        // setDatas.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());

        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorSpace(BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10,20);
        banner.setBannerRound(BannerUtils.dp2px(5));
        setBannerWH();
        getBannerData();

    }

    private void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is set on the instance before the request below is issued, since the
        // request reports through it.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String object) {
                CertificateResult result = JsonUtils.fromJson(object, CertificateResult.class);
                if (result == null) {
                    return;
                }
                // Only code 10000 with a non-null data list replaces the adapter's list. Every
                // other code, 401 included, just shows the server message and keeps the current
                // rows.
                if (result.getCode() == 10000) {
                if (result.getData() == null) {
                    return;
                }
                    videoCenterInfoData = result.getData();
                    adapter.setLists(videoCenterInfoData);
                    adapter.notifyDataSetChanged();
                } else if (result.getCode() == 401) {
                    ToastUtils.showToast(getActivity(), result.getMessage());
                } else {
                    ToastUtils.showToast(getActivity(), result.getMessage());
                }

            }

            @Override
            public void callErrorBack(String result) {
                ToastUtils.showToast(getActivity(), result);
            }
        });
        HashMap<String, Object> paramsMap = new HashMap<>();
        // A GET with no parameters and null as the third argument, where the banner request passes
        // mainSpinKit.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetVideoIndex"), paramsMap, null);
    }

    /**
     * The list request is started from this request's callbacks, so the banner loads first. The
     * list follows on success (with or without banners), on an error code and on failure. If the
     * body can't be parsed, it returns early and the list is not requested.
     */
    public void getBannerData() {

        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String object) {
                BannerInfo bannerInfo = JsonUtils.fromJson(object, BannerInfo.class);
                if (bannerInfo == null) {
                    return;
                }
                if (bannerInfo.getCode() == 10000) {
                // An empty or missing banner list still counts as a successful refresh and still
                // loads the list, but leaves the banner's previous images in place.
                if (bannerInfo.getData() == null || bannerInfo.getData().size() == 0) {
                    activity.MfinishRefresh(true);
                    getListData();
                    return;
                }
                    // Clearing first means a refresh replaces the banner images instead of
                    // appending to them.
                    imageArray.clear();
                    for (int i = 0; i < bannerInfo.getData().size(); i++) {
                        // Each banner entry becomes a DataBean carrying its image path, its title
                        // and its index i; the other arguments are fixed.
                        imageArray.add(new DataBean(0, bannerInfo.getData().get(i).getImgPath(), bannerInfo.getData().get(i).getTitle(), i, ""));
                    }


                    // The refresh is reported as successful whenever the code is 10000.
                    activity.MfinishRefresh(true);
                    bannerImageAdapter.setDatas(imageArray);
                    bannerImageAdapter.notifyDataSetChanged();
                    banner.start();

                    getListData();
                } else {
                    // A server-side error code marks the refresh as failed and shows the message,
                    // and the list is still loaded.
                    activity.MfinishRefresh(false);
                    ToastUtils.showToast(getActivity(), bannerInfo.getMessage());
                    getListData();
                }
            }

            @Override
            public void callErrorBack(String result) {
                // On a failed request the refresh is marked failed too, and the list is requested
                // anyway.
                activity.MfinishRefresh(false);
                ToastUtils.showToast(getActivity(), result);
                getListData();
            }
        });
        HashMap<String, Object> paramsMap = new HashMap<>();
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Plat/GetIndexBanner"), paramsMap, activity.mainSpinKit);
    }

    private void setBannerWH(){
        ViewGroup.LayoutParams params = banner.getLayoutParams();
         // Two device model strings get a smaller banner. Both sizes keep the same ratio: 740:250
         // and 1110:375 each come to 2.96.
         if(BaseApplication.phoneModel.equals("Redmi 8A")||BaseApplication.phoneModel.equals("AGS-L09")){
             // The values go straight into the layout params, so they are pixels, not dp.
             params.height = 250;
             params.width = 740;
         }else {
             params.height = 375;
             params.width = 1110;
         }
         banner.setLayoutParams(params);
        banner.setBannerRound(BannerUtils.dp2px(5));
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        switch (v.getId()) {
            // Only taps on the row's mine_service_layout are handled, and position is the data
            // index the adapter already corrected for a header.
            case R.id.mine_service_layout:
                // LevelType 0, 1 and 2 open the four-, three- and two-level screens respectively,
                // and any other value opens nothing. All three pass the id as CertTypeId, the
                // level type and the name.
                if (adapter.getLists().get(position).getLevelType().equals("0")) {
                    Intent intent = new Intent(getContext(), CertificateFourLevelActivity.class);
                        intent.putExtra("CertTypeId", adapter.getLists().get(position).getId());
                        intent.putExtra("LevelType", adapter.getLists().get(position).getLevelType());
                        intent.putExtra("name", adapter.getLists().get(position).getName());
                        startActivity(intent);
                } else if (adapter.getLists().get(position).getLevelType().equals("1")) {
                    Intent intent = new Intent(getContext(), CertificateThreeLevelAcrivity.class);
                    intent.putExtra("CertTypeId", adapter.getLists().get(position).getId());
                    intent.putExtra("LevelType", adapter.getLists().get(position).getLevelType());
                    intent.putExtra("name", adapter.getLists().get(position).getName());
                    startActivity(intent);

                } else if (adapter.getLists().get(position).getLevelType().equals("2")) {
                    Intent intent = new Intent(getContext(), CertificateTwoLevelActivity.class);
                    intent.putExtra("CertTypeId", adapter.getLists().get(position).getId());
                    intent.putExtra("LevelType", adapter.getLists().get(position).getLevelType());
                    intent.putExtra("name", adapter.getLists().get(position).getName());
                    // Only the two-level screen also gets the whole bean, serialized with Gson
                    // under details.
                    intent.putExtra("details", new Gson().toJson(adapter.getLists().get(position)));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void OnRefresh(RefreshLayout refreshlayout) {
        // Refresh reruns the banner request, which then reloads the list.
        getBannerData();
    }

    @Override
    public void LoadMore(RefreshLayout refreshlayout) {

    }

}
