/*
 * Countdown timer that reports progress and completion through two optional listeners set after
 * construction. Each tick passes the remaining milliseconds to the progress listener, and the end
 * goes to the finish listener. A listener left null is skipped, so the timer still runs without
 * output.
 */
package com.cynovel.certification.utils;

import android.os.CountDownTimer;

/**
 * 倒计时：每次 tick 报告剩余毫秒，结束时通知
 */
public class PeterTimeCountRefresh extends CountDownTimer {
    private OnTimerProgressListener onTimerProgressListener;
    private OnTimerFinishListener onTimerFinishListener;

    /**
     * Both values are milliseconds, and ticks only begin once start() is called.
     */
    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setOnTimerProgressListener(OnTimerProgressListener listener) {
        this.onTimerProgressListener = listener;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        this.onTimerFinishListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (onTimerProgressListener != null) {
            onTimerProgressListener.onTimerProgress(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (onTimerFinishListener != null) {
            onTimerFinishListener.onTimerFinish();
        }
    }

    public interface OnTimerProgressListener {
        void onTimerProgress(long millisLeft);
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}
