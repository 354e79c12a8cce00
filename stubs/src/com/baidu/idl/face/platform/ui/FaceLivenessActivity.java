// Stand-in for the Baidu face SDK's liveness screen. The camera is a device, so this plain stand-in shows
// only a progress spinner and, once started, hands the face image shipped on the class path
// (/face/face.png, base64 under "Eye") to onLivenessCompletion with FaceStatusEnum.OK.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    public static String TAG = "FaceLivenessActivity";

    protected boolean mIsCompletion = false;
    /** The progress spinner of the screen. */
    protected View spin_kit;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean detectionPosted;

    private final Runnable detect = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            HashMap<String, String> images = new HashMap<>();
            images.put("Eye", Base64.encodeToString(readFaceImage(), Base64.NO_WRAP));
            mIsCompletion = true;
            onLivenessCompletion(FaceStatusEnum.OK, "OK", images);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        spin_kit = new ProgressBar(this);
        root.addView(spin_kit, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!detectionPosted) {
            detectionPosted = true;
            mainHandler.post(detect);
        }
    }

    /** Called with the result of the (stand-in) liveness check; the base does nothing. */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacks(detect);
        super.onDestroy();
    }

    private byte[] readFaceImage() {
        try (InputStream in = getClass().getResourceAsStream("/face/face.png")) {
            if (in == null) {
                throw new IllegalStateException("/face/face.png is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /face/face.png", e);
        }
    }
}
