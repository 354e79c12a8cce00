/*
 * Robolectric tests that drive MainActivity's exercises tab, and the screens it opens, against the
 * local backend TestSupport starts. Before each test the user is logged in and the tab shows at
 * least two chapter rows. Launches are only recorded, so helpers take the recorded intent, build
 * that activity with Robolectric and poll with await until asynchronous replies have filled its
 * views.
 */
package com.cynovel.certification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynovel.certification.activity.MyErrorsActivity;
import com.cynovel.certification.activity.PolyvDianBoActivity;
import com.cynovel.certification.activity.QuestionActivity;
import com.cynovel.certification.activity.SwitchOverActivity;
import com.cynovel.certification.activity.VideoCenterActivity;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.fragment.ExercisesFragment;
import com.cynovel.certification.fragment.newpage.certificateactivity.TestSimulateEndActivity;
import com.cynovel.certification.newpage.NewPracticeTestActivity;
import com.cynovel.certification.newpage.NewPracticeTestFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exercises tab (ExercisesFragment) and the screens it opens, run against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {
    private ActivityController<MainActivity> main;
    private View tab;

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** Logs in, starts the app, waits for the home tab, switches to tab 3 and waits for its chapters. */
    @Before
    public void openExercisesTab() {
        TestSupport.login();
        // The flag is raised before launch, and the wait below only ends when something clears it,
        // so the tab switch waits for that.
        MainActivity.islodin = true;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !MainActivity.islodin);
        // The third bottom tab is opened by clicking its layout, as a user tap would.
        main.get().findViewById(R.id.up_img_dwtext_layout3).performClick();
        // The fragment, its view and two chapter rows appear asynchronously, so all are checked in
        // one polled condition; exercises() is null until the fragment is added.
        await(() -> exercises() != null && exercises().getView() != null && rows(chapters()).size() >= 2);
        tab = exercises().getView();
    }

    @Test
    public void overviewAndChaptersOfFirstCertificateWhenNoneIsStored() {
        assertEquals("", new SharedPreferencesUtils(main.get()).getParam("CertificateId", ""));
        List<String> texts = TestSupport.texts(tab);
        assertTrue(texts.toString(), texts.contains("安全生产管理人员"));
        // Only the prefix of item_plan is checked, leaving the counts after it free to follow the
        // backend data.
        assertTrue(((TextView) tab.findViewById(R.id.item_plan)).getText().toString().startsWith("已答"));
        assertTrue(texts.contains("第一章 安全生产法律法规"));
        assertTrue(texts.contains("第三章 事故应急管理"));
    }

    @Test
    public void lockedChapterShowsToastAndOpensNothing() {
        // Tapping the third chapter, which is locked, is expected to show the ordering toast and
        // start no activity for result.
        clickRow(chapters(), "第三章 事故应急管理");
        assertEquals("请按章节答题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivityForResult());
    }

    @Test
    public void chapterOpensQuestionsAnsweredOneByOne() {
        clickRow(chapters(), "第一章 安全生产法律法规");
        Intent intent = launched(QuestionActivity.class);
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        // The counter reads position/total, so 1/3 means three questions arrived and the first is
        // shown.
        await(() -> text(q, R.id.question_number_txt).equals("1/3"));
        assertTrue(TestSupport.texts(q.findViewById(android.R.id.content)).contains("第一章 安全生产法律法规"));
        // question 1 (single choice, answer A): a wrong pick is marked with the right answer
        LinearLayout options = q.findViewById(R.id.question_options_layout);
        // Tapping the second option of this single-choice question answers it at once, with no
        // confirm step, and the result names A as right.
        options.getChildAt(1).performClick();
        assertEquals("回答错误，正确答案：A", text(q, R.id.question_result_txt));
        // question 2 (multiple choice, answer ABC): picks, then 确定
        q.findViewById(R.id.question_next_txt).performClick();
        assertEquals("2/3", text(q, R.id.question_number_txt));
        assertEquals(View.GONE, q.findViewById(R.id.question_result_txt).getVisibility());
        // The first three options match the answer ABC; multiple choice is only judged when the
        // submit button is tapped.
        for (int i = 0; i < 3; i++) {
            options.getChildAt(i).performClick();
        }
        q.findViewById(R.id.question_submit_txt).performClick();
        assertEquals("回答正确，正确答案：ABC", text(q, R.id.question_result_txt));
        // back to question 1: its answer is still shown
        q.findViewById(R.id.question_prev_txt).performClick();
        assertEquals("回答错误，正确答案：A", text(q, R.id.question_result_txt));
    }

    @Test
    public void switchSubjectStoresIdAndTabShowsIt() {
        tab.findViewById(R.id.exercises_switch).performClick();
        Intent intent = launched(SwitchOverActivity.class);
        // The switch button passes the certificate the tab shows now, c101.
        assertEquals("c101", intent.getStringExtra("CertificateId"));
        SwitchOverActivity s = Robolectric.buildActivity(SwitchOverActivity.class, intent).setup().get();
        RecyclerView list = s.findViewById(R.id.recycler_view);
        await(() -> rows(list).size() >= 2);
        // MainActivity is paused during the pick and resumed after, as when the switch screen is
        // on top. After resume the tab is expected to show the picked certificate and its
        // chapters.
        main.pause();
        clickRow(list, "低压电工作业");
        // Picking a row is expected to finish the screen with RESULT_OK and store its id, c201, in
        // shared preferences.
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("c201", new SharedPreferencesUtils(s).getParam("CertificateId", ""));
        main.resume();
        await(() -> TestSupport.texts(tab).contains("低压电工作业"));
        assertTrue(TestSupport.texts(tab).contains("第一章 电工基础"));
    }

    @Test
    public void failedReloadKeepsTheShownCertificateForItsButtonsAndChapters() {
        // An id unknown to the backend makes the reload fail with a toast. The still-shown c101
        // must then reach both the switch screen and the question screen.
        new SharedPreferencesUtils(main.get()).setParam("CertificateId", "none");
        exercises().getExercisesData();
        await(() -> "证书不存在".equals(ShadowToast.getTextOfLatestToast()));
        tab.findViewById(R.id.exercises_switch).performClick();
        assertEquals("c101", launched(SwitchOverActivity.class).getStringExtra("CertificateId"));
        clickRow(chapters(), "第一章 安全生产法律法规");
        assertEquals("c101", launched(QuestionActivity.class).getStringExtra("CertificateId"));
        new ExercisesFragment().setUserVisibleHint(true); // before its view, as a pager may call it: no reload
    }

    @Test
    public void replyAfterTheAppIsClosedWritesToNoView() {
        // The activity is destroyed before the reload's reply; the test passes only if that late
        // reply causes no error and still hides the loading view held from before.
        exercises().getExercisesData();
        View loading = main.get().mainSpinKit;
        main.pause().stop().destroy();
        await(() -> loading.getVisibility() == View.GONE);
    }

    @Test
    public void videoCentreListsVideosAndTapOpensPlayer() {
        tab.findViewById(R.id.exercises_video_center_layout).performClick();
        Intent intent = launched(VideoCenterActivity.class);
        VideoCenterActivity v = Robolectric.buildActivity(VideoCenterActivity.class, intent).setup().get();
        RecyclerView list = v.findViewById(R.id.recycler_view);
        // The list must settle at exactly three videos, and the screen shows the certificate name.
        await(() -> rows(list).size() == 3);
        assertTrue(TestSupport.texts(v.findViewById(android.R.id.content)).contains("安全生产管理人员"));
        // The second row's item_layout_onclick view takes the tap; the player launch is polled for
        // because it may not be started at once.
        rows(list).get(1).findViewById(R.id.item_layout_onclick).performClick();
        Intent[] player = new Intent[1];
        // Assigning inside the condition keeps the intent found, since getNextStartedActivity
        // removes what it returns.
        await(() -> (player[0] = shadowOf(v).getNextStartedActivity()) != null);
        assertEquals(PolyvDianBoActivity.class.getName(), player[0].getComponent().getClassName());
        assertEquals("v1012", player[0].getStringExtra("vid"));
        assertEquals("安全生产法解读（下）", player[0].getStringExtra("title"));
        // The image extra is checked only by its ending, the detail image path of video v1012.
        assertTrue(player[0].getStringExtra("image").endsWith("/img/v1012-detail.png"));
    }

    @Test
    public void mockExamSubmitShowsComputedScoreAndTestAgainRestarts() {
        NewPracticeTestActivity exam = openMockExam();
        int[] result = answerAllWithFirstChoice(exam, new ArrayList<>());
        TestSimulateEndActivity end = submit(exam);
        int right = result[0], count = result[1];
        // The grade is the rounded percentage of right answers, and test_best_txt is the count of
        // wrong ones. With 4 right of 6, round(66.67) gives 67 and 6 - 4 gives 2.
        assertEquals(String.valueOf(Math.round(right * 100.0 / count)), text(end, R.id.test_grade));
        assertEquals(String.valueOf(count - right), text(end, R.id.test_best_txt));
        // Testing again must restart a mock exam, Type 0, for the same certificate and close the
        // end screen.
        end.findViewById(R.id.test_again_txt).performClick();
        Intent again = shadowOf(end).getNextStartedActivity();
        assertEquals(NewPracticeTestActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(0, again.getIntExtra("Type", -1));
        assertEquals("c101", again.getStringExtra("CertificateId"));
        assertTrue(end.isFinishing());
    }

    @Test
    public void resultArrivingAfterTheEndScreenIsGoneIsDropped() throws InterruptedException {
        Intent intent = new Intent(main.get(), TestSimulateEndActivity.class).putExtra("CertificateId", "c101")
                .putExtra("AnswerJson", "{}").putExtra("QuesCount", 6);
        // Creating then destroying the end screen leaves its request's reply to arrive after the
        // screen is gone; the test passes if that reply is dropped without error.
        Robolectric.buildActivity(TestSimulateEndActivity.class, intent).create().destroy();
        TestSupport.idleFor(3000); // runs the reply once it is posted
    }

    @Test
    public void unansweredSubmitIsRefusedAndTimeOutSubmits() {
        NewPracticeTestActivity exam = openMockExam();
        exam.findViewById(R.id.practice_submit_txt).performClick();
        assertEquals("题目没有答完，请继续答题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(exam).getNextStartedActivity());
        // Advancing the main looper 61 minutes lets the exam countdown run out, which must submit
        // anyway. Nothing was answered, so the answers JSON is an empty object.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        Intent intent = shadowOf(exam).getNextStartedActivity();
        assertEquals(TestSimulateEndActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("{}", intent.getStringExtra("AnswerJson"));
    }

    @Test
    public void collectedAndWrongQuestionLists() {
        tab.findViewById(R.id.exercises_collect_question_layout).performClick();
        // Type 0 opens the collected list, expected to hold two questions with the first
        // containing the expected text.
        List<String> collected = myQuestions(0, "收藏试题");
        assertEquals(2, collected.size());
        assertTrue(collected.get(0).contains("三同时"));

        // wrong questions are those answered wrongly in an earlier (mock) exam
        List<String> wrongTitles = new ArrayList<>();
        // A mock exam is run first so the wrong list has content, and its wrongly answered titles
        // are gathered while answering.
        NewPracticeTestActivity exam = openMockExam();
        answerAllWithFirstChoice(exam, wrongTitles);
        submit(exam);

        tab.findViewById(R.id.exercises_error_question_layout).performClick();
        String wrong = myQuestions(1, "错误试题").toString();
        // Guards against passing with nothing checked: answering every first choice must get at
        // least one question wrong.
        assertFalse(wrongTitles.isEmpty());
        for (String title : wrongTitles) {
            assertTrue(wrong + " lacks " + title, wrong.contains(title));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** TestSupport.await, with the last toast in the failure message. */
    private static void await(BooleanSupplier condition) {
        try {
            TestSupport.await(condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    private ExercisesFragment exercises() {
        // Null until the fragment has been added to MainActivity's fragment manager.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ExercisesFragment) {
                return (ExercisesFragment) f;
            }
        }
        return null;
    }

    /** The intent of the screen the exercises tab just opened (for a result); forgets the launch afterwards. */
    private Intent launched(Class<?> cls) {
        // The tab launches for a result, so the record is read from that queue, and clearing
        // afterwards drops older records. A missing launch ends in a NullPointerException here.
        Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        shadowOf(main.get()).clearNextStartedActivities();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private RecyclerView chapters() {
        return exercises().getView().findViewById(R.id.recycler_view);
    }

    /** The laid-out rows of a list; lets the main looper run a frame first. */
    private static List<View> rows(RecyclerView list) {
        // Idling 20 ms runs pending layout and posted work, so getChildAt sees current rows; rows
        // not laid out are not children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Clicks the row that shows the text (on its item_layout when it has one, else the row itself). */
    private static void clickRow(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (TestSupport.texts(row).contains(text)) {
                View target = row.findViewById(R.id.item_layout);
                (target != null ? target : row).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private NewPracticeTestActivity openMockExam() {
        tab.findViewById(R.id.exercises_practice_test_layout).performClick();
        Intent intent = launched(NewPracticeTestActivity.class);
        assertEquals(0, intent.getIntExtra("Type", -1));
        NewPracticeTestActivity exam = Robolectric.buildActivity(NewPracticeTestActivity.class, intent).setup().get();
        // Polls until the question total is shown and the pager has created the first page's view.
        await(() -> text(exam, R.id.practice_all_number_txt).length() > 1 && page(exam, 0) != null);
        return exam;
    }

    /** Submits and confirms; follows the launch of the end screen and waits for its score. */
    private static TestSimulateEndActivity submit(NewPracticeTestActivity exam) {
        exam.findViewById(R.id.practice_submit_txt).performClick();
        // Submitting opens a confirmation dialog, and only its positive button starts the end
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent intent = shadowOf(exam).getNextStartedActivity();
        assertEquals(TestSimulateEndActivity.class.getName(), intent.getComponent().getClassName());
        TestSimulateEndActivity end = Robolectric.buildActivity(TestSimulateEndActivity.class, intent).setup().get();
        // The end screen fills its results from a reply, so the wait is on test_best_txt becoming
        // non-empty.
        await(() -> text(end, R.id.test_best_txt).length() > 0);
        return end;
    }

    /** The view of the exam page at position, once the pager has made it. */
    private static View page(NewPracticeTestActivity exam, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewPracticeTestFragment && f.getView() != null
                    && f.getArguments().getInt("param2") == position) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Answers every page with its first choice the way a user does (a radio tap; a check box tap and 确定) and reads
     * the right answer the page shows afterwards. Returns {right answers, questions}; adds the texts of the wrongly
     * answered questions to wrongTitles.
     */
    private static int[] answerAllWithFirstChoice(NewPracticeTestActivity exam, List<String> wrongTitles) {
        ViewPager pager = exam.findViewById(R.id.readerViewPager);
        int count = pager.getAdapter().getCount();
        int right = 0;
        for (int i = 0; i < count; i++) {
            // Passing false skips the scroll animation so the page is selected at once.
            pager.setCurrentItem(i, false);
            int position = i;
            await(() -> page(exam, position) != null);
            View page = page(exam, i);
            ViewGroup radios = page.findViewById(R.id.rg_options);
            ViewGroup boxes = page.findViewById(R.id.check_options);
            // A page has radio buttons for single choice or check boxes for multiple choice; a
            // check box answer is only judged after the confirm button.
            if (radios.getChildCount() > 0) {
                radios.getChildAt(0).performClick();
            } else {
                boxes.getChildAt(0).performClick();
                page.findViewById(R.id.question_checkbox_bun).performClick();
            }
            String prompt = ((TextView) page.findViewById(R.id.tv_prompt)).getText().toString();
            assertTrue(prompt, prompt.startsWith("正确答案为:"));
            // Every page was answered with its first choice, taken as A, so only a shown answer of
            // exactly A counts as right. AB or B both count as wrong.
            if (prompt.equals("正确答案为:A")) {
                right++;
            } else {
                wrongTitles.add(((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        return new int[]{right, count};
    }

    /** Follows the MyErrorsActivity launch of the exercises tab; returns the question texts it lists. */
    private List<String> myQuestions(int type, String title) {
        Intent intent = launched(MyErrorsActivity.class);
        // Type tells the list which questions to show: 0 for collected, 1 for wrong.
        assertEquals(type, intent.getIntExtra("Type", -1));
        MyErrorsActivity m = Robolectric.buildActivity(MyErrorsActivity.class, intent).setup().get();
        RecyclerView list = m.findViewById(R.id.recycler_view);
        // Polls the adapter count rather than laid-out rows, since the rows are built by hand
        // below.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(TestSupport.texts(m.findViewById(android.R.id.content)).contains(title));
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // every row as the list binds it (rows below the screen are not laid out)
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            List<String> texts = TestSupport.texts(row.itemView);
            // In each bound row the last text must be the right-answer line, and the first text is
            // the question, which is what is collected.
            assertTrue(texts.toString(), texts.get(texts.size() - 1).startsWith("正确答案："));
            out.add(texts.get(0));
        }
        return out;
    }
}
