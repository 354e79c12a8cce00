/*
 * Home screen fragment that builds a single-page pager holding a certificate list, a rounded image
 * banner and a scrolling notice strip, and fills them through a chain of requests. getListData
 * loads the notices and then calls getIsCheckUpdate. That may open an update dialog and then calls
 * getBannerData, which fills the banner and then calls getCerts for the list. Each step is started
 * from the previous step's callbacks, including its error callback. A pull to refresh arrives
 * through OnRefresh, re-enters the chain at getBannerData and is ended through the host activity.
 * Every callback returns early once getView() is null, so unbound views are never written.
 */
package com.cynovel.certification.fragment.newpage.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.cynovel.certification.MainActivity;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.CertificateDetailsActivity;
import com.cynovel.certification.activity.SystemMessageActivity;
import com.cynovel.certification.adapter.BannerImageAdapter;
import com.cynovel.certification.adapter.MyPagerAdapter;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseApplication;
import com.cynovel.certification.base.BaseFragment;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.been.CertificateBean;
import com.cynovel.certification.fragment.newpage.been.CertificateResult;
import com.cynovel.certification.httpinfo.BannerInfo;
import com.cynovel.certification.httpinfo.MessageInfo;
import com.cynovel.certification.httpinfo.RecordInfo;
import com.cynovel.certification.httpinfo.VersionInfo;
import com.cynovel.certification.info.DataBean;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.cynovel.certification.utils.AppUtils;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.MyViewPager;
import com.cynovel.certification.view.StatusBarHeightView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class HomeNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {

    /**
     * The view fields below are package-private so the binder class in this package can assign
     * them in bind and null them in unbind.
     */
    StatusBarHeightView mainStatusBarHeightView;

    /**
     * Set in initView and unbound in onDestroyView, so it must be non-null by the time the view is
     * destroyed.
     */
    Unbinder unbinder;

    TextView titleText;

    MarqueeView marqueeView;

    Banner banner;

    MyViewPager homePager;

    NestedScrollView f1_scroll;

    View spin_kit;

    AutoRelativeLayout no_record_layout;

    private BannerImageAdapter bannerImageAdapter;

    /**
     * Rebuilt from every banner response and handed to bannerImageAdapter.
     */
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    private RecyclerView recyclerViewPager;
    private HomeNewViewPagerRVAdapter viewPagerRVAdapter;
    /**
     * Holds the certificates last loaded by getCerts; onRecyclerItemClick reads its entries by
     * adapter position.
     */
    private List<CertificateBean> arrayList = new ArrayList<>();
    /**
     * Assigned in doBusiness by a cast; used to end the refresh, to start activities and to pass
     * its mainSpinKit to requests.
     */
    private MainActivity activity;
    private boolean isLive = true;
    private int mpostion = -1;
    /**
     * Notice titles given to the marquee; getListData appends to it.
     */
    private List<String> listString = new ArrayList<>();
    private RecordInfo recordInfo;
    private Disposable liveDetailDisposable;

    private RefreshLayout refreshLayout;

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // doBusiness reads homePager, banner and marqueeView, so it depends on this binding having
        // already run.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void doBusiness(Context mContext) {

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();

        // Registers the app id and key from Const on the three video SDK clients.
        PolyvLinkMicClient.getInstance().setAppIdSecret(Const.appId, Const.appSecert);

        PolyvLiveSDKClient.getInstance().setAppIdSecret(Const.appId, Const.appSecert);

        PolyvVodSDKClient.getInstance().initConfig(Const.appId, Const.appSecert);

        // Inflated with no parent because the pager adapter, not a layout, places this view as its
        // page.
        View viewPagerRV = View.inflate(getActivity(), R.layout.home_viewpager, null);

        recyclerViewPager = viewPagerRV.findViewById(R.id.viewPagerRV);
        // Neither focusable nor nested-scrolling, so the list scrolls with the outer
        // NestedScrollView as one page instead of scrolling on its own.
        recyclerViewPager.setFocusable(false);
        recyclerViewPager.setNestedScrollingEnabled(false);
        recyclerViewPager.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewPagerRVAdapter = new HomeNewViewPagerRVAdapter(getActivity());
        // Item clicks come back to onRecyclerItemClick on this fragment.
        viewPagerRVAdapter.setOnItemClick(this);
        recyclerViewPager.setAdapter(viewPagerRVAdapter);

        ArrayList<View> list = new ArrayList<>();

        list.add(viewPagerRV);

        // The pager gets exactly one page, the list view inflated above.
        MyPagerAdapter adapter = new MyPagerAdapter(list);
        homePager.setAdapter(adapter);
        homePager.addOnPageChangeListener(this);
        adapter.notifyDataSetChanged();

        // The banner adapter starts with no data; getBannerData supplies it later.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());
        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorSpace(BannerUtils.dp2px(20));
        banner.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(10)));
        banner.setIndicatorRadius(0);
        banner.setIndicatorWidth(10, 20);
        banner.setBannerRound(BannerUtils.dp2px(5));

        // Sets the banner's pixel size after the indicator setup.
        setBannerWH();

        // Starts the request chain described above.
        getListData();

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Any notice opens the message screen, whatever its position.
                activity.startActivity(SystemMessageActivity.class, true);
            }
        });

    }

    /**
     * Sets the banner size in pixels. Two specific device models get 740 by 250, and every other
     * device gets 1110 by 375. Both sizes keep a width-to-height ratio of 2.96.
     * BaseApplication.phoneModel must be non-null here, because equals is called on it.
     */
    private void setBannerWH() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        if (BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")){
            layoutParams.height = 250;
            layoutParams.width = 740;
        }else {
            layoutParams.height = 375;
            layoutParams.width = 1110;
        }




        banner.setLayoutParams(layoutParams);

        // Reapplies the rounded corners after the new layout params are set.
        banner.setBannerRound(BannerUtils.dp2px(5));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; request callbacks that arrive later see getView()
        // == null and return.
        unbinder.unbind();
    }

    @Override
    public void widgetClick(View v) {

    }


    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // position indexes arrayList, the list handed to the adapter in getCerts. The detail image
        // and the name go under the keys "detailImg" and "title".
        Bundle bundle = new Bundle();

        bundle.putString("detailImg", arrayList.get(position).getDetailImg());
        bundle.putString("title", arrayList.get(position).getName());
        activity.startActivity(CertificateDetailsActivity.class, bundle, true);

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }


    //获取轮播图
    public void getBannerData() {

        // Shown while the banner and certificate requests run; only getCerts' callbacks hide it
        // again.
        spin_kit.setVisibility(View.VISIBLE);

        OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                // Views unbound in onDestroyView are not written to, and the chain stops.
                if (getView() == null) {
                    return;
                }

                // If the body cannot be parsed into a BannerInfo, the method returns with nothing
                // else done.
                BannerInfo bannerInfo = JsonUtils.fromJson(message, BannerInfo.class);
                if (bannerInfo == null)
                    return;

                if (bannerInfo.getCode() == 10000) {
                    // With no banners the refresh still ends and the certificates still load.
                    if (bannerInfo.getData() == null || bannerInfo.getData().size() == 0) {
                        activity.MfinishRefresh(true);
                        getCerts();
                        return;
                    }
                    // Cleared before refilling, so a refresh replaces the old banners instead of
                    // adding to them.
                    imageArray.clear();

                    for (int i = 0; i < bannerInfo.getData().size(); i++) {
                        // Each DataBean gets the image path, the title and its index i, so three
                        // banners carry indexes 0, 1 and 2.
                        imageArray.add(new DataBean(0, bannerInfo.getData().get(i).getImgPath(),
                                bannerInfo.getData().get(i).getTitle(), i, ""));
                    }
                    activity.MfinishRefresh(true);

                    bannerImageAdapter.setDatas(imageArray);
                    bannerImageAdapter.notifyDataSetChanged();

                    // Playback starts only after the adapter has its new data.
                    banner.start();

                    getCerts();

                } else {

                    // When the code is not 10000, the refresh ends with false and the server
                    // message is shown, but the certificates are still requested.
                    activity.MfinishRefresh(false);

                    ToastUtils.showToast(getActivity(), bannerInfo.getMessage());
                    getCerts();

                }
            }

            @Override
            public void callErrorBack(String error) {
                // A failed request ends the refresh with false, shows the error and still goes on
                // to getCerts.
                if (getView() == null) {
                    return;
                }
                activity.MfinishRefresh(false);
                ToastUtils.showToast(getActivity(), error);
                getCerts();
            }
        });
        final HashMap<String, Object> map = new HashMap<>();

        // Posts with an empty parameter map; activity.mainSpinKit is passed on to the request
        // helper.
        utils.rquestDataFromePostStr(Const.getHttpUrl("/api/Plat/GetIndexBanner"), map, activity.mainSpinKit);

    }


    /**
     * Last step of the chain. On success it replaces the certificate list and hides the no-record
     * layout; on an error it only hides the loading view and shows the error.
     */
    private void getCerts() {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                if (getView() == null) {
                    return;
                }

                // The loading view is hidden on every success callback, before the body is
                // checked.
                spin_kit.setVisibility(View.GONE);

                CertificateResult certificateResult = JsonUtils.fromJson(message, CertificateResult.class);

                if (certificateResult == null) return;

                if (certificateResult.getCode() == 10000) {

                    // An empty result returns here, leaving the previous items and
                    // no_record_layout as they were.
                    if (certificateResult.getData() == null || certificateResult.getData().size() == 0)
                        return;

                    no_record_layout.setVisibility(View.GONE);

                    List<CertificateBean> dataBeans = certificateResult.getData();

                    // The shown list changes only here, where the adapter is told.
                    arrayList.clear();
                    arrayList.addAll(dataBeans);

                    viewPagerRVAdapter.setLists(arrayList);

                    viewPagerRVAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showToast(getActivity(), certificateResult.getMessage());
                }
            }

            @Override
            public void callErrorBack(String error) {
                if (getView() == null) {
                    return;
                }
                spin_kit.setVisibility(View.GONE);
                ToastUtils.showToast(getActivity(), error);

            }
        });

        // GET request with no parameters; only its callbacks touch the list.
        utils.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetNewIndex"), null, activity.mainSpinKit);
    }


    //是否需要更新版本
    public void getIsCheckUpdate() {

        OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                if (getView() == null) {
                    return;
                }

                VersionInfo versionInfo = JsonUtils.fromJson(message, VersionInfo.class);
                if (versionInfo == null) {
                    // A body that cannot be parsed shows a toast and stops the chain; the banner
                    // is not loaded.
                    ToastUtils.showToast(getActivity(), "数据异常");
                    return;
                }

                if (versionInfo.getCode() == 10000) {

                    // With no download URL no dialog opens, but the banner still loads below.
                    if (versionInfo.getData().getDownUrl() == null) {

                    } else {
                        // The title is fixed; the server remark becomes the dialog text, and
                        // isIsFocus decides whether the update is forced.
                        setUpdate(versionInfo.getData().getDownUrl(), "版本更新",
                                versionInfo.getData().getRemark(),
                                versionInfo.getData().isIsFocus());
                    }

                    // The banner loads after a result with code 10000 whether or not a dialog was
                    // opened, and the else branch does the same for any other code.
                    getBannerData();


                } else {
                    getBannerData();
                }
            }

            @Override
            public void callErrorBack(String error) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.showToast(getActivity(), error);
                getBannerData();
            }
        });

        final HashMap<String, Object> map = new HashMap<>();

        // "From" carries the value that AppUtils.getAppMetaData returns for that key.
        map.put("From", AppUtils.getAppMetaData(getActivity().getBaseContext(), "YYYYYY"));
        utils.rquestDataFromePostStr(Const.getHttpUrl("/api/Plat/CheckVersion"), map, activity.mainSpinKit);

    }

    public void getListData() {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String message) {
                if (getView() == null) {
                    return;
                }

                MessageInfo messageInfo = JsonUtils.fromJson(message, MessageInfo.class);
                if (messageInfo == null)
                    return;
                if (messageInfo.getCode() == 10000) {

                    // With no notices the chain still goes on to the version check.
                    if (messageInfo.getData() == null || messageInfo.getData().size() == 0) {
                        getIsCheckUpdate();
                        return;
                    }

                    for (int i = 0; i < messageInfo.getData().size(); i++) {
                        // Each notice title is appended in server order.
                        listString.add(messageInfo.getData().get(i).getTitle());
                    }

                    marqueeView.startWithList(listString);


                } else {
                    ToastUtils.showToast(getActivity(), messageInfo.getMessage());
                }

                // Reached for both a code of 10000 with notices and any other code, so the version
                // check follows either way.
                getIsCheckUpdate();

            }

            @Override
            public void callErrorBack(String error) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.showToast(getActivity(), error);
                getIsCheckUpdate();
            }
        });
        // Unlike the other requests, no spinner view is passed here.
        utils.requestDataFromeGet(Const.getHttpUrl("/api/Cert/GetNotices"), null, null);
    }

    @Override
    public void OnRefresh(RefreshLayout layout) {
        // Stored only; the refresh itself is ended through activity.MfinishRefresh in
        // getBannerData's callbacks.
        refreshLayout = layout;
        getBannerData();
    }

    @Override
    public void LoadMore(RefreshLayout layout) {

    }

    //专门进行跳转的方法
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode, boolean isHasAnim) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (isHasAnim) {
            startActivityForResult(intent, requestCode);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Called by HomeNewFragmentPermissionsDispatcher once all three of its permissions are held or
     * granted.
     */
    public void startFaceActivity() {

    }

    /**
     * Shown when the permissions are denied but the system would still show a rationale.
     */
    public void multiDenied() {
        ToastUtils.showToast(getActivity(), "请打开权限");
    }

    /**
     * Shown when a denial comes with no rationale to show.
     */
    public void multiNeverAsk() {
        ToastUtils.showToast(getActivity(), "请打开权限");
    }


    //权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can handle its own request code and ignore any
        // other code.
        HomeNewFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /*
     * 自定义更新弹窗
     * */
    private void setUpdate(String url, String title, String content, boolean isFocus) {
        // Download settings: Wi-Fi and MD5 checks on, forced only when the server asks, the dialog
        // shown every time, and the app logo used for the notification.
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setForce(isFocus);//强制更新
        updateConfig.setAlwaysShow(true);//每次都显示更新弹窗
        updateConfig.setNotifyImgRes(R.mipmap.icon_logo);

        //自定义界面配置
        UiConfig uiConfig = new UiConfig();
        // Uses the custom dialog style with the layout set below.
        uiConfig.setUiType("CUSTOM");//设置样式
        uiConfig.setCustomLayoutId(R.layout.view_update_dialog_custom);//设置自定义更新提示界面

        UpdateAppUtils
                .getInstance()
                //apk下载地址
                .apkUrl(url)
                //更新标题
                .updateTitle(title)
                //更新内容
                .updateContent(content)
                //自定义ui相关配置
                .uiConfig(uiConfig)
                //自定义更新界面相关配置
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {

                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onDownload(int progress) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                })
                .update();
    }


}
