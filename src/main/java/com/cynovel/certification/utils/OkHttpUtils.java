/*
 * Sends GET and JSON POST requests through one shared OkHttpClient and reports each result through
 * an OnCallBack on the main thread. Every parsed URL ends in execute. execute adds the Token
 * header from Const.loginInfo, shows the optional loading view and enqueues the call. The failure,
 * HTTP-error and success branches each post to the main handler, hide the view and call back. Call
 * setOnCallBack before the request it is meant for.
 */
package com.cynovel.certification.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cynovel.certification.consts.Const;
import com.cynovel.certification.interfaces.OnCallBack;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：GET、POST（JSON）。结果在主线程交给 OnCallBack；
 * 请求时记下当时的回调，共用实例换了回调也会回给发起请求的一方。
 */
public class OkHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Static, so every instance, including ones built with the public constructor, shares one
     * connection pool and the 15 s connect and 30 s read timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static OkHttpUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private OnCallBack onCallBack;

    public OkHttpUtils() {
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * GET. The callers put the query into url; entries of a non-empty Map params are added as query parameters.
     */
    public void requestDataFromeGet(String url, Object params, Object loadingView) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            deliverError(onCallBack, null, "请求地址错误");
            return;
        }
        // For example, "/list?a=1" with {b=2} becomes "/list?a=1&b=2". Values go through
        // String.valueOf, so null becomes "null". Order follows the map's iteration, and params
        // that are not a Map are ignored.
        if (params instanceof Map && !((Map<?, ?>) params).isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                urlBuilder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            httpUrl = urlBuilder.build();
        }
        execute(new Request.Builder().url(httpUrl).get(), loadingView);
    }

    /** POST of params as a JSON object. */
    public void rquestDataFromePostStr(String url, HashMap<String, Object> params, Object loadingView) {
        postJson(url, params, loadingView);
    }

    /** POST to the face API, params as a JSON object. */
    public void rquestDataFromePostFace(String url, HashMap<String, Object> params, View loadingView) {
        postJson(url, params, loadingView);
    }

    private void postJson(String url, HashMap<String, Object> params, Object loadingView) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            deliverError(onCallBack, null, "请求地址错误");
            return;
        }
        // A null map is sent as the empty object {} rather than as a null body.
        String body = gson.toJson(params == null ? new HashMap<String, Object>() : params);
        execute(new Request.Builder().url(httpUrl).post(RequestBody.create(JSON, body)), loadingView);
    }

    private void execute(Request.Builder builder, Object loadingView) {
        final OnCallBack callBack = onCallBack;
        // Anything that is not a View, null included, means no loading view is shown or hidden.
        final View loading = loadingView instanceof View ? (View) loadingView : null;
        // The token is read at send time. A login stored later applies to the next request, not to
        // requests already enqueued.
        if (Const.loginInfo != null && Const.loginInfo.getData() != null && Const.loginInfo.getData().getToken() != null) {
            builder.header("Token", Const.loginInfo.getData().getToken());
        }
        Request request = builder.build();
        showLoading(loading);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, loading, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx codes take the error path without reading the body. For example, 404
                    // gives "服务器错误：404".
                    if (!response.isSuccessful()) {
                        deliverError(callBack, loading, "服务器错误：" + response.code());
                        return;
                    }
                    // Read here on OkHttp's worker thread because string() does blocking I/O. A
                    // missing body is passed on as "".
                    final String result = response.body() == null ? "" : response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(loading);
                            if (callBack != null) {
                                callBack.callSuccessBack(result);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(callBack, loading, "网络连接失败，请检查网络");
                } finally {
                    // The finally block releases the connection on every branch, including the
                    // early return on an HTTP error.
                    response.close();
                }
            }
        });
    }

    /**
     * Posts even when already on the main thread, so the callback runs after the current call
     * returns, never inside it.
     */
    private void deliverError(final OnCallBack callBack, final View loading, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideLoading(loading);
                if (callBack != null) {
                    callBack.callErrorBack(msg);
                }
            }
        });
    }

    private void showLoading(final View loading) {
        if (loading == null) {
            return;
        }
        // On the main thread the view is changed at once. From any other thread the change is
        // posted, because views may only be touched on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loading.setVisibility(View.VISIBLE);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void hideLoading(View loading) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
