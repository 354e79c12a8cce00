package com.cynovel.certification;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.LoginInfo;
import com.cynovel.certification.utils.JsonUtils;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the backend replacement, waiting for the app's callbacks, logging in, reading a screen. */
public final class TestSupport {
    public static final int PORT = 18080;

    private TestSupport() {
    }

    /** Starts the backend replacement unless it already answers (started by .ci/run or an earlier test class). */
    public static void startServer() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 300);
            return;
        } catch (Exception notRunning) {
            StubServer.start(PORT);
        }
    }

    /** Runs the main looper's due tasks until the condition holds; fails after 20 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper's tasks for ms milliseconds, so that replies posted meanwhile run too. */
    public static void idleFor(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * MainActivity as the launcher opens it in a new process (tab clicks blocked until the home tab has loaded),
     * returned once the home tab has loaded.
     */
    public static MainActivity startMain() {
        MainActivity.islodin = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !MainActivity.islodin);
        return main;
    }

    /** Logs in as the server's first user the way LoginActivity does: LoginState and loginInfo are set. */
    public static LoginInfo login() {
        startServer();
        try {
            String body = new OkHttpClient().newCall(new Request.Builder().url(Const.getHttpUrl("/api/User/Login"))
                    .post(RequestBody.create(MediaType.parse("application/json"),
                            "{\"UserName\":\"student\",\"Password\":\"123456\"}")).build()).execute().body().string();
            LoginInfo info = JsonUtils.fromJson(body, LoginInfo.class);
            Const.loginInfo = info;
            Const.LoginState = Const.LoginStateEnum.LOGIN;
            return info;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
