/*
 * A non-cancelable dialog built from dialog_msg, with a message, a confirm button and a cancel
 * button. The texts and the one OnMsgDialogOnClick are set after construction.
 */
package com.cynovel.certification.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cynovel.certification.R;
import com.cynovel.certification.interfaces.OnMsgDialogOnClick;

/**
 * 提示对话框：消息、确认和取消按钮
 */
public class MsgDialog extends Dialog {
    private final TextView msgText;
    private final TextView confirmText;
    private OnMsgDialogOnClick onMsgDialogOnClick;

    public MsgDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_msg);
        // The back key and outside taps do not close it; only cancel or an explicit dismiss does.
        setCancelable(false);
        msgText = findViewById(R.id.msg_dialog_text);
        confirmText = findViewById(R.id.msg_dialog_confirm);
        TextView cancelText = findViewById(R.id.msg_dialog_cancel);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMsgDialogOnClick != null) {
                    // Confirm leaves the dialog open, so the listener must close it, for example
                    // with dimssMsgDialog.
                    onMsgDialogOnClick.onConfirmClick(v);
                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always dismisses, before the listener runs and also when no listener is
                // set.
                dismiss();
                if (onMsgDialogOnClick != null) {
                    onMsgDialogOnClick.onCancelClick(v);
                }
            }
        });
    }

    public void setMsgDialogMsgText(String msg) {
        msgText.setText(msg);
    }

    public void setConfirmText(String text) {
        confirmText.setText(text);
    }

    public void setMsgDialogConfirmClick(OnMsgDialogOnClick onClick) {
        this.onMsgDialogOnClick = onClick;
    }

    public void showMsgDialog() {
        show();
    }

    public void dimssMsgDialog() {
        dismiss();
    }
}
