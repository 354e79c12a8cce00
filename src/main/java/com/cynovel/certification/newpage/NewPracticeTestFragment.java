/*
 * Shows one question from a QuestionNewInfo.DataBean and reports the user's answer to a listener.
 * The fragment is created through newInstance, which packs the bean, a position and a flag into
 * arguments. onCreate unpacks them, and onCreateView inflates the layout and has initView build
 * the options from the bean's choice list. Type 1 questions get check boxes and a confirm button,
 * and every other type gets radio buttons. Choosing a radio button or tapping confirm marks the
 * bean answered, compares the chosen label or labels with the bean's answer, calls showAnswer, and
 * passes the result to the OnModifyQuestionListener.
 */
package com.cynovel.certification.newpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cynovel.certification.R;
import com.cynovel.certification.httpinfo.QuestionNewInfo;
import com.cynovel.certification.question.utils.QuestionAnswerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Use the {@link NewPracticeTestFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewPracticeTestFragment extends Fragment {

    /**
     * Bundle keys for the bean, the position and the flag written by newInstance.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private CheckBox checkboxView;
    /**
     * Stays -1 without arguments; otherwise it holds the flag, and showAnswer only writes the
     * prompt when it is 0.
     */
    int type = -1;
    /**
     * Both answer handlers call this without a null check, so setModifyQuestionListener has to run
     * before the user can answer.
     */
    private OnModifyQuestionListener modifyQuestionListener;

    private QuestionNewInfo.DataBean subDataBean;
    private int position;
    /**
     * Result of the latest check, written by whichever handler ran last.
     */
    private boolean isCorrect;
    /**
     * Filled only by the check box confirm button; the radio handler uses its own local variable
     * of the same name.
     */
    String userAnswer = "";
    /**
     * Labels of the ticked boxes, seeded from choices already marked chosen and kept in step by
     * each box's listener.
     */
    private List<String> checkList=new ArrayList<>();
    private View view;
    TextView tv_prompt;

    public void setModifyQuestionListener(OnModifyQuestionListener modifyQuestionListener) {
        this.modifyQuestionListener = modifyQuestionListener;
    }


    public NewPracticeTestFragment() {
        // Required empty public constructor
    }

    /**
     * position and flag are autoboxed to Integer for putSerializable, and onCreate reads them back
     * with getInt.
     */
    public static NewPracticeTestFragment newInstance(QuestionNewInfo.DataBean subdbean ,int position,int flag) {
        NewPracticeTestFragment fragment = new NewPracticeTestFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, subdbean);
        args.putSerializable(ARG_PARAM2, position);
        args.putSerializable(ARG_PARAM3, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments subDataBean stays null, and initView dereferences it, so the fragment
        // has to come from newInstance.
        if (getArguments() != null) {
            subDataBean = (QuestionNewInfo.DataBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
            type = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in a field because initView and both update methods look up their
        // children from it.
        view = inflater.inflate(R.layout.practice_test_fragment, container, false);
        initView();
        return view;
    }

    private void initView(){
        TextView tvTitleTxt = view.findViewById(R.id.tv_title_txt);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tv_prompt= view.findViewById(R.id.tv_prompt);
        // Type 0 and any type other than 1 share the radio layout and differ only in the title
        // label and background.
        if (subDataBean.getQuesType() == 0) {
            tvTitleTxt.setText("单选");
            tvTitleTxt.setBackgroundResource(R.drawable.question_text_background);
            updateRadioView();
        } else if (subDataBean.getQuesType() == 1) {
            tvTitleTxt.setBackgroundResource(R.drawable.question_check_background);
            tvTitleTxt.setText("多选");
            updateCheckBoxView();
        } else {
            tvTitleTxt.setText("判断");
            tvTitleTxt.setBackgroundResource(R.drawable.question_judge_background);
            updateRadioView();
        }

        if (TextUtils.isEmpty(subDataBean.getQuestion()))
            tvTitle.setText("");
        else
            tvTitle.setText(subDataBean.getQuestion());
    }

    /**
     * Clears checkList first so that only the boxes built here seed it.
     */
    private void updateCheckBoxView() {

        checkList.clear();
        LinearLayout mLinearLayout = view.findViewById(R.id.check_options);
        TextView confirmButton = view.findViewById(R.id.question_checkbox_bun);
        confirmButton.setVisibility(View.VISIBLE);
        for (int i=0;i<subDataBean.getChoiceList().size();i++){
            QuestionNewInfo.DataBean.ChoiceListBean answerBean = subDataBean.getChoiceList().get(i);
            checkboxView = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.question_item_checkbox, null);
            // Each option's text is the prefix from getAnswerStr for index i plus the choice text,
            // and the tag i lets the listener find the choice again.
            checkboxView.setText(QuestionAnswerUtils.getAnswerStr(i)+answerBean.getChopText());
            checkboxView.setTag(i);
            // Choices already chosen on the bean start ticked and add their labels, so a restored
            // selection counts on confirm.
            if (answerBean.isIschooseanwser()){
                checkboxView.setChecked(answerBean.isIschooseanwser());
                checkList.add(answerBean.getChopLabel());
            }else{
                checkboxView.setChecked(answerBean.isIschooseanwser());
            }
            // The listener is attached after setChecked, so the initial state does not fire it and
            // add a label a second time.
            checkboxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int index = (int) buttonView.getTag();
                    if (isChecked){
                        checkList.add(subDataBean.getChoiceList().get(index).getChopLabel());
                    }else{

                        // remove(Object) drops the first equal label string.
                        checkList.remove(subDataBean.getChoiceList().get(index).getChopLabel());
                    }
                }
            });

            mLinearLayout.addView(checkboxView);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subDataBean.setIsUserAnswer(true);
                //升序
                Collections.sort(checkList);
                StringBuffer sb = new StringBuffer();
                for (int i=0;i<checkList.size();i++){
                    sb.append(checkList.get(i).toString().trim());
                }
                userAnswer = sb.toString();

                // Matches only an answer of the same labels joined in ascending order with no
                // separators; with nothing ticked userAnswer is "" and matches only an empty
                // answer.
                if (userAnswer.equals(subDataBean.getAnswer())){
                    isCorrect = true;
                }else{
                    isCorrect = false;
                }

                showAnswer(isCorrect,subDataBean.getAnswer());
                modifyQuestionListener.modifyQuestion(subDataBean,subDataBean.getId(),userAnswer,isCorrect, true,position);

            }
        });
    }

    /**
     * flag picks only the ARGB colour, since the text is the same either way, and nothing happens
     * unless type is 0.
     */
    public void showAnswer(boolean flag,String answer){

        if(type == 0){
                if (flag) {
                    tv_prompt.setText("正确答案为:" + answer);
                    tv_prompt.setTextColor(0xCC1779FF);
                } else {
                    tv_prompt.setText("正确答案为:" + answer);
                    tv_prompt.setTextColor(0xCCFF3300);
                }
        }
    }


    private void updateRadioView() {
        RadioGroup radioGroup = view.findViewById(R.id.rg_options);
        // Clearing the group first keeps repeated builds from stacking duplicate buttons.
        radioGroup.removeAllViews();
        for (int i=0;i<subDataBean.getChoiceList().size();i++){
            QuestionNewInfo.DataBean.ChoiceListBean answerBean = subDataBean.getChoiceList().get(i);
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.practice_question_item_radio,null,true);
            RadioGroup.LayoutParams rl= new RadioGroup
            .LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            radioButton.setLayoutParams(rl);
            radioButton.setText(QuestionAnswerUtils.getAnswerStr(i)+answerBean.getChopText());
            radioButton.setTag(i);
            // Each button's id equals its index, giving RadioGroup distinct ids to keep one button
            // checked.
            radioButton.setId(i);
            // The stored choice is checked before the listener is attached, so restoring it does
            // not report an answer.
            if (answerBean.isIschooseanwser()){
                radioButton.setChecked(answerBean.isIschooseanwser());
            }else{
                radioButton.setChecked(answerBean.isIschooseanwser());
            }
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When the selection moves, the button being unchecked also fires with false
                    // and is ignored, so each selection reports once.
                    if (isChecked){
                        int index = (int) buttonView.getTag();

                        String qid = subDataBean.getId();
                        String userAnswer = subDataBean.getChoiceList().get(index).getChopLabel();
                        subDataBean.setIsUserAnswer(true);

                        // A single label is compared directly with the bean's answer: label "B"
                        // against answer "B" counts as correct.
                        if(subDataBean.getChoiceList().get(index).getChopLabel().equals(subDataBean.getAnswer())){
                            isCorrect = true;
                        }else {
                            isCorrect = false;
                        }
                        showAnswer(isCorrect,subDataBean.getAnswer());
                        modifyQuestionListener.modifyQuestion(subDataBean,qid,userAnswer,isCorrect, true,position);
                    }
                }
            });
            radioGroup.addView(radioButton);
        }
    }

    public interface OnModifyQuestionListener{
        /**
         * The answer is the chosen label or the sorted labels joined together, and isflag is
         * always true in this fragment.
         */
        void modifyQuestion(QuestionNewInfo.DataBean data, String id, String answer, boolean flag, boolean isflag, int position);
        void DefaultListener();
    }


}
