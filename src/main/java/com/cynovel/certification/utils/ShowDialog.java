/*
 * Shows a two-button confirmation dialog and hands each tap, with the dialog, to an
 * OnDialogClickerListener.
 */
package com.cynovel.certification.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * 确认对话框：左右两个按钮，点击交给 OnDialogClickerListener，由它决定是否关闭
 */
public class ShowDialog {
    public static void setDialog(Context context, Activity activity, String title, String msg, String left, String right,
                                 final OnDialogClickerListener listener) {
        // For a finishing activity nothing is shown and the listener is never called.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        // Null listeners here, plus View listeners set after show(), bypass the default
        // close-on-tap, so the dialog stays open until the listener dismisses it.
        builder.setNegativeButton(left, null);
        builder.setPositiveButton(right, null);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton only returns the buttons after show(), so this must follow it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftRecyclerItemClick(v, dialog);
            }
        });
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightclerItemClick(v, dialog);
            }
        });
    }
}
