/*
 * Robolectric tests of behavior several screens rely on: login check and logout, the double-tap
 * guard, OkHttpUtils callbacks against a local HTTP server, time formatting, adapter header and
 * footer rows, and a learning-log row. Tests change the static login state in Const, so the
 * after-hook resets it after every test, failing or not.
 */
package com.cynovel.certification;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovel.certification.activity.LoginActivity;
import com.cynovel.certification.activity.UserLogActivity;
import com.cynovel.certification.activity.UserLogAdapter;
import com.cynovel.certification.been.LengthBeen;
import com.cynovel.certification.fragment.newpage.CertificateListAdapter;
import com.cynovel.certification.fragment.newpage.certificateactivity.adapter.CertificateThreeAdapter;
import com.cynovel.certification.fragment.newpage.certificateactivity.adapter.CertificateTwoAdapter;
import com.cynovel.certification.fragment.newpage.certificateactivity.adapter.VideoCenternewAdapter;
import com.cynovel.certification.fragment.newpage.history.HistoryCenternewAdapter;
import com.cynovel.certification.fragment.newpage.home.HomeNewViewPagerRVAdapter;
import com.cynovel.certification.fragment.newpage.testcenter.adapter.TestCenterLevelListAdapter;
import com.cynovel.certification.fragment.newpage.testcenter.adapter.TestCenterNewAdapter;
import com.cynovel.certification.base.BaseApplication;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.LoginInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.utils.AppUtils;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the base classes, utilities and lists hold: login check, double-tap guard, request callbacks, time text, list rows. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @After
    public void logOut() {
        Const.loginInfo = null;
        Const.LoginState = Const.LoginStateEnum.LOGOUT;
    }

    @Test
    public void checkLoginOpensLoginUnlessLoggedIn_andLogOutForgetsTheUser() {
        UserLogActivity activity = Robolectric.buildActivity(UserLogActivity.class).setup().get();
        // The empty loop drains every launch the screen made during setup, so the next read sees
        // only the one checkLogin makes.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the screen started on its own
        }

        Const.LoginState = Const.LoginStateEnum.LOGOUT;
        // Logged out, checkLogin is expected to return false and start LoginActivity.
        assertFalse(activity.checkLogin());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        // The test sets all three parts of a login before expecting true and no launch: the LOGIN
        // state, a LoginInfo with a token and a stored userId.
        Const.LoginState = Const.LoginStateEnum.LOGIN;
        Const.loginInfo = JsonUtils.fromJson("{\"Code\":10000,\"Data\":{\"Token\":\"t\"}}", LoginInfo.class);
        activity.getSharedPreferences("certification", Context.MODE_PRIVATE).edit().putString("userId", "7").commit();
        assertTrue(activity.checkLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // logOutApp is expected to undo all three: state back to LOGOUT, LoginInfo null and the
        // userId key removed.
        activity.logOutApp();
        assertEquals(Const.LoginStateEnum.LOGOUT, Const.LoginState);
        assertNull(Const.loginInfo);
        assertFalse(activity.getSharedPreferences("certification", Context.MODE_PRIVATE).contains("userId"));
    }

    @Test
    public void secondTapWithinHalfASecondIsRefused() {
        // The first tap passes and a second at the same clock time is refused. Advancing the clock
        // 600 ms, beyond the half-second window, lets a tap pass again.
        assertTrue(BaseApplication.fastClick());
        assertFalse(BaseApplication.fastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertTrue(BaseApplication.fastClick());
    }

    @Test
    public void requestsAnswerTheirOwnCallerOnSuccessAndError() throws Exception {
        // Port 0 lets the system choose a free port. The handler echoes the method, the Token
        // header and the body, so each reply shows which request it answers, and it returns 500
        // for /fail.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Token") + " "
                    + read(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Const.loginInfo = JsonUtils.fromJson("{\"Code\":10000,\"Data\":{\"Token\":\"t1\"}}", LoginInfo.class);
            OkHttpUtils http = OkHttpUtils.getInstance();
            // The loading view starts GONE; a POST handed it is expected to show it at once and
            // hide it when the reply arrives.
            View loading = new View(RuntimeEnvironment.getApplication());
            loading.setVisibility(View.GONE);

            Answer first = new Answer();
            Answer second = new Answer();
            HashMap<String, Object> map = new HashMap<>();
            map.put("A", 1);
            // A different callback is set before each request, and both requests are in flight
            // together. The assertions therefore prove each reply reaches the callback set when
            // its request was made, not the latest one.
            http.setOnCallBack(first);
            http.rquestDataFromePostStr(base + "/post", map, loading);
            assertEquals(View.VISIBLE, loading.getVisibility());
            http.setOnCallBack(second);
            http.requestDataFromeGet(base + "/get?x=1&&y=2", null, null);
            TestSupport.await(() -> first.success != null && second.success != null);
            // Both requests send the token from Const.loginInfo as a Token header. The POST body
            // is the map as JSON, and the GET reply ends in a space because its body is empty.
            assertEquals("POST t1 {\"A\":1}", first.success);
            assertEquals("GET t1 ", second.success);
            assertEquals(View.GONE, loading.getVisibility());

            Answer failed = new Answer();
            http.setOnCallBack(failed);
            http.requestDataFromeGet(base + "/fail", null, null);
            TestSupport.await(() -> failed.error != null);
            assertNull(failed.success);

            Answer refused = new Answer();
            int closedPort;
            // Closing the ServerSocket right after binding leaves a port nobody listens on, so the
            // request is refused and only the error callback may fire.
            try (ServerSocket socket = new ServerSocket(0)) {
                closedPort = socket.getLocalPort();
            }
            http.setOnCallBack(refused);
            http.requestDataFromeGet("http://127.0.0.1:" + closedPort + "/x", null, null);
            TestSupport.await(() -> refused.error != null);
            assertNull(refused.success);
        } finally {
            server.stop(0);
        }

        // fromJson is expected to return null rather than throw for malformed text, a JSON array
        // and null input.
        assertNull(JsonUtils.fromJson("{not json", LoginInfo.class));
        assertNull(JsonUtils.fromJson("[1,2]", LoginInfo.class));
        assertNull(JsonUtils.fromJson(null, LoginInfo.class));
    }

    @Test
    public void timeConversionWritesHoursMinutesSeconds() {
        // Milliseconds become zero-padded hours:minutes:seconds with remainders dropped. 59999 ms
        // is 59 s, 5400000 ms is 1 h 30 min, and 3661000 ms is 3600 + 60 + 1 s.
        assertEquals("00:00:00", AppUtils.timeConversion(0));
        assertEquals("00:00:59", AppUtils.timeConversion(59999));
        assertEquals("01:30:00", AppUtils.timeConversion(5400000));
        assertEquals("01:01:01", AppUtils.timeConversion(3661000));
    }

    @Test
    public void listsGiveHeaderAndFooterRowsTheirOwnViews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView parent = new RecyclerView(context);
        for (RecyclerView.Adapter<?> adapter : List.of(new UserLogAdapter(context), new HistoryCenternewAdapter(context),
                new CertificateTwoAdapter(context), new CertificateThreeAdapter(context), new VideoCenternewAdapter(context),
                new TestCenterLevelListAdapter(context), new TestCenterNewAdapter(context), new CertificateListAdapter(context),
                new HomeNewViewPagerRVAdapter(context))) {
            View header = new View(context);
            View footer = new View(context);
            // The methods are looked up by name with reflection, so each listed adapter must have
            // public addHeaderView(View) and addFooterView(View).
            adapter.getClass().getMethod("addHeaderView", View.class).invoke(adapter, header);
            adapter.getClass().getMethod("addFooterView", View.class).invoke(adapter, footer);
            // With one header, one footer and no data, position 0 is the header and position 1 the
            // footer. The holder made for each position's view type must wrap exactly the view
            // that was added.
            assertEquals(header, adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).itemView);
            assertEquals(footer, adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)).itemView);
        }
    }

    @Test
    public void learningLogRowWithNoTotalDurationShowsNoProgress() {
        Context context = RuntimeEnvironment.getApplication();
        UserLogAdapter adapter = new UserLogAdapter(context);
        // SumDuration 0 is the no-total-duration case the test name refers to; binding must not
        // throw and the bar must read 0.
        adapter.setLists(List.of(JsonUtils.fromJson("{\"CertName\":\"c\",\"SumDuration\":0,\"Duration\":0,\"Percentage\":\"0%\"}",
                LengthBeen.class)));
        UserLogAdapter.MViewHolder holder = adapter.onCreateViewHolder(new RecyclerView(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(0, ((ProgressBar) holder.itemView.findViewById(R.id.progress_bar_h)).getProgress());
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Keeps the last success and error texts. The fields are volatile because callbacks may run on
     * another thread while TestSupport.await polls on the test thread.
     */
    private static class Answer implements OnCallBack {
        volatile String success;
        volatile String error;

        @Override
        public void callSuccessBack(String result) {
            success = result;
        }

        @Override
        public void callErrorBack(String msg) {
            error = msg;
        }
    }
}
