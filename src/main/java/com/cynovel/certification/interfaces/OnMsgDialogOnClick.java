/*
 * Two button handlers, each given the view that was clicked.
 */
package com.cynovel.certification.interfaces;

import android.view.View;

/**
 * MsgDialog 的按钮回调
 */
public interface OnMsgDialogOnClick {
    void onConfirmClick(View view);

    void onCancelClick(View view);
}
