/*
 * Drives a fragment hosted by MainActivity that shows a banner carousel, a list of subject tabs
 * and the videos of the selected tab, plus shortcuts to other screens. doBusiness prepares the
 * views and starts a request chain in which getBannerData, getListData and getVideoList each
 * install a callback on the shared OkHttpUtils instance and then send; each next request is sent
 * from inside the previous callback, and OnRefresh restarts the chain. listtable and tablenumber
 * pick the subject whose id goes into video and video-status requests. videoCenterInfo holds the
 * reply whose items video taps index. The shortcut clicks only act after getExercisesData has
 * stored exercisesInfo.
 */
package com.cynovel.certification.fragment.newpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cynovel.certification.MainActivity;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.MyErrorsActivity;
import com.cynovel.certification.activity.PolyvDianBoActivity;
import com.cynovel.certification.newpage.NewPracticeTestActivity;
import com.cynovel.certification.activity.SwitchOverActivity;
import com.cynovel.certification.activity.VideoCenterActivity;
import com.cynovel.certification.adapter.BannerImageAdapter;
import com.cynovel.certification.fragment.newpage.certificateactivity.adapter.VideoCenternewAdapter;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseApplication;
import com.cynovel.certification.base.BaseFragment;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.BannerInfo;
import com.cynovel.certification.httpinfo.ExercisesInfo;
import com.cynovel.certification.httpinfo.KctxInfo;
import com.cynovel.certification.been.UserLogInfo;
import com.cynovel.certification.httpinfo.SwitchOverInfo;
import com.cynovel.certification.httpinfo.VideoCenterInfo;
import com.cynovel.certification.info.ConditionsBeen;
import com.cynovel.certification.info.DataBean;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives item taps from both the tab adapter and the video adapter, told apart by view id, and
 * also receives refresh calls, which rebuild the page.
 */
public class ExercisesNewFragment extends BaseFragment implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {

    /**
     * This field and the other view fields down to moretable are written by the generated binder
     * from initView and set back to null in onDestroyView, so they are valid only between those
     * calls. They stay package-private because the binder assigns them directly.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TextView itemTitle;
    TextView itemPlan;
    ProgressBar exercisesProgress;
    AutoRelativeLayout itemLayout;
    TextView exercisesErrorQuestionTxt;
    TextView exercisesCollectQuestionTxt;
    TextView exercisesInterestRateTxt;
    TextView exercisesSwitch;
    RecyclerView recyclerView;
    RecyclerView recyclerviewvideo;
    NestedScrollView nestedScrollView;
    TextView exercisesVideoCenterLayout;
    TextView exercisesPracticeTestLayout;
    AutoLinearLayout exercisesCollectQuestionLayout;
    AutoLinearLayout exercisesErrorQuestionLayout;
    Banner banner;

    RecyclerView moretable;

    private Unbinder unbinder;
    /**
     * Null until getExercisesData gets a 10000 reply with data; widgetClick does nothing while it
     * is null.
     */
    private ExercisesInfo exercisesInfo;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private List<KctxInfo.DataBean> dataBeans = new ArrayList<>();
    /**
     * Index into listtable of the selected tab. It is reset to 0 whenever the tabs are reloaded
     * and is changed by tab taps.
     */
    int tablenumber = 0;
    private ArrayList<DataBean> imageArray = new ArrayList<>();
    /**
     * Passed to the guide's alwaysShow; it is turned off when the stored isShowGuideView
     * preference is false.
     */
    boolean isShowGuideView = true;
    private BannerImageAdapter bannerImageAdapter;
    boolean ischoose = false;
    /**
     * Tab entries, each with its label taken from the subject name and its value from the subject
     * id. The same list object is handed to tabadapter.
     */
    List<ConditionsBeen> listtable= new ArrayList<>();
    private boolean isfirst = true;
    private StyleSpan styleSpan_b;
    RefreshLayout refreshLayouts =null;
    FragTabAdapter tabadapter;
    /**
     * Latest parsed video reply. It is nulled on a tab switch and stays null until the next reply
     * arrives.
     */
    VideoCenterInfo videoCenterInfo;
    VideoCenternewAdapter recyclerViewAdapter;
    /**
     * Set in initView. The callbacks reach MfinishRefresh, checkLogin and mainSpinKit through it,
     * so it must be set before any request is made.
     */
    private MainActivity activity;

    @Override
    public void initView(View view) {
        // The returned unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_new_exercises;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sets up the tab list. Taps on it come back to onRecyclerItemClick, which treats the line_bag
     * view id as a tab change.
     */
    public void setLifeTabele(){
        moretable.setLayoutManager(new LinearLayoutManager(getContext()));

        tabadapter=new FragTabAdapter(getContext());
        tabadapter.setOnItemClick(this);
        moretable.setAdapter(tabadapter);
    }


    @Override
    public void doBusiness(Context mContext) {

        // The guide flag defaults to true when nothing is stored. Only a stored false, written by
        // the guide's hint button, turns isShowGuideView off.
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        Boolean isgude = (Boolean) sharedPreferencesUtils.getParam("isShowGuideView", true);
        if (!isgude) {
            isShowGuideView = false;
        }

        styleSpan_b = new StyleSpan(Typeface.BOLD);///用来使字体加粗

        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        //初始化滚动banner
        initBanner();
        // initBanner sends the first request of the chain. The video and tab adapters that the
        // chain later fills are built by this call and the next one.
        initVideo();
        setLifeTabele();
    }

    public void initBanner(){

        // Starts with no data; the banner callback fills it through setDatas.
        bannerImageAdapter = new BannerImageAdapter(null, getActivity());

        banner.setAdapter(bannerImageAdapter);

        banner.setIndicator(new CircleIndicator(getActivity()));

        // Spacing and margins are converted from dp with dp2px, while the indicator widths below
        // are passed as raw numbers.
        banner.setIndicatorSpace(BannerUtils.dp2px(20f));



        banner.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(10f)));

        banner.setIndicatorRadius(0);

        // Normal width 10 and selected width 20, so the current page's indicator is twice as wide
        // as the others.
        banner.setIndicatorWidth(10, 20);

        banner.setBannerRound(BannerUtils.dp2px(5));

        // The size is fixed before data is requested, so the first images already show at the
        // chosen size.
        setBannerWH();

        getBannerData();

    }
    public void initVideo(){

        // Same scrolling setup as recyclerView. Video item taps also reach onRecyclerItemClick,
        // which handles them by the item_layout_onclick id.
        recyclerviewvideo.setFocusable(false);
        recyclerviewvideo.setNestedScrollingEnabled(false);
        recyclerViewAdapter = new VideoCenternewAdapter(getContext());
        recyclerviewvideo.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewvideo.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClick(this);

    }
    /**
     * Starts a chain: the banner, then the tabs in getListData, then the videos of the first tab
     * in getVideoList. The tab step also runs after a banner error, a non-10000 code or a null or
     * empty banner list. It does not run when the body doesn't parse.
     */
    public void getBannerData(){

        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is installed on the shared instance immediately before the request it
        // belongs to. getListData installs its own callback only after this one has run.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                BannerInfo bannerInfo = JsonUtils.fromJson(string, BannerInfo.class);
                // Views unbound in onDestroyView are not written to.
                if (bannerInfo == null || getView() == null) {
                    return;
                }
                if (bannerInfo.getCode() == 10000) {
                    // An empty banner list leaves imageArray and the adapter as they were, so the
                    // previous images keep showing, and the chain goes straight to the tabs.
                    if (bannerInfo.getData() == null || bannerInfo.getData().size() == 0) {
                        activity.MfinishRefresh(true);
                        getListData();
                        return;
                    }
                    // Cleared first so that a refresh replaces the images instead of appending to
                    // them; for example, 3 old and 2 new banners leave 2.
                    imageArray.clear();
                    for (int i = 0; i < bannerInfo.getData().size(); i++) {
                        // One entry per banner, in reply order, carrying its image path, its title
                        // and the index i.
                        imageArray.add(new DataBean(0, bannerInfo.getData().get(i).getImgPath(), bannerInfo.getData().get(i).getTitle(), i,""));
                    }
                    // A 10000 reply ends the refresh as successful, with or without banners.
                    activity.MfinishRefresh(true);
                    bannerImageAdapter.setDatas(imageArray);
                    bannerImageAdapter.notifyDataSetChanged();
                    // Started only after the adapter holds the new data.
                    banner.start();
                    getListData();
                } else {
                    // Any other code marks the refresh as failed and shows the server message, but
                    // still loads the tabs.
                    activity.MfinishRefresh(false);
                    ToastUtils.showToast(getActivity(), bannerInfo.getMessage());
                    getListData();
                }




            }

            @Override
            public void callErrorBack(String err) {
                // A request error is handled like a non-10000 code: the refresh fails, the message
                // is shown and the tabs are loaded anyway.
                activity.MfinishRefresh(false);
                ToastUtils.showToast(getActivity(), err);
                getListData();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        // POST with an empty body map. The activity's mainSpinKit view is passed along with it,
        // unlike the tab and video requests, which pass null.
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Plat/GetIndexBanner"), map, activity.mainSpinKit);
    }
    /**
     * Loads the subject tabs. Only a 10000 reply with at least one item rebuilds listtable,
     * selects the first tab and loads its videos. An unparsed reply or null or empty data changes
     * nothing silently, and any other code, 401 included, only shows the server message.
     */
    private void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                SwitchOverInfo switchOverInfo = JsonUtils.fromJson(string, SwitchOverInfo.class);
                if (switchOverInfo == null) {
                    return;
                }

                if (switchOverInfo.getCode() == 10000) {
                    if (switchOverInfo.getData() == null) {
                        return;
                    }
                    if (switchOverInfo.getData().size() == 0) {
                        return;
                    }
                    tabadapter.setLists(listtable);
                    // A refresh reloads the tabs, so start again from an empty list and the first tab
                    listtable.clear();
                    tablenumber = 0;
                      // Tabs keep the server's order, so index 0 is the first subject returned.
                      for(int i=0;i<switchOverInfo.getData().size();i++){
                           ConditionsBeen been=new ConditionsBeen();
                           been.setLabel(switchOverInfo.getData().get(i).getName());
                           been.setValue(switchOverInfo.getData().get(i).getId());
                          listtable.add(been);
                      }
                    tabadapter.setLists(listtable);

                      // Highlighting tab 0 keeps the adapter in step with tablenumber, which was
                      // just reset to 0.
                      tabadapter.setBe_selected_item(0);
                      tabadapter.notifyDataSetChanged();
                      // Sent from inside this callback, so listtable already has at least one
                      // entry when getVideoList reads it.
                      getVideoList();

                } else if (switchOverInfo.getCode() == 401) {
                    ToastUtils.showToast(getActivity(), switchOverInfo.getMessage());
                } else {
                    ToastUtils.showToast(getActivity(), switchOverInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String err) {
                ToastUtils.showToast(getActivity(), err);
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/SwitchSub"), map, null);
    }


    /**
     * Loads the videos of tab tablenumber. listtable must have an entry at that index when this is
     * called, because the certificate id is read before sending and an out-of-range index throws.
     */
    public void getVideoList() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                videoCenterInfo = JsonUtils.fromJson(string, VideoCenterInfo.class);
                // Unlike the banner callback, this stores the reply in videoCenterInfo before
                // checking whether the view still exists.
                if (getView() == null) {
                    return;
                }
                if (videoCenterInfo == null) {
                    ToastUtils.showToast(getActivity(), "数据异常");
                    return;
                }
                if (videoCenterInfo.getCode() == 10000) {
                    // An empty list hides the whole scroll container without clearing the adapter;
                    // the next non-empty reply shows it again.
                    if (videoCenterInfo.getData() == null || videoCenterInfo.getData().size() == 0) {
                        nestedScrollView.setVisibility(View.GONE);
                        return;
                    }
                    nestedScrollView.setVisibility(View.VISIBLE);
                    recyclerViewAdapter.setLists(videoCenterInfo.getData());
                    recyclerViewAdapter.notifyDataSetChanged();
                } else if (videoCenterInfo.getCode() == 401) {
                    ToastUtils.showToast(getActivity(), videoCenterInfo.getMessage());
                } else {
                    ToastUtils.showToast(getActivity(), videoCenterInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String err) {
                ToastUtils.showToast(getActivity(), err);
            }
        });
        String url =Const.getHttpUrl("/api/Cert/GetQueVideos");
         // The selected tab's value is sent as CertificateId; for example, with tablenumber 1 the
         // request uses the second tab's id.
         String certificateId =listtable.get(tablenumber).getValue();
        okHttpUtils.requestDataFromeGet(url+"?CertificateId="+certificateId,null, null);
    }


    /**
     * Shortcut clicks need a logged-in user and a loaded exercisesInfo. Each one opens a screen
     * for the current certificate id with its own request code: 274 switch, 275 video center, 276
     * practice test, 277 errors and 278 favorites. Favorites and errors both open MyErrorsActivity
     * and are told apart by Type 0 and 1. onActivityResult only calls super, so the results for
     * these codes are not handled in this class.
     */
    @Override
    public void widgetClick(View v) {
        if(!activity.checkLogin()){return;}
        if (exercisesInfo != null) {
            if (v == exercisesSwitch) {//切换证书(科目)
                Bundle bundle = new Bundle();
                bundle.putString("name", exercisesInfo.getData().getTitle());
                bundle.putString("icon", exercisesInfo.getData().getIconUrl());
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                startActivityForResult(SwitchOverActivity.class, bundle, 274, true);
            } else if (v == exercisesVideoCenterLayout) {//视频中心
                Bundle bundle = new Bundle();
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                bundle.putString("CertName", exercisesInfo.getData().getTitle());
                startActivityForResult(VideoCenterActivity.class, bundle, 275, true);
            } else if (v == exercisesPracticeTestLayout) {//模拟考试
                Bundle bundle = new Bundle();
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                bundle.putInt("Type", 0);
                bundle.putInt("ExamDuration", exercisesInfo.getData().getExamDuration());
                startActivityForResult(NewPracticeTestActivity.class, bundle, 276, true);
            } else if (v == exercisesCollectQuestionLayout) {//收藏夹
                Bundle bundle = new Bundle();
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                bundle.putInt("Type", 0);
                startActivityForResult(MyErrorsActivity.class, bundle, 278, true);
            } else if (v == exercisesErrorQuestionLayout) {//错题lou
                Bundle bundle = new Bundle();
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                bundle.putInt("Type", 1);
                startActivityForResult(MyErrorsActivity.class, bundle, 277, true);
            }
        }
    }

    /**
     * Opens cls with the bundle as extras, if one is given, and with a request code. With
     * withAnimation set, the transition is overridden right after starting, which Android requires
     * for it to apply to that launch.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode, boolean withAnimation) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (withAnimation) {
            startActivityForResult(intent, requestCode);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Taps do nothing without a login or a network. A video item asks the server before playing. A
     * tab tap switches tabs only when that tab is not already selected, so tapping the current tab
     * sends no request.
     */
    @Override
    public void onRecyclerItemClick(View v, int position) {
        if(!activity.checkLogin()){return;}
        if(BaseApplication.isNetworkAvailable(getActivity())) {
            if (v.getId() == R.id.item_layout_onclick) {
                getVideoStatus(position);
            } else if (v.getId() == R.id.line_bag) {

                if(tabadapter.getBe_selected_item()!=position){
                    tabadapter.setBe_selected_item(position);
                    tabadapter.notifyDataSetChanged();
                    this.tablenumber = position;
                    // The old reply and list are cleared before the request, so the video list
                    // stays empty until the new tab's reply arrives.
                    videoCenterInfo = null;
                    recyclerViewAdapter.setLists(null);
                    recyclerViewAdapter.notifyDataSetChanged();
                    getVideoList();
                }

            }

        }
    }

    /**
     * Called only after exercisesInfo has been set from a reply whose data is not null.
     */
    private void setDataView() {
        itemTitle.setText(exercisesInfo.getData().getTitle());
        itemPlan.setText(exercisesInfo.getData().getAnswerStr());
        // The maximum has to be set first, otherwise the progress is clamped to the old maximum
        exercisesProgress.setMax(500);
        // The answered count is shown against a fixed maximum of 500. For example, 125 answered
        // fills a quarter of the bar, and any count above 500 is clamped to a full bar.
        exercisesProgress.setProgress(exercisesInfo.getData().getAnswerNumber());
        // Concatenating with an empty string makes these setText(CharSequence) calls. Passing the
        // int alone would select setText(int), which treats the number as a string resource id.
        exercisesErrorQuestionTxt.setText("" + exercisesInfo.getData().getErrNumber());
        exercisesCollectQuestionTxt.setText("" + exercisesInfo.getData().getCollNumber());
        exercisesInterestRateTxt.setText("" + exercisesInfo.getData().getAccuracy());

    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Restarts the banner, tabs and videos chain. The refresh is ended through
     * activity.MfinishRefresh in the banner callback, not through the layout passed in.
     */
    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        Log.d("ExercisesFragment", "OnRefresh");
        getBannerData();

    }

    @Override
    public void LoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Loads the practice summary for the certificate id stored in preferences, so doBusiness must
     * have created sharedPreferencesUtils first.
     */
    public void getExercisesData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                // Only a reply with data replaces exercisesInfo, which the shortcuts read.
                ExercisesInfo info = JsonUtils.fromJson(string, ExercisesInfo.class);
                if (info == null) {
                    return;
                }
                // Any parsed reply and any request error end the refresh as successful, whatever
                // the code.
                activity.MfinishRefresh(true);
                if (info.getCode() == 10000) {
                    if (info.getData() == null || getView() == null) {
                        return;
                    }
                    exercisesInfo = info;
                    setDataView();
                } else {
                    ToastUtils.showToast(getActivity(), info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String err) {
                activity.MfinishRefresh(true);
                ToastUtils.showToast(getActivity(), err);
            }
        });
        String CertificateId = (String) sharedPreferencesUtils.getParam("CertificateId", "");
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetExerInfo") + "?CertificateId=" + CertificateId, null, activity.mainSpinKit);
    }
    public void getVideoStatus(int position) {
        // The tapped video is taken now, so a tab switch before the answer changes nothing.
        VideoCenterInfo.DataBean video = videoCenterInfo.getData().get(position);
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String string) {
                UserLogInfo info = JsonUtils.fromJson(string, UserLogInfo.class);
                if (info == null) {
                    return;
                }
                if (info.getCode() == 10000) {

                    // A true data flag opens the player with the video's vid, title and detail
                    // image; false shows the server's message instead.
                    if (info.isData()) {
                        Intent intent=new Intent(getContext(), PolyvDianBoActivity.class);
                        intent.putExtra("vid",video.getVid());
                        intent.putExtra("title",video.getTitle());
                        intent.putExtra("image",video.getDetailImgUrl());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getActivity(), info.getMessage());
                    }

                } else {
                    ToastUtils.showToast(getActivity(), info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String err) {
                ToastUtils.showToast(getActivity(), err);
            }
        });
        // The status is requested for the selected tab's certificate, which is read when the
        // request is built.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/GetVideoStatus")+"?CertificateId="+listtable.get(tablenumber).getValue(), null, null);
    }

    /**
     * Sets a fixed pixel size by device model: the two named models get 740 by 250 and all others
     * get 1110 by 375. Both sizes are 2.96 to 1, so the banner keeps one aspect ratio.
     */
    private void setBannerWH() {
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        if(BaseApplication.phoneModel.equals("Redmi 8A") || BaseApplication.phoneModel.equals("AGS-L09")){
            params.height = 250;
            params.width = 740;
        }else {
            params.height = 375;
            params.width = 1110;
        }
        banner.setLayoutParams(params);
        banner.setBannerRound(BannerUtils.dp2px(5));
    }
    /**
     * Shows a one-page guide with 600 ms fades whose end state is kept. The page can't be
     * dismissed by touching elsewhere. The close image only removes it, while the hint image also
     * stores isShowGuideView as false, which doBusiness reads next time to stop forcing the guide.
     */
    private void setGuideView() {
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);
        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);

        NewbieGuide.with(this)
                .setLabel("more")
                .alwaysShow(isShowGuideView)
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_more, R.id.image_two)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                ImageView tishi = view.findViewById(R.id.image_tishi);
                                ImageView clone = view.findViewById(R.id.image_clone);
                                clone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        controller.remove();
                                    }
                                });
                                tishi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        sharedPreferencesUtils.setParam("isShowGuideView", false);
                                        controller.remove();
                                    }
                                });
                            }
                        }).setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .show();

    }


    /**
     * After unbind the view fields are null, so callbacks that arrive later have to check
     * getView() first. unbind throws if it runs twice for one bind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
