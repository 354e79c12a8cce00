/*
 * Shows the user's exercise progress for the certificate whose id is stored in preferences under
 * CertificateId, and opens the related practice screens. After initView binds the views,
 * doBusiness wires up the chapter list and the click listeners. getExercisesData then runs on
 * every onResume, every pull-to-refresh and every time the fragment becomes visible after setup,
 * and fetches the summary and chapters over HTTP. A response with code 10000 and data is kept in
 * exercisesInfo, written to the header views and handed to the adapter. Both click handlers first
 * require activity.checkLogin(), then read the certificate id, title and chapters from that stored
 * response.
 */
package com.cynovel.certification.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cynovel.certification.MainActivity;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.MyErrorsActivity;
import com.cynovel.certification.newpage.NewPracticeTestActivity;
import com.cynovel.certification.activity.QuestionActivity;
import com.cynovel.certification.activity.SwitchOverActivity;
import com.cynovel.certification.activity.VideoCenterActivity;
import com.cynovel.certification.adapter.ExercisesFragmentAdapter;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseApplication;
import com.cynovel.certification.base.BaseFragment;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.ExercisesInfo;
import com.cynovel.certification.httpinfo.KctxInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRecyclerItemClickerListener;
import com.cynovel.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ExercisesFragment extends BaseFragment implements OnRecyclerItemClickerListener, OnRefreshAndLoadMoreListener {

    /**
     * Host activity, set in doBusiness. It is null before then, and setUserVisibleHint tests for
     * that.
     */
    private MainActivity activity;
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
    NestedScrollView nestedScrollView;
    TextView exercisesVideoCenterLayout;
    TextView exercisesPracticeTestLayout;
    AutoLinearLayout exercisesCollectQuestionLayout;
    AutoLinearLayout exercisesErrorQuestionLayout;
    private Unbinder unbinder;
    private List<KctxInfo.DataBean> dataBeans = new ArrayList<>();
    ExercisesFragmentAdapter recyclerViewAdapter;
    private StyleSpan styleSpan_b;
    /**
     * Last successful response. It is null until the first one arrives, and while it is null
     * widgetClick does nothing after the login check.
     */
    private ExercisesInfo exercisesInfo;
    /**
     * getExercisesData needs this and activity to be set, so doBusiness must run before the first
     * load.
     */
    private SharedPreferencesUtils sharedPreferencesUtils;

    @Override
    public int bindLayout() {
        return R.layout.fragment_exercises;
    }

    @Override
    public void initView(View view) {
        // Keeps the unbinder so onDestroyView can null the bound fields. doBusiness relies on
        // these fields already being set here.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void doBusiness(Context context) {
        sharedPreferencesUtils = new SharedPreferencesUtils(getActivity());
        activity = (MainActivity) getActivity();
        styleSpan_b = new StyleSpan(Typeface.BOLD); //字体：加粗

        // Nested scrolling and focus are turned off on the list, so it does not scroll on its own
        // or take focus. The layout also binds a NestedScrollView.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter starts empty, and getExercisesData fills it with chapters later. Row clicks
        // come back to onRecyclerItemClick.
        recyclerViewAdapter = new ExercisesFragmentAdapter(getActivity());
        recyclerViewAdapter.setOnItemClick(this);
        recyclerView.setAdapter(recyclerViewAdapter);

        // This fragment is the listener for five views, and widgetClick tells them apart by
        // reference.
        exercisesSwitch.setOnClickListener(this);
        exercisesPracticeTestLayout.setOnClickListener(this);
        exercisesVideoCenterLayout.setOnClickListener(this);
        exercisesCollectQuestionLayout.setOnClickListener(this);
        exercisesErrorQuestionLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        // Nothing opens unless the host reports a login, and nothing opens before the first
        // successful response, since every bundle is built from exercisesInfo.
        if (!activity.checkLogin()) return;
        if (null != exercisesInfo) {
            if (view == exercisesSwitch) {
                //切换证书
                Bundle bundle = new Bundle();
                bundle.putString("name", exercisesInfo.getData().getTitle());
                bundle.putString("icon", exercisesInfo.getData().getIconUrl());
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                // Each screen is opened with its own request code (274 to 278, and 288 for
                // chapters). onActivityResult does not branch on them.
                startActivityForResult(SwitchOverActivity.class, bundle, 274, true);
            } else if (view == exercisesVideoCenterLayout) {
                //视频中心
                Bundle bundle = new Bundle();
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                bundle.putString("CertName",exercisesInfo.getData().getTitle());
                startActivityForResult(VideoCenterActivity.class, bundle, 275, true);
            } else if (view == exercisesPracticeTestLayout) {
                //模拟考试
                Bundle bundle = new Bundle();
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                bundle.putInt("Type", 0);
                bundle.putInt("ExamDuration", exercisesInfo.getData().getExamDuration());
                startActivityForResult(NewPracticeTestActivity.class, bundle, 276, true);
            } else if (view == exercisesCollectQuestionLayout) {
                //收藏试题
                Bundle bundle = new Bundle();
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                // The collect branch sends Type 0 and the error branch sends Type 1. The same
                // MyErrorsActivity serves both lists, told apart by Type and by request code.
                bundle.putInt("Type", 0);
                startActivityForResult(MyErrorsActivity.class, bundle, 278, true);

            } else if (view == exercisesErrorQuestionLayout) {
                //错误试题
                Bundle bundle = new Bundle();
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                bundle.putInt("Type", 1);
                startActivityForResult(MyErrorsActivity.class, bundle, 277, true);
            }
        }
    }

    /**
     * Builds an explicit Intent for cls, adding the bundle only when it is non-null, and starts it
     * from the fragment with the given request code. WithAnim only adds the slide transition; both
     * paths start the screen the same way.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode, boolean WithAnim) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (WithAnim) {
            startActivityForResult(intent, requestCode);
            // Called after the start, because the transition applies to the activity switch that
            // was just begun.
            getActivity().overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_left_out);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the fields are cleared once the view is gone. The unbinder may be
        // used only once per binding.
        unbinder.unbind();
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (!activity.checkLogin()) return;
        // The network check comes before the chapter check, so when offline any row shows the
        // network toast.
        if (BaseApplication.isNetworkAvailable(getActivity())) {
            // position indexes getChapters() of the stored response, the same list the adapter
            // shows. Only a chapter with AnswerStatus 1 opens QuestionActivity; any other status
            // shows a toast instead.
            if (1 == exercisesInfo.getData().getChapters().get(position).getAnswerStatus()) {
                Bundle bundle = new Bundle();
                bundle.putString("ChapTitle", exercisesInfo.getData().getChapters().get(position).getTitle());
                bundle.putInt("ChapType", exercisesInfo.getData().getChapters().get(position).getPageIndex());
                bundle.putString("CertificateId", exercisesInfo.getData().getCertId());
                startActivityForResult(QuestionActivity.class, bundle, 288, true);
            } else {
                ToastUtils.showToast(getActivity(), "请按章节答题");
            }
        } else {
            ToastUtils.showToast(getActivity(), "请检查网络连接");
        }

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onResume() {
        // Reloads on every resume, including a return from any screen opened here, so counts and
        // chapter status are refreshed. The request is issued before super.onResume().
        getExercisesData();
        super.onResume();
    }

    /**
     * Copies the stored response into the header views. Numbers become text by appending an empty
     * string, so a count of 3 shows as "3".
     */
    private void setDataView() {
        itemTitle.setText(exercisesInfo.getData().getTitle());
        itemPlan.setText(exercisesInfo.getData().getAnswerStr());
        exercisesProgress.setProgress(exercisesInfo.getData().getAnswerNumber());
        exercisesProgress.setMax(500);
        exercisesErrorQuestionTxt.setText(exercisesInfo.getData().getErrNumber() + "");
        exercisesCollectQuestionTxt.setText(exercisesInfo.getData().getCollNumber() + "");
        exercisesInterestRateTxt.setText(exercisesInfo.getData().getAccuracy() + "");
    }

    @Override
    public void OnRefresh(RefreshLayout refreshLayout) {
        Log.d("ExercisesFragment", "OnRefresh");
        getExercisesData();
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
        // activity is null until doBusiness runs, so a visibility change before then skips the
        // load.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && null != activity) {
            getExercisesData();
        }
    }

    // 获取练习信息
    public void getExercisesData() {
        // The callback is registered on the instance before the request is sent, and is set anew
        // on every call.
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // Only a response with data replaces exercisesInfo, which the click handlers and the
                // shown chapter list read.
                ExercisesInfo info = JsonUtils.fromJson(result, ExercisesInfo.class);
                if (null == info) {
                    return;
                }
                // The refresh is ended for any reply that parses, whether it succeeded or not,
                // before the code is checked.
                activity.MfinishRefresh(true);

                // Code 10000 is the success case; any other code shows the server's message.
                if (info.getCode() == 10000) {
                    // Views unbound in onDestroyView are not written to.
                    if (null == info.getData() || null == getView()) {
                        return;
                    }
                    exercisesInfo = info;
                    setDataView();
                    // Adapter rows come from the same chapters list that onRecyclerItemClick
                    // indexes, which keeps positions aligned.
                    recyclerViewAdapter.setLists(exercisesInfo.getData().getChapters());
                    recyclerViewAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(getActivity(), info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String result) {
                // On failure exercisesInfo keeps its previous value, so the screen still shows the
                // last data.
                activity.MfinishRefresh(true);
                ToastUtils.showToast(getActivity(), result);
            }
        });
        // If CertificateId is unset, the empty default is used and sent as an empty query value.
        String CertificateId = (String) sharedPreferencesUtils.getParam("CertificateId", "");
        // A GET with the id appended directly as the CertificateId query parameter;
        // activity.mainSpinKit is passed along with the request.
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetExerInfo")+"?CertificateId="+CertificateId, null, activity.mainSpinKit);
    }
}
