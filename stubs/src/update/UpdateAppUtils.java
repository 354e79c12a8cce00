// Stand-in for UpdateAppUtils: after init(application), update() shows the custom layout of the UiConfig as a
// dialog over the resumed activity, with the update title and content (views found by the names tv_update_title,
// tv_update_content, btn_update_sure and btn_update_cancel); a forced update has no cancel. Confirm
// downloads the apk URL into the cache dir (update.apk) and reports to the UpdateDownloadListener on the
// main thread; the apk is not installed.
package update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

/**
 * One shared instance collects the update settings through chained setters and keeps them until
 * they are set again, while a static field, filled by the lifecycle callbacks that init registers,
 * holds the activity resumed last; init must therefore run before update can show anything. Update
 * reads the settings when it builds the dialog, so later setter calls do not change a dialog
 * already shown. Confirm starts a background thread whose progress, finish and error calls are
 * posted to the main thread through one handler, and a failed download turns confirm back on.
 */
public class UpdateAppUtils {

    private static final String TAG = "UpdateAppUtils";
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Activity resumed;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private Md5CheckResultListener md5CheckResultListener;
    private UpdateDownloadListener updateDownloadListener;

    private UpdateAppUtils() {
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.updateTitle = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.updateContent = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /** Kept for the callers; the stand-in checks no MD5, so the listener is never called. */
    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        this.md5CheckResultListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.updateDownloadListener = listener;
        return this;
    }

    /** Shows the update dialog over the resumed activity (nothing happens when no activity is resumed). */
    public void update() {
        Activity activity = resumed;
        if (activity == null) {
            Log.w(TAG, "no resumed activity to show the update dialog on");
            return;
        }
        final boolean force = updateConfig.isForce();
        View view = LayoutInflater.from(activity).inflate(uiConfig.getCustomLayoutId(), null);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(!force);
        ((TextView) find(view, "tv_update_title")).setText(updateTitle);
        ((TextView) find(view, "tv_update_content")).setText(updateContent);
        View cancel = find(view, "btn_update_cancel");
        if (force) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        final View sure = find(view, "btn_update_sure");
        final Context appContext = activity.getApplicationContext();
        final String url = apkUrl;
        final UpdateDownloadListener listener = updateDownloadListener;
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update keeps its dialog; confirm is off while the download runs.
                if (force) {
                    sure.setEnabled(false);
                } else {
                    dialog.dismiss();
                }
                download(appContext, url, listener, sure);
            }
        });
        dialog.show();
    }

    private static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return root.findViewById(id);
    }

    private void download(final Context context, final String url, final UpdateDownloadListener listener, final View sure) {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        int code = connection.getResponseCode();
                        if (code != HttpURLConnection.HTTP_OK) {
                            throw new IOException("HTTP " + code + " for " + url);
                        }
                        long total = connection.getContentLengthLong();
                        File apk = new File(context.getCacheDir(), "update.apk");
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int reported = -1;
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                done += n;
                                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                                if (percent != reported) {
                                    reported = percent;
                                    postProgress(listener, percent);
                                }
                            }
                            if (reported != 100) {
                                postProgress(listener, 100);
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sure.setEnabled(true);
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void postProgress(final UpdateDownloadListener listener, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownload(percent);
                }
            }
        });
    }

    /** Called by the application once: the dialog is shown over the activity resumed last. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
