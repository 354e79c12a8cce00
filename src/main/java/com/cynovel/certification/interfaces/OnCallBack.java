/*
 * OkHttpUtils calls one method per request on the main thread, passing either the body text or an
 * error message.
 */
package com.cynovel.certification.interfaces;

/**
 * 网络请求回调（主线程）
 */
public interface OnCallBack {
    void callSuccessBack(String result);

    void callErrorBack(String msg);
}
