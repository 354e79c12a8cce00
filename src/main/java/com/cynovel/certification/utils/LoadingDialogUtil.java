/*
 * Keeps at most one loading dialog per instance, through a lazily created shared instance. Showing
 * a dialog first closes the previous one, and closing dismisses the dialog and drops the
 * reference.
 */
package com.cynovel.certification.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynovel.certification.R;

/**
 * 加载中对话框（同一时间一个）
 */
public class LoadingDialogUtil {
    private static LoadingDialogUtil instance;
    private Dialog dialog;

    public static synchronized LoadingDialogUtil getInstance() {
        if (instance == null) {
            instance = new LoadingDialogUtil();
        }
        return instance;
    }

    public void showLoadingDialog(Context context, String msg) {
        // Closing first means a second show replaces the dialog. Otherwise the old one would stay
        // on screen with no reference left to close it.
        closeLoadingDialog();
        // Skips a finishing activity rather than showing a window it is tearing down. The earlier
        // dialog has already been closed by this point.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView text = view.findViewById(R.id.loading_text);
        text.setText(msg);
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }

    public void closeLoadingDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the activity that showed it is already gone
                }
            }
            // Cleared even when the dialog was not showing, so the old context is no longer held.
            dialog = null;
        }
    }
}
