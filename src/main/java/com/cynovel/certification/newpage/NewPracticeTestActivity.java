/*
 * Runs a timed exam screen in two modes picked by the Type extra: 0 gives a mock exam and any
 * other value gives an online exam. getListData fetches the questions. In online mode, getExamLog
 * then restores earlier answers and the remaining time; the mock mode goes straight to a
 * full-length countdown. setExam then fills the answer-card grid and the question ViewPager.
 * Question fragments report answers through modifyQuestion into mapList, keyed by question id; in
 * online mode each answer is also posted as a log and the pager moves on. Submitting, by button
 * once every question has an entry or by the timer running out, hands mapList as JSON to the mock
 * result screen or to the exam submission endpoint.
 */
package com.cynovel.certification.newpage;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.LoginActivity;
import com.cynovel.certification.activity.TestEndActivity;
import com.cynovel.certification.adapter.TopicNewAdapter;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.base.BaseApplication;
import com.cynovel.certification.been.ExamLogInfo;
import com.cynovel.certification.been.UserAnswersBeen;
import com.cynovel.certification.been.UserLogInfo;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.certificateactivity.TestSimulateEndActivity;
import com.cynovel.certification.httpinfo.QuestionNewInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.question.view.QuestionViewPager;
import com.cynovel.certification.utils.AppUtils;
import com.cynovel.certification.utils.DataString;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.LoadingDialogUtil;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.utils.OnDialogClickerListener;
import com.cynovel.certification.utils.PeterTimeCountRefresh;
import com.cynovel.certification.utils.ShowDialog;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 练习题页面
 * 1.模拟试卷
 * 2.在线考试
 */
public class NewPracticeTestActivity extends BaseActivity implements NewPracticeTestFragment.OnModifyQuestionListener, View.OnClickListener {
    /**
     * Sent as the cid query parameter on every GET and as CertificateId in every POST body.
     */
    private String certificateId;
    /**
     * 0 selects the mock exam; any other value selects the online exam. It decides the title, the
     * endpoints, whether answers are logged and whether the pager advances by itself.
     */
    private int type;
    /**
     * This is set to 0 at both submit points and sent as Point or Score, so every submission from
     * this class carries 0.
     */
    private int grade = 0;
    int tickCount = 0;
    /**
     * Filled on each timer tick and sent as TimeCount with every answer log. getExamLog later
     * restarts the countdown from that value with secondsPerUnit 1.
     */
    long currenttime = 0;//剩余秒数
    private boolean isExit = false;
    /**
     * True only when the exam log reports earlier answers. It makes initReadViewPager open the
     * question after the last one restored.
     */
    Boolean isAny = false;
    /**
     * Passed to setCountdown with secondsPerUnit 60, so it counts minutes: 90 gives a 90-minute
     * countdown.
     */
    private int examDuration;
    private int curPosition;
    /**
     * Set together with curPosition whenever a page is selected. nextQuestion compares it with the
     * answered page to decide whether to advance.
     */
    private int prePosition;
    private TopicNewAdapter topicAdapter;
    QuestionViewPager readerViewPager;
    TextView practiceNumberTxt;
    TextView practiceAllNumberTxt;
    AutoLinearLayout practiceHeadLayout;
    TextView practiceCountDownTxt;
    TextView practiceSubmitTxt;
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    AutoLinearLayout cardLayout;
    AutoLinearLayout practiceBottomLayout;
    View cardView;
    RecyclerView recyclerView;
    AutoLinearLayout practiceCardLayout;
    private QuestionNewInfo questionInfo;
    private PeterTimeCountRefresh timer;
    /**
     * Maps question id to the user's answer in insertion order. Answering the same question again
     * overwrites its entry, so the size counts distinct answered questions, which the submit check
     * relies on.
     */
    Map<String, String> mapList = new LinkedHashMap<>();
    /**
     * Holds each answered question's own answer from its data bean, keyed by question id, beside
     * the user's answer in mapList.
     */
    Map<String, String> mapListanswer = new LinkedHashMap<>();
    private int heightPixels;

    @Override
    public void DefaultListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_practice_test;
    }

    @Override
    public void initParameter(Bundle bundle) {
        if (null != bundle) {
            this.certificateId = bundle.getString("CertificateId");
            this.type = bundle.getInt("Type");
            this.examDuration = bundle.getInt("ExamDuration");
        }
    }

    @Override
    public void initView(View mContentView) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        heightPixels = metrics.heightPixels;
        // The views must be bound before anything touches them, including the response handling
        // that getListData starts on the next line.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // The request runs asynchronously. Its success path reaches setExam, which uses
        // topicAdapter, and topicAdapter is created in doBusiness.
        getListData();
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        // Only type 0 gets the mock-exam title; every other type gets the online-exam title.
        if (type == 0) {
            titleBarView.setTitleBarText("模拟考试");
        } else {
            titleBarView.setTitleBarText("在线考试");
        }
        titleBarView.setLeftImageOnClickListerner(this);
        practiceSubmitTxt.setOnClickListener(this);
        practiceCardLayout.setOnClickListener(this);
        cardView.setOnClickListener(this);
        topicAdapter = new TopicNewAdapter(this);
        // The answer card shows six numbers per row. For example, 20 questions fill four rows: 6,
        // 6, 6 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(NewPracticeTestActivity.this, 6));
        // Tapping a number in the card closes the card, brings back the bottom bar and jumps the
        // pager to that question's index.
        topicAdapter.setOnTopicClickListener(new TopicNewAdapter.OnTopicClickListener() {
            @Override
            public void onClick(View v, int position) {
                cardLayout.setVisibility(View.GONE);
                practiceBottomLayout.setVisibility(View.VISIBLE);
                readerViewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // The back arrow is matched by id; the other views are matched by identity against the
        // bound fields.
        if (v.getId() == R.id.left_img_view) {
            finishDialog();
        } else if (v == cardView) {
            cardLayout.setVisibility(View.GONE);
            practiceBottomLayout.setVisibility(View.VISIBLE);
        } else if (v == practiceCardLayout) {
            practiceBottomLayout.setVisibility(View.GONE);
            cardLayout.setVisibility(View.VISIBLE);
            // Opening the card scrolls the grid to the question currently shown, so the current
            // number is visible.
            recyclerView.smoothScrollToPosition(prePosition);
        } else if (v == practiceSubmitTxt) {
            // Only the count is compared. For example, 50 questions with 49 entries shows the
            // toast, and re-answering a question does not raise the count.
            if (mapList.size() == questionInfo.getData().size()) {//如果全部答题，那么提交试卷
                ShowDialog.setDialog(this, NewPracticeTestActivity.this, "", "请您再次确认，是否提交试卷！", "取消", "确认", new OnDialogClickerListener() {
                    @Override
                    public void onRightclerItemClick(View view, AlertDialog dialog) {
                        // fastClick gates the confirm so a double tap does not submit twice.
                        if (BaseApplication.fastClick()) {
                            grade = 0;
                            String answerJson = new Gson().toJson(mapList);
                            if (type == 0) {//模拟考试

                                intentSimulate();
                            } else {//在线考试
                                setTestData(answerJson, grade);
                            }
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else {
                ToastUtils.showToast(this, "题目没有答完，请继续答题");
            }
        }
    }

    /**
     * 设置答题界面数据
     */
    private void initReadViewPager(int position) {
        // The outer position is used only for the resume jump below; getItem receives its own page
        // index. Each page is a new NewPracticeTestFragment for that index, with this activity set
        // as its listener.
        readerViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                NewPracticeTestFragment fragment = NewPracticeTestFragment.newInstance(questionInfo.getData().get(position), position, type);
                fragment.setModifyQuestionListener(NewPracticeTestActivity.this);
                return fragment;
            }

            @Override
            public int getCount() {
                return questionInfo.getData().size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });
        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("页面个数position", "页面个数position:" + position);
                //滑动过程中触发
            }

            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: page index 4 shows "5", next to the "/N" total that
                // setExam sets.
                practiceNumberTxt.setText("" + (position + 1));
                curPosition = position;
                prePosition = curPosition;
                // Tells the card adapter which number to highlight as the current question.
                topicAdapter.notifyCurPosition(curPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (isAny == true) {//有答题记录时跳转到上次答题位置的下一题
            nextLastTimeQuestion(position);
        }
        // This closes the loading dialog that getListData opened. It is the only close on the mock
        // path, which has no exam-log request.
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    @Override
    public void modifyQuestion(QuestionNewInfo.DataBean bean, String questionId, String userAnwser, boolean
            isCorrect, boolean isAllDo, int currentPosition) {
        // Both maps are keyed by question id, so a changed answer replaces the earlier one.
        mapListanswer.put(questionId, bean.getAnswer());
        mapList.put(questionId, userAnwser);
        // In mock mode the answer is only recorded: nothing is logged and the pager does not move
        // on its own.
        if (type != 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 500 ms the answer is logged and marked; nextQuestion advances only if
                    // the user is still on the page that was answered.
                    nextQuestion(questionId, userAnwser, currentPosition);
                }
            }, 500);
        }
    }

    /**
     * 跳转下一页
     *
     * @param questionId
     * @param answer
     */
    private synchronized void nextQuestion(String questionId, String answer, int currentPosition) {
        if (type != 0) {
            String currentDataTime = DataString.getCurrentDataTime();
            // The remaining time in whole seconds is sent with the answer. For example, 1 h 15 min
            // left sends 4500.
            getPostUserLog(certificateId, questionId, answer, currentDataTime, (int) currenttime);//保存做过的题日志
        }
        // The answered flag on the question bean is what the answer card shows. notifyCurPosition
        // then refreshes the card at the selected position.
        questionInfo.getData().get(currentPosition).setIsUserAnswer(true);//标记这道题已回答
        topicAdapter.notifyCurPosition(prePosition);
        // ViewPager clamps an index past the last page, so answering the final question leaves the
        // pager on that page.
        int next = readerViewPager.getCurrentItem() + 1;
        if (next < 0) {
            next = 0;
        }
        if (currentPosition == prePosition) {//如果当前定位等于点击的定位，那么跳转下一题
            readerViewPager.setCurrentItem(next);
        }
    }

    /**
     * 跳转下一页
     */
    private synchronized void nextLastTimeQuestion(int position) {
        // Opens the question after the restored one: if the last restored answer was at index 7,
        // the pager opens index 8.
        int next = position + 1;
        if (next < 0) {
            next = 0;
        }
        readerViewPager.setCurrentItem(next);
    }

    /**
     * 获取列表数据
     */
    public void getListData() {
        // The dialog stays open until one of the branches below closes it, or until
        // initReadViewPager or getExamLog closes it on the success paths.
        LoadingDialogUtil.getInstance().showLoadingDialog(this, "Loading...");
        OkHttpUtils mOkHttpUtils = OkHttpUtils.getInstance();
        // The callback is registered on the shared instance before the request is sent, and it
        // handles only this question-list response.
        mOkHttpUtils.setOnCallBack(new OnCallBack() {
            public void callSuccessBack(String data) {
                questionInfo = JsonUtils.fromJson(data, QuestionNewInfo.class);
                if (null == questionInfo) {
                    LoadingDialogUtil.getInstance().closeLoadingDialog();
                    ToastUtils.showToast(NewPracticeTestActivity.this, "数据异常");
                } else {
                    // Code 10000 means success. 401 sends the user to login and logs out. Any
                    // other code only shows the server's message.
                    if (questionInfo.getCode() == 10000) {
                        if (null == questionInfo.getData()) {
                            LoadingDialogUtil.getInstance().closeLoadingDialog();
                            return;
                        }
                        // Online mode loads the answer log before building the screen. Mock mode
                        // builds at index 0 and counts down the full duration.
                        if (type != 0) {
                            getExamLog();//获取答题日志详情
                        } else {
                            setExam(0);
                            setCountdown(examDuration, 60);
                        }
                    } else if (questionInfo.getCode() == 401) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.showToast(NewPracticeTestActivity.this, questionInfo.getMessage());
                        startActivity(LoginActivity.class, true);
                        logOutApp();
                    } else {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.showToast(NewPracticeTestActivity.this, questionInfo.getMessage());
                    }
                }
            }

            public void callErrorBack(String error) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(NewPracticeTestActivity.this, error);
            }
        });
        // The endpoint depends on type; both append the certificate id as cid.
        if (type == 0) {//模拟考试
            mOkHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/NewCert/GetMocksV2") + "?cid=" + certificateId, null, null);
        } else {//在线考试
            mOkHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetMocks") + "?cid=" + certificateId, null, null);
        }
    }

    /**
     * 考试结果提交
     *
     * @param answerJson
     */
    private void setTestData(String answerJson, int score) {
        Log.d("答案个数", "``````````" + mapList.size());
        // The success callback closes this dialog before parsing, so it closes on a null response
        // too.
        LoadingDialogUtil.getInstance().showLoadingDialog(this, "Loading...");
        OkHttpUtils mOkHttpUtils = OkHttpUtils.getInstance();
        mOkHttpUtils.setOnCallBack(new OnCallBack() {
            public void callSuccessBack(String data) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                UserLogInfo info = JsonUtils.fromJson(data, UserLogInfo.class);
                if (null == info) {
                    ToastUtils.showToast(NewPracticeTestActivity.this, "数据异常");
                } else {
                    // Only code 10000 leaves the screen: the result activity gets type, grade,
                    // certificate id and duration, and this activity is finished.
                    if (info.getCode() == 10000) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Type", type);
                        bundle.putInt("Score", grade);
                        bundle.putString("CertificateId", certificateId);
                        bundle.putInt("ExamDuration", examDuration);
                        startActivity(TestEndActivity.class, bundle, true);
                        activityFinish(true);
                    } else {
                        ToastUtils.showToast(NewPracticeTestActivity.this, info.getMessage());
                    }
                }
            }

            public void callErrorBack(String error) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(NewPracticeTestActivity.this, error);
            }
        });
        // The body carries the whole answer map as one JSON string under AnswerJson, with the
        // score under Point.
        HashMap<String, Object> mHashMap = new HashMap();
        mHashMap.put("CertificateId", certificateId);
        mHashMap.put("Type", type);
        mHashMap.put("Point", score);
        mHashMap.put("AnswerJson", answerJson);//得到提交给服务器的答案
        mOkHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Ques/PostExamRec"), mHashMap, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            // The timer exists only after setCountdown has run, hence the null check.
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through the confirm
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //处理物理按键中的back键
            finishDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //弹出提示信息
    public void finishDialog() {
        ShowDialog.setDialog(this, NewPracticeTestActivity.this, "", "请您再次确认，是否退出当前考试！", "取消", "确认", new OnDialogClickerListener() {
            @Override
            public void onRightclerItemClick(View view, AlertDialog dialog) {
                // fastClick gates the confirm, so a double tap does not finish the activity twice.
                if (BaseApplication.fastClick()) {
                    activityFinish(false);
                    dialog.dismiss();
                }
            }

            @Override
            public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 跳转到提交页面
     */
    public void intentSimulate() {
        // Mock answers are not posted from here. They travel to TestSimulateEndActivity as JSON
        // together with the question count and duration, and this screen finishes.
        String answer = new Gson().toJson(mapList);
        Bundle bundle = new Bundle();
        bundle.putString("AnswerJson", answer);//得到提交给服务器的答案
        bundle.putString("CertificateId", certificateId);
        bundle.putInt("QuesCount", questionInfo.getData().size());
        bundle.putInt("ExamDuration", examDuration);
        startActivity(TestSimulateEndActivity.class, bundle, true);
        activityFinish(true);
    }

    /**
     * 做题保存到服务器上
     *
     * @param certificateId
     * @param questionId
     * @param userAnswer
     * @param createTime
     * @param timeCount     剩余时间（秒）
     */
    private void getPostUserLog(String certificateId, String questionId, String userAnswer, String
            createTime, int timeCount) {
        OkHttpUtils mOkHttpUtils = OkHttpUtils.getInstance();
        mOkHttpUtils.setOnCallBack(new OnCallBack() {
            public void callSuccessBack(String data) {
                // Logging is fire-and-forget: only a non-10000 code or a transport error shows a
                // toast, and a null parse is ignored.
                UserLogInfo info = JsonUtils.fromJson(data, UserLogInfo.class);
                if (info != null && info.getCode() != 10000) {
                    ToastUtils.showToast(NewPracticeTestActivity.this, info.getMessage());
                }
            }

            public void callErrorBack(String error) {
                ToastUtils.showToast(NewPracticeTestActivity.this, error);
            }
        });
        HashMap<String, Object> mHashMap = new HashMap();
        mHashMap.put("CertificateId", certificateId);
        mHashMap.put("QuestionId", questionId);
        mHashMap.put("UserAnswer", userAnswer);
        mHashMap.put("CreateTime", createTime);
        mHashMap.put("TimeCount", timeCount);//时间设置成秒

        mOkHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Ques/PostUserExamLog"), mHashMap, null);
    }

    /**
     * 获取答题日志，恢复上次的答题状态
     */
    public void getExamLog() {
        // This request uses its own OkHttpUtils instance rather than the shared one, so it gets a
        // callback of its own.
        OkHttpUtils mOkHttpUtils = new OkHttpUtils();
        mOkHttpUtils.setOnCallBack(new OnCallBack() {
            public void callSuccessBack(String data) {
                // Every path that goes on ends in setExam, so the loading dialog can close here.
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ExamLogInfo info = JsonUtils.fromJson(data, ExamLogInfo.class);
                if (null == info) {
                    ToastUtils.showToast(NewPracticeTestActivity.this, "数据异常");
                } else {
                    if (info.getCode() == 10000) {
                        if (null == info.getData()) {
                            return;
                        }
                        // Stored for initReadViewPager, which then opens the question after
                        // lastPosition.
                        isAny = info.getData().isAny();//只有为true的时候才回答,才获取判断有几个回答
                        if (info.getData().isAny() == true) {//回答
                            List<UserAnswersBeen> user_answers;
                            user_answers = info.getData().getUserAnswers();
                            if (null != user_answers) {//如果不为空
                                // Restored answers go into mapList, so they count toward the
                                // all-answered check and are part of the submitted JSON.
                                for (int i = 0; i < user_answers.size(); i++) {//获取用户回答的信息
                                    String questionId = user_answers.get(i).getQuestionId();
                                    String userAnswer = user_answers.get(i).getUserAnswer();
                                    mapList.put(questionId, userAnswer);
                                }

                                // lastPosition is the index of the question matching the first log
                                // entry. For example, if entry 0 matches question index 12, the
                                // pager later opens index 13.
                                int lastPosition = 0;
                                // Every question is checked against every log entry. A question
                                // with no matching entry stays unmarked.
                                for (int j = 0; j < questionInfo.getData().size(); j++) {//遍历题目，将回答的选项进行设置
                                    for (int i = 0; i < user_answers.size(); i++) {
                                        if (questionInfo.getData().get(j).getId().equals(user_answers.get(i).getQuestionId())) {
                                            if (questionInfo.getData().get(j).getId().equals(user_answers.get(0).getQuestionId())) {
                                                lastPosition = j;
                                            }
                                            questionInfo.getData().get(j).setIsUserAnswer(true);
                                            // A one-character answer is matched whole. Two to four
                                            // characters are split into single letters, and each
                                            // letter is marked, so "AC" marks the choices labelled
                                            // A and C. Any other length flags the question as
                                            // answered but marks no choice.
                                            int length = user_answers.get(i).getUserAnswer().length();
                                            String userAnswer = user_answers.get(i).getUserAnswer();
                                            if (length == 1) {
                                                setUserAnswers(i, j, user_answers);
                                            } else if (length == 2) {
                                                String a = userAnswer.substring(0, 1);
                                                String b = userAnswer.substring(1, 2);

                                                String[] split = new String[]{a, b};
                                                for (int j1 = 0; j1 < 2; j1++) {
                                                    setUserChoiceAnswer(split[j1], j, user_answers, j1);
                                                }
                                            } else if (length == 3) {
                                                String a = userAnswer.substring(0, 1);
                                                String b = userAnswer.substring(1, 2);
                                                String c = userAnswer.substring(2, 3);

                                                String[] split = new String[]{a, b, c};
                                                for (int j1 = 0; j1 < 3; j1++) {
                                                    setUserChoiceAnswer(split[j1], j, user_answers, j1);
                                                }
                                            } else if (length == 4) {
                                                String a = userAnswer.substring(0, 1);
                                                String b = userAnswer.substring(1, 2);
                                                String c = userAnswer.substring(2, 3);
                                                String d = userAnswer.substring(3, 4);

                                                String[] split = new String[]{a, b, c, d};
                                                for (int j1 = 0; j1 < 4; j1++) {
                                                    setUserChoiceAnswer(split[j1], j, user_answers, j1);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Refreshes the card so restored questions show as answered.
                                topicAdapter.notifyDataSetChanged();
                                //剩余时间（秒）

                                int timeCount = user_answers.get(0).getTimeCount();
                                setCountdown(timeCount, 1);
                                setExam(lastPosition);
                            } else {
                                // An answered flag with no answer list falls back to a fresh
                                // start: full duration and the first question.
                                setCountdown(examDuration, 60);
                                setExam(0);
                            }
                        } else {//没有答题记录
                            setCountdown(examDuration, 60);
                            setExam(0);
                        }
                    } else {
                        // On a non-10000 code the screen is never built; only the message is
                        // shown, and the dialog is already closed above.
                        ToastUtils.showToast(NewPracticeTestActivity.this, info.getMessage());
                    }
                }
            }

            public void callErrorBack(String error) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.showToast(NewPracticeTestActivity.this, error);
            }
        });

        mOkHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetExamLogResponse") + "?cid=" + certificateId, null, null);
    }

    /**
     * 设置考试界面
     */
    public void setExam(int position) {
        // Shown after the current number as the total, for example "/50".
        practiceAllNumberTxt.setText("/" + questionInfo.getData().size());
        Log.d("请求题库", new Gson().toJson(questionInfo.getData()));
        topicAdapter.setDatas(questionInfo.getData());
        // The card adapter gets its data before it is attached, so the grid draws with the
        // restored answered flags.
        recyclerView.setAdapter(topicAdapter);
        initReadViewPager(position);
    }

    /**
     * 设置答案呈现状态
     */
    public void setUserAnswers(int position, int questionIndex, List<UserAnswersBeen> user_answers) {
        // Marks the choice whose label equals the whole stored answer of entry position for
        // the question at questionIndex.
        int choiceCount = questionInfo.getData().get(questionIndex).getChoiceList().size();
        // Every choice whose label equals the stored answer is marked; if none matches, nothing is
        // marked.
        for (int p = 0; p < choiceCount; p++) {
            String chopLabel = questionInfo.getData().get(questionIndex).getChoiceList().get(p).getChopLabel();
            if (user_answers.get(position).getUserAnswer().equals(chopLabel)) {
                //修改标记
                questionInfo.getData().get(questionIndex).getChoiceList().get(p).setIschooseanwser(true);
            }
        }
    }

    /**
     * 设置考试时间
     *
     * @param remaining      剩余时间
     * @param secondsPerUnit 时间单位换算成秒的倍数
     */
    public void setCountdown(int remaining, int secondsPerUnit) {
        // Total milliseconds = remaining * secondsPerUnit * 1000, computed in int. For example, 90
        // minutes with secondsPerUnit 60 give 5,400,000, and 300 seconds with secondsPerUnit 1 give
        // 300,000. The tick interval is 1000 ms.
        timer = new PeterTimeCountRefresh(remaining * 1000 * secondsPerUnit, 1000);
        // Each tick turns the remaining milliseconds into whole seconds for the logs: 125000
        // becomes 125.
        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long time) {
                tickCount++;
                currenttime = time / 1000;
                practiceCountDownTxt.setText(AppUtils.timeConversion(time));
            }
        });
        // When time runs out the exam is submitted without the all-answered check, in the same way
        // as the submit button, with grade 0.
        timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                ToastUtils.showToast(NewPracticeTestActivity.this, "考试时间结束");
                practiceCountDownTxt.setText("00:00:00");
                grade = 0;//设置考试成绩为0
                String answerJson = new Gson().toJson(mapList);
                if (type == 0) {//模拟考试
                    intentSimulate();
                } else {//在线考试
                    setTestData(answerJson, grade);
                }
            }
        });
        // Nothing counts down until start runs. Each call to setCountdown replaces the timer field
        // with a new timer.
        timer.start();
    }

    /**
     * Marks every choice of the question at questionIndex whose label equals the single character
     * letter.
     */
    public void setUserChoiceAnswer(String letter, int questionIndex, List<UserAnswersBeen> user_answers, int position) {
        // Matching uses String.equals and is case-sensitive, so a stored "a" does not match a
        // choice labelled "A".
        int choiceCount = questionInfo.getData().get(questionIndex).getChoiceList().size();
        for (int p = 0; p < choiceCount; p++) {
            String chopLabel = questionInfo.getData().get(questionIndex).getChoiceList().get(p).getChopLabel();
            if (letter.equals(chopLabel)) {
                //修改标记
                questionInfo.getData().get(questionIndex).getChoiceList().get(p).setIschooseanwser(true);
            }
        }
    }
}
