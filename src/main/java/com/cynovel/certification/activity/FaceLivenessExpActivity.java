/*
 * Extends the liveness check screen so it sends the captured eye image to the face service and
 * waits for the verdict over a SignalR hub. onCreate reads the mode flag, login id and list
 * position from the extras, then starts the hub connection in the background and subscribes to
 * ReceiveMessage. After a successful liveness result the image is posted to an add-face or
 * search-face endpoint. A 200 reply starts a ten second wait for the hub message, and that message
 * closes the screen, returning result 4369 when its code is 200. Two Handler timers close the
 * screen with a network warning if the HTTP reply or the hub message is late.
 */
package com.cynovel.certification.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.been.SignalRInfo;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.dialog.MsgDialog;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnMsgDialogOnClick;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;

import java.util.HashMap;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    private String dialogMsg = "检测成功";
    private String dialogConfirmText = "好的";
    private boolean isCaiji = false;
    private String imageBase64 = null;
    String viewid = "";
    Handler handler;
    /**
     * Stays 1 until the upload endpoint replies with code 200; the four second net timer finishes
     * the screen while it is still 1.
     */
    private int netNumber = 1;
    HubConnection hubConnection;
    int position = 0;
    int From = 0;
    private MsgDialog msgDialog;
    /**
     * Set to 1 when any hub message is handled; the ten second timer only gives up while it is
     * still 0.
     */
    int hubAnswered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        hubAnswered = 0;
        if (extras != null) {
            isCaiji = extras.getBoolean("isCaiji");
            viewid = extras.getString("viewid");
            position = extras.getInt("position");
            From = extras.getInt("From");
        }
        initHandler();
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Needs both an OK status and the inherited completion flag. The image under the Eye key
        // is kept in imageBase64 so the retry dialog can resend it.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            String image = base64ImageMap.get("Eye");
            imageBase64 = image;
            if (isCaiji) {
                dialogMsg = "采集成功";
            } else {
                dialogMsg = "检测成功";
            }
            dialogConfirmText = "好的";
            // Started before the upload, so a request still unanswered after 4000 ms (netNumber
            // still 1) closes the screen.
            startNetTimer(4000, handler);
            //上传活体检测返回的图片
            sendBase64Image(image, viewid);
        } else if ((status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout)) {
            // Timeout statuses only show the dialog. imageBase64 is still null here unless an
            // earlier attempt succeeded, so confirming closes the screen instead of resending.
            if (isCaiji) {
                dialogMsg = "采集超时";
            } else {
                dialogMsg = "检测超时";
            }
            dialogConfirmText = "好的";
            showMessageDialog();
        }
    }


    /**
     * 将base64字符串上传到后台
     */
    public void sendBase64Image(String base64, String viewid) {
        spin_kit.setVisibility(View.GONE);
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                SignalRInfo faceDataInfo = JsonUtils.fromJson(result, SignalRInfo.class);
                if (faceDataInfo != null) {
                    // Code 200 only means the upload was accepted; the final answer comes later
                    // over the hub, so only the wait timer starts here.
                    if (faceDataInfo.getCode() == 200) {
                        netNumber = 2;
                        //做一个计时器去等后台的socket传值过来
                        Log.d("HubConnectionTest--", "开启计时器服务测试");
                        //开启计时器
                        startTimer(10000, handler);
                    } else {
                        ToastUtils.showToast(FaceLivenessExpActivity.this, faceDataInfo.getMsg() + "");
                        finish();
                    }

                } else {
                    // A null parse leaves the screen open with a toast; netNumber stays 1, so the
                    // pending net timer then finishes it.
                    ToastUtils.showToast(FaceLivenessExpActivity.this, "数据异常");
                }


            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(FaceLivenessExpActivity.this, msg);
                finish();
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("Img", base64);
        map.put("LoginId", viewid);
        // isCaiji chooses the AddFaceAsync path, otherwise SearchFaceAsync; both get the same Img
        // and LoginId body.
        if (isCaiji) {
            okHttpUtils.rquestDataFromePostFace(Const.getFaceHttpUrl("/api/Member/AddFaceAsync"), map,spin_kit);
        } else {
            okHttpUtils.rquestDataFromePostFace(Const.getFaceHttpUrl("/api/Member/SearchFaceAsync"), map,spin_kit);
        }
    }

    public void initHandler() {
        handler = new Handler();
        msgDialog = new MsgDialog(this);

        // Built here but started on a worker thread by HubConnectionTask, because
        // start().blockingAwait() blocks.
        hubConnection = HubConnectionBuilder.create(Const.getHttpUrl("/chat")).build();

        new HubConnectionTask().execute(hubConnection);
        // The handler hops to the UI thread with runOnUiThread before it shows toasts or finishes
        // the activity.
        hubConnection.on("ReceiveMessage", message -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the connection on the first message handled; both branches set
                // hubAnswered, so the pending ten second timer then does nothing.
                hubConnection.stop();
                SignalRInfo signalRInfo = JsonUtils.fromJson(message, SignalRInfo.class);
                if (signalRInfo.getCode() == 200) {
                    Log.d("HubConnectionTest--", "我收到socket/传来的数据了，退出页面！！！");
                    hubAnswered = 1;
                    ToastUtils.showToast(FaceLivenessExpActivity.this, signalRInfo.getMsg() + "");
                    Intent intent = getIntent();
                    intent.putExtra("position", position);
                    intent.putExtra("From", From);
                    // Returns the position and From values read in onCreate to the caller, on top
                    // of the extras of the launching intent.
                    setResult(4369, intent);
                    finish();
                } else {
                    hubAnswered = 1;
                    ToastUtils.showToast(FaceLivenessExpActivity.this, signalRInfo.getMsg() + "");
                    finish();
                }
            }
        }), String.class);
    }

    @SuppressLint("StaticFieldLeak")
    class HubConnectionTask extends AsyncTask<HubConnection, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(HubConnection... hubConnections) {
            HubConnection hubConnection = hubConnections[0];
            try {
                // Blocks this worker thread until the connection opens, then sends the login id to
                // the hub's build method. A failure is only logged, and the connection state is
                // logged either way.
                hubConnection.start().blockingAwait();
                hubConnection.send("build", viewid);

            } catch (Exception ex) {
                Log.e(TAG, Log.getStackTraceString(ex));
            }
            Log.e("HubConnectionTest", hubConnection.getConnectionState().toString() + "----我连接上了-----" + viewid);
            return null;
        }
    }

    private void startTimer(long timerLong, Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs ten seconds after a 200 upload reply; if no hub message has come by
                    // then, it stops the connection and returns result 4370.
                    if (hubAnswered == 0) {
                        if (hubConnection != null) {
                            hubConnection.stop();
                        }
                        ToastUtils.showToast(FaceLivenessExpActivity.this, "当前网络不稳定，请稍后再试...");
                        setResult(4370);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, timerLong);

    }

    private void showMessageDialog() {
        msgDialog.setMsgDialogMsgText(dialogMsg);
        msgDialog.setConfirmText(dialogConfirmText);
        msgDialog.showMsgDialog();
        msgDialog.setMsgDialogConfirmClick(new OnMsgDialogOnClick() {
            @Override
            public void onConfirmClick(View view) {
                // Once an image exists, confirm resends it with a fresh four second net timer;
                // otherwise confirm just closes the screen.
                if (imageBase64 != null && viewid != null) {
                    //重新上传图片
                    startNetTimer(4000, handler);
                    sendBase64Image(imageBase64, viewid);
                    msgDialog.dimssMsgDialog();
                } else {
                    msgDialog.dimssMsgDialog();
                    finish();
                }
            }

            @Override
            public void onCancelClick(View view) {
                finish();
            }
        });
    }

    private void startNetTimer(long timerLong, Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // netNumber is never set back to 1, so after one accepted upload, later net timers
                // such as one from a retry show no warning.
                if (netNumber == 1) {
                    ToastUtils.showToast(FaceLivenessExpActivity.this, "当前网络不稳定，请稍后再试...");
                    finish();
                }
            }
        }, timerLong);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the hub connection when the activity is destroyed, in addition to the stops made
        // on a message and on timeout.
        hubConnection.stop();
    }
}
