/*
 * Drives the test centre and the online exam end to end under Robolectric against the local
 * StubServer, which keeps what the app posts in memory for the life of the process. Each test
 * reaches its screen the way the app does: the test centre tab, then ExamDetailsActivity, then the
 * face check and NewPracticeTestActivity. The intent each screen starts is fed into building the
 * next one. The login state lives in the static Const fields, so each test sets it first, and the
 * exam tests read the server's answer log back through serverGet with that login's token.
 */
package com.cynovel.certification;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynovel.certification.activity.ExamDetailsActivity;
import com.cynovel.certification.activity.FaceLivenessExpActivity;
import com.cynovel.certification.activity.LoginActivity;
import com.cynovel.certification.activity.TestEndActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.testcenter.TestCenterNewFragment;
import com.cynovel.certification.fragment.newpage.testcenter.activity.TestCenterTwoLevelListActivity;
import com.cynovel.certification.newpage.NewPracticeTestActivity;
import com.cynovel.certification.newpage.NewPracticeTestFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tab 2 (TestCenterNewFragment) and the online exam: exam details, the permission and face check, then
 * NewPracticeTestActivity with Type 1 (answer log, resume, submit) and TestEndActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TestCenterExamTest {
    /**
     * These are granted or denied as a set, and the denied result below passes one code per
     * permission in this order.
     */
    private static final String[] FACE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * TestSupport.startServer only starts a StubServer when nothing answers on the port, so
     * running this class after another test class reuses the same server and its data.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void testCentreOpensExamDetailsOrTheLevelList() {
        // Const is static and outlives each test, so an earlier login must be cleared for the
        // first tap to need a login.
        Const.LoginState = Const.LoginStateEnum.LOGOUT;
        Const.loginInfo = null;
        MainActivity main = openTestCentre();
        RecyclerView list = testCentreList(main);
        assertTrue(TestSupport.texts(list).containsAll(List.of("安全生产管理人员", "电工作业", "建筑施工特种作业")));

        // LevelType "0" needs a login
        click(list, 0, R.id.mine_service_layout);
        // getNextStartedActivity removes the intent from the queue, so the next tap's intent is
        // read fresh.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // This logs in the way LoginActivity does, by setting Const.loginInfo and LoginState
        // without any screen, so the same row tapped again now opens the details.
        TestSupport.login();
        click(list, 0, R.id.mine_service_layout);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c101", details.getStringExtra("CertTypeId"));
        assertEquals("0", details.getStringExtra("LevelType"));

        // LevelType "1": one list; its rows open the exam details
        click(list, 1, R.id.mine_service_layout);
        TestCenterTwoLevelListActivity two = Robolectric.buildActivity(TestCenterTwoLevelListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = two.findViewById(R.id.recycler_view);
        // GetExamTwo answers with one entry whose CertList holds the rows, and the rows arrive
        // asynchronously, so the looper runs until both are bound.
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 2);
        click(rows, 1, R.id.item_layout);
        Intent fromRow = shadowOf(two).getNextStartedActivity();
        assertEquals(ExamDetailsActivity.class.getName(), fromRow.getComponent().getClassName());
        assertEquals("c202", fromRow.getStringExtra("CertTypeId"));
        assertEquals("1", fromRow.getStringExtra("LevelType"));

        // LevelType "2": one tab per group; a row of the second tab
        click(list, 2, R.id.mine_service_layout);
        TestCenterTwoLevelListActivity groups = Robolectric.buildActivity(TestCenterTwoLevelListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TabLayout tabs = groups.findViewById(R.id.tablayout);
        // For a type with Groups, examTwo returns one entry per group, and these become the two
        // tabs.
        TestSupport.await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        click(groups.findViewById(R.id.recycler_view), 1, R.id.item_layout);
        Intent fromTab = shadowOf(groups).getNextStartedActivity();
        assertEquals("c201", fromTab.getStringExtra("CertTypeId"));
        assertEquals("2", fromTab.getStringExtra("LevelType"));
    }

    @Test
    public void levelListWithNoGroupsShowsItsEmptyPage() {
        // "none" is neither a type, a group nor a certificate, so examTwo returns an empty array
        // and only the empty page may show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestCenterTwoLevelListActivity.class)
                .putExtra("CertTypeId", "none").putExtra("LevelType", "2").putExtra("name", "none");
        TestCenterTwoLevelListActivity list = Robolectric.buildActivity(TestCenterTwoLevelListActivity.class, intent).setup().get();
        TestSupport.await(() -> list.findViewById(R.id.layout_default_bg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void examDetailsShowTheExam() {
        ExamDetailsActivity details = openExamDetails();
        List<String> texts = TestSupport.texts(details.findViewById(android.R.id.content));
        // texts only collects visible TextViews with text, so this passes only once the server's
        // details are bound; the list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("考试详情", "安全生产管理人员在线考试", "总分：100", "及格分：60",
                "题目数量：6", "开始时间：2024-01-01 09:00", "结束时间：2030-12-31 18:00", "考试时长：60分钟")));
    }

    @Test
    public void refusedPermissionOpensNoFaceCheck() {
        ExamDetailsActivity details = openExamDetails();
        details.findViewById(R.id.exam_start_txt).performClick();
        assertEquals(1, shadowOf(details).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity with this action; it is
        // taken from the queue here so the assertNull below sees only what the denial starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(details).getNextStartedActivity().getAction());
        details.onRequestPermissionsResult(1, FACE_PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void passedFaceCheckStartsTheOnlineExamAndAFailedOneDoesNot() {
        ExamDetailsActivity details = openExamDetails();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FACE_PERMISSIONS);

        Intent face = startFaceCheck(details);
        // This checks only the form of the id: 32 lowercase hex characters.
        assertTrue(face.getStringExtra("viewid").matches("[0-9a-f]{32}"));
        assertEquals(false, face.getBooleanExtra("isCaiji", true));
        // Any result code other than the one passFaceCheck sends must leave the details screen
        // where it is.
        shadowOf(details).receiveResult(face, 0x1112, new Intent()); // face check timed out
        assertNull(shadowOf(details).getNextStartedActivity());

        Intent exam = passFaceCheck(details);
        assertEquals(NewPracticeTestActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("c101", exam.getStringExtra("CertificateId"));
        assertEquals(1, exam.getIntExtra("Type", 0));
        assertEquals(60, exam.getIntExtra("ExamDuration", 0));
    }

    @Test
    public void onlineExamLogsAnswersResumesAndShowsTheComputedScore() {
        ExamDetailsActivity details = openExamDetails();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FACE_PERMISSIONS);
        Intent examIntent = passFaceCheck(details);

        // answer the first question, leave
        ActivityController<NewPracticeTestActivity> first = Robolectric.buildActivity(NewPracticeTestActivity.class, examIntent).setup();
        ViewPager pager = first.get().findViewById(R.id.readerViewPager);
        // The adapter appears after the question list is loaded; c101 has 6 questions, matching
        // the details.
        TestSupport.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        answerWithFirstChoice(first.get(), 0);
        // Answering moves the pager on by itself after its delay, which answerWithFirstChoice
        // idles past.
        assertEquals(1, pager.getCurrentItem());
        // the second (multiple choice) answered, then swiped away from within 500 ms: logged all the same
        options(page(first.get(), 1)).getChildAt(0).performClick();
        page(first.get(), 1).findViewById(R.id.question_checkbox_bun).performClick();
        pager.setCurrentItem(2);
        // 600 ms is past the 500 ms delay, so the move to the next page had its chance to run and
        // the manual swipe must still stand.
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());
        // postLog keeps one entry per question and examLog lists the latest first; contains only
        // needs the q1012 entry to be present.
        TestSupport.await(() -> serverGet("/api/Ques/GetExamLogResponse?cid=c101").contains("\"QuestionId\":\"q1012\",\"UserAnswer\":\"A\""));
        // The activity is fully destroyed, so the reopen below restores everything from the server
        // log and keeps nothing from this instance.
        first.pause().stop().destroy();

        // reopen: the answers are restored and the exam goes on after the last one
        NewPracticeTestActivity exam = Robolectric.buildActivity(NewPracticeTestActivity.class, examIntent).setup().get();
        ViewPager resumed = exam.findViewById(R.id.readerViewPager);
        // Questions 0 and 1 are answered, so the exam resumes at index 2, and the number shown is
        // one-based: "3".
        TestSupport.await(() -> resumed.getAdapter() != null && resumed.getCurrentItem() == 2);
        assertEquals("3", ((TextView) exam.findViewById(R.id.practice_number_txt)).getText().toString());
        assertTrue(((CompoundButton) options(page(exam, 0)).getChildAt(0)).isChecked());

        // a second choice added to the restored one is sent with it
        resumed.setCurrentItem(1);
        options(page(exam, 1)).getChildAt(1).performClick();
        page(exam, 1).findViewById(R.id.question_checkbox_bun).performClick();
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
        // The log entry for q1012 is replaced, so it now holds both choices. The server's same()
        // sorts the letters, so order would not matter when scoring.
        TestSupport.await(() -> serverGet("/api/Ques/GetExamLogResponse?cid=c101").contains("\"QuestionId\":\"q1012\",\"UserAnswer\":\"AB\""));

        // the other four, then submit: A is right for questions 1, 3 and 4 only, so 3 of 6 give 50 points
        for (int i = 2; i < 6; i++) {
            answerWithFirstChoice(exam, i);
        }
        exam.findViewById(R.id.practice_submit_txt).performClick();
        // Submitting asks for confirmation first, and only the positive button sends the answers.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The result screen is started only after the submit reply arrives, so the looper runs
        // until the intent is queued.
        TestSupport.await(() -> shadowOf(exam).peekNextStartedActivity() != null);
        Intent end = shadowOf(exam).getNextStartedActivity();
        assertEquals(TestEndActivity.class.getName(), end.getComponent().getClassName());
        assertTrue(exam.isFinishing());

        TestEndActivity result = Robolectric.buildActivity(TestEndActivity.class, end).setup().get();
        View root = result.findViewById(android.R.id.content);
        // points() gives round(3 × 100 / 6) = 50; since 50 is below PassScore 60, the record has
        // IsPass false, hence the "not passed" text.
        TestSupport.await(() -> TestSupport.texts(root).contains("50分"));
        assertTrue(TestSupport.texts(root).containsAll(List.of("考试未通过", "总分：100", "及格分：60")));
        result.findViewById(R.id.left_img_view).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void examWithoutQuestionsClosesItsLoadingDialog() {
        TestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPracticeTestActivity.class)
                .putExtra("CertificateId", "c302").putExtra("Type", 1).putExtra("ExamDuration", 60);
        Robolectric.buildActivity(NewPracticeTestActivity.class, intent).setup();
        TestSupport.await(() -> "暂无试题".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown while the questions load must be dismissed on the failure path
        // too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ------------------------------------------------------------------ the app's way there

    private static MainActivity openTestCentre() {
        // startMain returns once the home tab has loaded, because tab clicks are blocked until
        // then.
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.up_img_dwtext_layout2).performClick();
        // The fragment and its list appear only after the tab switch, and GetExamIndex returns the
        // three types.
        TestSupport.await(() -> testCentreList(main) != null && testCentreList(main).getAdapter().getItemCount() == 3);
        return main;
    }

    /** Logs in, opens tab 2 and taps the LevelType "0" exam (c101). */
    private static ExamDetailsActivity openExamDetails() {
        TestSupport.login();
        MainActivity main = openTestCentre();
        click(testCentreList(main), 0, R.id.mine_service_layout);
        ExamDetailsActivity details = Robolectric.buildActivity(ExamDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View root = details.findViewById(android.R.id.content);
        // The exam name is shown only after GetExamDetails answers, which needs the login done
        // above.
        TestSupport.await(() -> TestSupport.texts(root).contains("安全生产管理人员在线考试"));
        return details;
    }

    private static Intent startFaceCheck(ExamDetailsActivity details) {
        details.findViewById(R.id.exam_start_txt).performClick();
        Intent face = shadowOf(details).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), face.getComponent().getClassName());
        return face;
    }

    /** The face screen answers 0x1111 (its flow is tested elsewhere); returns the launch of the exam. */
    private static Intent passFaceCheck(ExamDetailsActivity details) {
        Intent face = startFaceCheck(details);
        // The result intent carries the face intent's extras plus position and From, and the
        // details screen then starts the exam.
        shadowOf(details).receiveResult(face, 0x1111, new Intent(face).putExtra("position", 0).putExtra("From", 0));
        return shadowOf(details).getNextStartedActivity();
    }

    private static RecyclerView testCentreList(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment can still be attached after its view is gone, so one without a view is
            // skipped.
            if (f instanceof TestCenterNewFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view_video);
            }
        }
        return null;
    }

    /** Taps the view id of row position, after the double-tap guard has passed. */
    private static void click(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, so callers
        // wait for the item count first.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private static View page(FragmentActivity exam, int position) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            // Each question page's "param2" argument holds its pager position; only pages the
            // pager has created are found.
            if (f instanceof NewPracticeTestFragment && f.getArguments().getInt("param2") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static ViewGroup options(View page) {
        ViewGroup radios = page.findViewById(R.id.rg_options);
        // A single-choice page fills rg_options and a multiple-choice page fills check_options, so
        // the empty group tells which kind the page is.
        return radios.getChildCount() > 0 ? radios : page.findViewById(R.id.check_options);
    }

    /** Chooses the first choice (and confirms a multiple choice); the exam logs it and moves on after 500 ms. */
    private static void answerWithFirstChoice(FragmentActivity exam, int position) {
        View page = page(exam, position);
        options(page).getChildAt(0).performClick();
        // The confirm button is visible only on multiple-choice pages; on the others the choice
        // alone is the answer.
        if (page.findViewById(R.id.question_checkbox_bun).getVisibility() == View.VISIBLE) {
            page.findViewById(R.id.question_checkbox_bun).performClick();
        }
        // This waits past the 500 ms after which the exam logs the answer and moves to the next
        // page.
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
    }

    private static String serverGet(String path) {
        try {
            // A login must come first: the token is read from Const.loginInfo, and every failure,
            // including a null login, becomes an AssertionError.
            return new OkHttpClient().newCall(new Request.Builder().url(Const.getHttpUrl(path))
                    .header("Token", Const.loginInfo.getData().getToken()).build()).execute().body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
