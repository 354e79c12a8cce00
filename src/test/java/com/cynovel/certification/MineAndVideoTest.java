/*
 * Covers the fifth tab of MainActivity and the screens reached from it: the learning log, the
 * watch history, face enrolment, a course level with its face-checked video player, and the mock
 * exam. Tests log in through TestSupport and open the tab with mineTab. They follow launches with
 * started and follow, which drain started intents until one of the wanted class appears; follow
 * also builds that activity. awaitRows waits for a screen's recycler_view to have child rows, and
 * latestHistory asks the server directly for watch history, so playback time is checked end to
 * end. logOut resets the static login in Const after each test.
 */
package com.cynovel.certification;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.cynovel.certification.activity.FaceLivenessExpActivity;
import com.cynovel.certification.activity.PolyvDianBoActivity;
import com.cynovel.certification.activity.UserLogActivity;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.certificateactivity.CertificateFourLevelActivity;
import com.cynovel.certification.fragment.newpage.history.WatchHistoryActivity;
import com.cynovel.certification.httpinfo.LoginInfo;
import com.cynovel.certification.newpage.NewPracticeTestActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab (user, learning log, watch history, face enrolment), the course level and the player. */
@RunWith(RobolectricTestRunner.class)
public class MineAndVideoTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @After
    public void logOut() {
        Const.loginInfo = null;
        Const.LoginState = Const.LoginStateEnum.LOGOUT;
    }

    @Test
    public void mineShowsUserAndOpensLearningLogAndWatchHistory() {
        // The returned LoginInfo supplies the user name shown on the tab, and later the login
        // restored after the refused refresh.
        LoginInfo info = TestSupport.login();
        MainActivity main = mineTab();
        assertTrue(TestSupport.texts(main.findViewById(R.id.main_framelayout)).contains(info.getData().getUserName()));

        main.findViewById(R.id.mine_userlog_text).performClick();
        UserLogActivity log = follow(main, UserLogActivity.class);
        awaitRows(log);
        assertTrue(TestSupport.texts(log.findViewById(R.id.recycler_view)).contains("安全生产管理人员"));

        main.findViewById(R.id.mine_history_text).performClick();
        WatchHistoryActivity history = follow(main, WatchHistoryActivity.class);
        RecyclerView rows = awaitRows(history);
        assertTrue(TestSupport.texts(rows).contains("低压电工基础知识"));

        // a tap passes the status check and plays the row's video
        rows.getChildAt(0).findViewById(R.id.item_layout_onclick).performClick();
        // The player's title extra must be the tapped row's title, so the tap played that row's
        // video.
        Intent play = started(history, PolyvDianBoActivity.class);
        assertTrue(TestSupport.texts(rows.getChildAt(0)).contains(play.getStringExtra("title")));

        // a refresh the server refuses (no token) leaves no stale row to tap; the next one fills the list again
        RefreshLayout refresh = history.findViewById(R.id.main_SmartRefresh);
        // Clearing the static login sends the next request without its token.
        Const.loginInfo = null;
        history.onRefresh(refresh);
        // The list must empty rather than keep the rows of the earlier load.
        TestSupport.await(() -> rows.getChildCount() == 0);
        // Restoring the same LoginInfo lets the next refresh succeed.
        Const.loginInfo = info;
        history.onRefresh(refresh);
        TestSupport.await(() -> TestSupport.texts(rows).contains("低压电工基础知识"));
    }

    @Test
    public void faceEnrolmentCapturesTheUsersFace() throws Exception {
        TestSupport.login();
        MainActivity main = mineTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Clears the stored face, so the enrolment starts from none.
        FaceCheckTest.setStoredFace("");

        main.findViewById(R.id.mine_face_text).performClick();
        Intent intent = started(main, FaceLivenessExpActivity.class);
        // isCaiji true marks an enrolment, unlike FaceCheckTest, which passes false. The Mine tab
        // builds a 32-character viewid.
        assertTrue(intent.getBooleanExtra("isCaiji", false));
        assertEquals(32, intent.getStringExtra("viewid").length());

        FaceLivenessExpActivity face = Robolectric.buildActivity(FaceLivenessExpActivity.class, intent).setup().get();
        TestSupport.await(face::isFinishing);
        // An enrolment that stored the face ends with the same 0x1111 code that a passed check
        // returns.
        assertEquals(0x1111, shadowOf(face).getResultCode());
    }

    @Test
    public void courseVideoPlaysAfterFaceCheckAndLandsInWatchHistory() throws Exception {
        LoginInfo info = TestSupport.login();
        // LoginActivity stores the user id (TestSupport.login does not)
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).setParam("userId", info.getData().getUserId());
        MainActivity main = mineTab();
        main.findViewById(R.id.mine_userlog_text).performClick();
        UserLogActivity log = follow(main, UserLogActivity.class);
        // Tapping the first log row's status opens its course level, which must be level 3.
        awaitRows(log).getChildAt(0).findViewById(R.id.item_status).performClick();
        CertificateFourLevelActivity course = follow(log, CertificateFourLevelActivity.class);
        assertEquals("3", course.getIntent().getStringExtra("LevelType"));

        // Camera, storage and phone-state permissions are granted before the row tap that leads to
        // the face check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Row 1 is tapped. The result below sends back position 1, so the course plays that row's
        // video, v1012.
        awaitRows(course).getChildAt(1).findViewById(R.id.item_layout_onclick).performClick();
        // A one-element array carries the found launch out of the lambda. Launches of other
        // activities are drained and skipped.
        ShadowActivity.IntentForResult[] faceCheck = new ShadowActivity.IntentForResult[1];
        TestSupport.await(() -> {
            while ((faceCheck[0] = shadowOf(course).getNextStartedActivityForResult()) != null) {
                if (faceCheck[0].intent.getComponent().getClassName().equals(FaceLivenessExpActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        });
        // The course asks for the face check with request code 0x4321, and receiveResult echoes
        // that code back.
        assertEquals(0x4321, faceCheck[0].requestCode);

        // a face check that did not pass (no answer: 4370) plays nothing
        shadowOf(course).receiveResult(faceCheck[0].intent, 4370, null);
        // Idling runs the result handling before the started intents are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // Every launch made in the meantime is drained, and none may be the player.
        for (Intent next; (next = shadowOf(course).getNextStartedActivity()) != null; ) {
            assertNotEquals(PolyvDianBoActivity.class.getName(), next.getComponent().getClassName());
        }

        // The passing code with position 1 and From 0 makes the course start the player for row 1.
        shadowOf(course).receiveResult(faceCheck[0].intent, 0x1111, new Intent().putExtra("position", 1).putExtra("From", 0));
        Intent play = started(course, PolyvDianBoActivity.class);
        assertEquals("v1012", play.getStringExtra("vid"));

        // setup brings the player up to resumed, and it must show the chosen video's title.
        ActivityController<PolyvDianBoActivity> player = Robolectric.buildActivity(PolyvDianBoActivity.class, play).setup();
        assertTrue(TestSupport.texts(player.get().findViewById(android.R.id.content)).contains("安全生产法解读（下）"));
        // Seven seconds of main-looper time pass while the video plays, so pausing should report a
        // PlayDuration of 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        player.pause();
        // Pausing sends the watch record. The server's answer is polled until it holds the video,
        // certificate c101 and 7 seconds.
        TestSupport.await(() -> latestHistory(info).contains("\"VideoId\":\"v1012\",\"CertId\":\"c101\",\"PlayDuration\":7"));

        main.findViewById(R.id.mine_history_text).performClick();
        WatchHistoryActivity history = follow(main, WatchHistoryActivity.class);
        List<String> firstRow = TestSupport.texts(awaitRows(history).getChildAt(0));
        assertTrue(firstRow.contains("安全生产法解读（下）"));
        // The history row shows the 7 seconds formatted as 00:07.
        assertTrue(firstRow.contains("已观看 00:07"));
    }

    @Test
    public void mockExamButtonOpensThePracticeTest() {
        TestSupport.login();
        // CertTypeId c101 with LevelType 3 is the course the other test reaches from the learning
        // log.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateFourLevelActivity.class)
                .putExtra("CertTypeId", "c101").putExtra("LevelType", "3");
        // a course that failed to load opens nothing
        CertificateFourLevelActivity missing = Robolectric.buildActivity(CertificateFourLevelActivity.class,
                new Intent(intent).putExtra("CertTypeId", "none")).setup().get();
        // An unknown CertTypeId makes the load fail with a toast, after which the mock exam button
        // must start nothing.
        TestSupport.await(() -> "证书不存在".equals(ShadowToast.getTextOfLatestToast()));
        missing.findViewById(R.id.exercises_practice_test_layout).performClick();
        assertNull(shadowOf(missing).getNextStartedActivity());

        CertificateFourLevelActivity course = Robolectric.buildActivity(CertificateFourLevelActivity.class, intent).setup().get();
        // The exam button is tapped only after rows show that the course has loaded.
        awaitRows(course);

        course.findViewById(R.id.exercises_practice_test_layout).performClick();
        Intent exam = started(course, NewPracticeTestActivity.class);
        // The exam receives the course's certificate id and Type 0.
        assertEquals("c101", exam.getStringExtra("CertificateId"));
        assertEquals(0, exam.getIntExtra("Type", -1));
    }

    @Test
    public void mineRefreshAnsweredAfterTheAppIsClosedWritesToNoView() throws InterruptedException {
        TestSupport.login();
        // Set true before the activity starts, so the wait below covers the start-up load that
        // ends by clearing it.
        MainActivity.islodin = true;
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.await(() -> !MainActivity.islodin);
        app.get().findViewById(R.id.up_img_dwtext_layout5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SmartRefreshLayout) app.get().findViewById(R.id.main_SmartRefresh)).autoRefresh();
        // The activity is destroyed while that refresh's request is in flight. The test passes if
        // handling the late reply throws nothing.
        app.pause().stop().destroy();
        TestSupport.idleFor(3000); // the user info reply arrives after the views are gone
    }

    /** MainActivity as it starts, switched to tab 5 once the home tab has loaded. */
    private static MainActivity mineTab() {
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.up_img_dwtext_layout5).performClick();
        // Idling runs the tab switch before the caller looks up the tab's views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Builds the activity of class cls once from has started it (other launches are skipped). */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** Waits until from has started an activity of class cls and returns its intent. */
    private static Intent started(Activity from, Class<?> cls) {
        // A one-element array carries the match out of the lambda. Intents of other classes are
        // consumed and lost, so a later call cannot see them.
        Intent[] found = new Intent[1];
        TestSupport.await(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Waits for laid-out child rows, not just adapter items, because callers tap the results of
     * getChildAt.
     */
    private static RecyclerView awaitRows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getChildCount() > 0);
        return list;
    }

    /** The first page of the user's watch history as the server answers it. */
    private static String latestHistory(LoginInfo info) {
        // Sends the user's token and asks for page 1 with PageSize 1. Any failure is rethrown as
        // an AssertionError, so the method can be called from the await lambda without a throws
        // clause.
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(Const.getHttpUrl("/api/NewCert/GetWatchHistory"))
                    .header("Token", info.getData().getToken())
                    .post(RequestBody.create(MediaType.parse("application/json"), "{\"PageIndex\":1,\"PageSize\":1}"))
                    .build()).execute().body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
