/*
 * Receives ShowDialog's left and right button taps with the dialog, leaving closing it to the
 * receiver.
 */
package com.cynovel.certification.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * ShowDialog 左右按钮回调
 */
public interface OnDialogClickerListener {
    void onRightclerItemClick(View view, AlertDialog dialog);

    void onLeftRecyclerItemClick(View view, AlertDialog dialog);
}
