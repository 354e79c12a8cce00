/*
 * Loads one chapter's questions with a GET, then shows them one at a time and checks each answer
 * against the question's stored answer. getListData fills questions and calls showQuestion(0).
 * showQuestion draws the question through QuestionListAdapter's static helpers and then either
 * shows a stored result or wires the choice rows for answering. Every answer goes through answer,
 * which records it by position in answers and calls showResult. curPosition, checkList and
 * choiceViews describe the question on screen, while answers survives moves with the prev and next
 * buttons, so an answered question comes back already marked.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.QuestionNewInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节练习: the questions of one chapter (ChapType is its page index), one at a time. A single
 * choice or true/false question is answered by tapping a choice, a multiple choice question by
 * tapping its choices and then 确定; the answer is then marked right or wrong with the right answer.
 */
public class QuestionActivity extends BaseActivity {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.question_type_txt)
    TextView questionTypeTxt;
    @BindView(R.id.question_number_txt)
    TextView questionNumberTxt;
    @BindView(R.id.question_title_txt)
    TextView questionTitleTxt;
    @BindView(R.id.question_options_layout)
    LinearLayout questionOptionsLayout;
    @BindView(R.id.question_submit_txt)
    TextView questionSubmitTxt;
    @BindView(R.id.question_result_txt)
    TextView questionResultTxt;
    @BindView(R.id.question_prev_txt)
    TextView questionPrevTxt;
    @BindView(R.id.question_next_txt)
    TextView questionNextTxt;
    /**
     * These three values are read from the extras. chapTitle becomes the title bar text, and
     * certificateId and chapType are sent as the request's CertificateId and PageIndex.
     */
    private String chapTitle;
    private int chapType;
    private String certificateId;
    /**
     * This list is empty until a load succeeds; while it is empty, widgetClick ignores submit,
     * prev and next.
     */
    private List<QuestionNewInfo.DataBean> questions = new ArrayList<>();
    /**
     * Index into questions of the question on screen; only showQuestion sets it.
     */
    private int curPosition;
    /**
     * Question position to the user's answer (choice labels in ascending order).
     */
    private Map<Integer, String> answers = new HashMap<>();
    /**
     * Labels picked so far on the current multiple choice question.
     */
    private List<String> checkList = new ArrayList<>();
    /**
     * Rows of the current question, where row i shows choice i of its choice list. showQuestion
     * replaces the list each time it runs.
     */
    private List<TextView> choiceViews = new ArrayList<>();

    @Override
    public void initParameter(Bundle parm) {
        // Without extras, all three values stay at their defaults: a null title, a null id and
        // chapType 0.
        if (parm != null) {
            chapTitle = parm.getString("ChapTitle");
            chapType = parm.getInt("ChapType");
            certificateId = parm.getString("CertificateId");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_question;
    }

    @Override
    public void initView(View view) {
        // Fills the @BindView fields from this activity's layout. Every later use of those fields
        // depends on this call having run.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText(chapTitle);
        titleBarView.setLeftImageOnClickListerner(this);
        questionSubmitTxt.setOnClickListener(this);
        questionPrevTxt.setOnClickListener(this);
        questionNextTxt.setOnClickListener(this);
        // Listeners are attached before the request is sent. The response arrives later and calls
        // showQuestion from the callback.
        getListData();
    }

    @Override
    public void widgetClick(View v) {
        // The back image is checked before the empty-list guard, so it still closes the screen
        // before the questions load.
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (questions.size() == 0) {
            return;
        } else if (v == questionSubmitTxt) {
            // Only multiple choice questions show 确定, so checkList holds that question's picks.
            // With nothing picked, only a toast is shown and nothing is recorded.
            if (checkList.size() == 0) {
                ToastUtils.showToast(this, "请选择答案");
                return;
            }
            // For example, picking B then A gives checkList [B, A]; sorting turns it into "AB", so
            // the stored answer does not depend on tap order.
            Collections.sort(checkList);
            StringBuilder sb = new StringBuilder();
            for (String label : checkList) {
                sb.append(label);
            }
            answer(sb.toString());
        } else if (v == questionPrevTxt) {
            if (curPosition == 0) {
                ToastUtils.showToast(this, "已经是第一题");
            } else {
                showQuestion(curPosition - 1);
            }
        } else if (v == questionNextTxt) {
            // With 10 questions, the last index is 9; pressing next there only shows a toast.
            if (curPosition == questions.size() - 1) {
                ToastUtils.showToast(this, "已经是最后一题");
            } else {
                showQuestion(curPosition + 1);
            }
        }
    }

    private void getListData() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is set on the shared OkHttpUtils instance just before the request below is
        // sent.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                QuestionNewInfo info = JsonUtils.fromJson(result, QuestionNewInfo.class);
                if (info == null) {
                    return;
                }
                if (info.getCode() == 10000) {
                    // A missing or empty list keeps questions empty, so submit, prev and next stay
                    // inert.
                    if (info.getData() == null || info.getData().size() == 0) {
                        ToastUtils.showToast(QuestionActivity.this, "本章暂无试题");
                        return;
                    }
                    questions = info.getData();
                    showQuestion(0);
                } else if (info.getCode() == 401) {
                    ToastUtils.showToast(QuestionActivity.this, info.getMessage());
                    startActivity(LoginActivity.class, true);
                    logOutApp();
                } else {
                    ToastUtils.showToast(QuestionActivity.this, info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(QuestionActivity.this, msg);
            }
        });
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Ques/GetChapterQues") + "?CertificateId=" + certificateId + "&&PageIndex=" + chapType, null, null);
    }

    private void showQuestion(int position) {
        curPosition = position;
        // Picks from the previous question are dropped. The rows are rebuilt below, so their
        // colours start fresh as well.
        checkList.clear();
        final QuestionNewInfo.DataBean bean = questions.get(position);
        // For example, position 0 of 20 questions shows "1/20".
        questionNumberTxt.setText((position + 1) + "/" + questions.size());
        questionTypeTxt.setText(QuestionListAdapter.typeName(bean.getQuesType()));
        questionTitleTxt.setText(bean.getQuestion());
        choiceViews = QuestionListAdapter.addChoices(this, questionOptionsLayout, bean);
        // An answered question is shown already marked, and no tap listeners are attached to its
        // rows.
        if (answers.containsKey(position)) {
            showResult();
            return;
        }
        questionResultTxt.setVisibility(View.GONE);
        // 确定 is shown only for QuesType 1. Single choice and true/false questions are answered by
        // the first tap on a row.
        questionSubmitTxt.setVisibility(bean.getQuesType() == 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < choiceViews.size(); i++) {
            // choiceViews was built from this same choice list, so index i names the same choice
            // in both. With a null choice list there are no rows and the loop does not run.
            final String label = bean.getChoiceList().get(i).getChopLabel();
            choiceViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For other question types, the tapped label alone becomes the answer, for
                    // example "B".
                    if (bean.getQuesType() != 1) {
                        answer(label);
                        return;
                    }
                    // Multiple choice: a tap picks or drops the choice until 确定.
                    if (checkList.contains(label)) {
                        checkList.remove(label);
                        ((TextView) v).setTextColor(color(R.color.text_dark));
                    } else {
                        checkList.add(label);
                        ((TextView) v).setTextColor(color(R.color.colorPrimary));
                    }
                }
            });
        }
    }

    private void answer(String userAnswer) {
        // The answer is stored under the current position. showResult then removes the row
        // listeners, and a later visit goes straight to showResult, so each question is answered
        // once.
        answers.put(curPosition, userAnswer);
        showResult();
    }

    /**
     * Right choices turn green and wrongly picked ones red; the result line tells whether the
     * answer was right and gives the right answer.
     */
    private void showResult() {
        QuestionNewInfo.DataBean bean = questions.get(curPosition);
        String userAnswer = answers.get(curPosition);
        // A null stored answer is treated as "". No label is contained in "", so no row turns
        // green, and any non-empty user answer compares as wrong.
        String rightAnswer = bean.getAnswer() == null ? "" : bean.getAnswer();
        for (int i = 0; i < choiceViews.size(); i++) {
            String label = bean.getChoiceList().get(i).getChopLabel();
            choiceViews.get(i).setOnClickListener(null);
            // Matching is by substring. With a right answer of "AC" and a user answer of "AB",
            // rows A and C turn green, row B turns red, and row D keeps its colour.
            if (rightAnswer.contains(label)) {
                choiceViews.get(i).setTextColor(color(R.color.green));
            } else if (userAnswer.contains(label)) {
                choiceViews.get(i).setTextColor(color(R.color.red));
            }
        }
        // The whole strings are compared, so "CA" does not equal "AC"; the sort in widgetClick
        // keeps multiple picks in label order.
        boolean right = rightAnswer.equals(userAnswer);
        questionSubmitTxt.setVisibility(View.GONE);
        questionResultTxt.setVisibility(View.VISIBLE);
        questionResultTxt.setText((right ? "回答正确" : "回答错误") + "，正确答案：" + rightAnswer);
        questionResultTxt.setTextColor(color(right ? R.color.green : R.color.red));
    }

    /**
     * Converts a colour resource id into a colour value through ContextCompat, using this activity
     * as the context.
     */
    private int color(int id) {
        return ContextCompat.getColor(this, id);
    }
}
