// Stand-in for the Polyv VOD player view. It plays nothing: a player is a device, so this FrameLayout shows
// the video's cover image (loaded with Glide), its title and a play position that a Handler advances while
// "playing". setVid needs PolyvVodSDKClient.initConfig to have been called, else it reports an error.
package com.easefun.polyv.businesssdk.vodplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class PolyvVideoView extends FrameLayout {

    public interface OnErrorListener {
        void onError(String message);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView coverView;
    private final TextView titleView;
    private final TextView positionView;
    private OnErrorListener onErrorListener;
    private String vid;
    private boolean playing;
    /** Play position in ms up to {@link #lastTick}. */
    private long position;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            handler.postDelayed(this, 1000);
        }
    };

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(16, 16, 16, 16);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        positionView = new TextView(context);
        positionView.setTextColor(Color.WHITE);
        positionView.setPadding(16, 16, 16, 16);
        addView(positionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        showPosition();
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Selects the video; without PolyvVodSDKClient.initConfig it reports an error and keeps no video. */
    public void setVid(String vid) {
        release();
        this.vid = null;
        position = 0;
        showPosition();
        if (!PolyvVodSDKClient.getInstance().isConfigured()) {
            if (onErrorListener != null) {
                onErrorListener.onError("PolyvVodSDKClient.initConfig has not been called");
            }
            return;
        }
        this.vid = vid;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCoverUrl(String url) {
        Glide.with(getContext()).load(url).into(coverView);
    }

    /** Starts advancing the play position; does nothing without a video. */
    public void start() {
        if (vid == null || playing) {
            return;
        }
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        advance();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The play position in ms. */
    public int getCurrentPosition() {
        long now = playing ? SystemClock.uptimeMillis() - lastTick : 0;
        return (int) (position + now);
    }

    /** Stops playing; the position is kept until the next setVid. */
    public void release() {
        pause();
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        position += now - lastTick;
        lastTick = now;
        showPosition();
    }

    private void showPosition() {
        long seconds = position / 1000;
        positionView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
