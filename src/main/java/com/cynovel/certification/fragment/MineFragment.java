/*
 * Runs the profile tab inside MainActivity. showUser draws the name and head image from the shared
 * login state in Const each time the tab is created, resumed or shown, or when a refresh ends.
 * Face capture, study log and watch history each open only after activity.checkLogin succeeds. A
 * refresh answer with code 10000 replaces Const.loginInfo, and code 401 logs the user out. Views
 * are bound in initView and unbound in onDestroyView.
 */
package com.cynovel.certification.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cynovel.certification.MainActivity;
import com.cynovel.certification.R;
import com.cynovel.certification.activity.FaceLivenessExpActivity;
import com.cynovel.certification.activity.LoginActivity;
import com.cynovel.certification.activity.UserLogActivity;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseFragment;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.fragment.newpage.history.WatchHistoryActivity;
import com.cynovel.certification.httpinfo.LoginInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.interfaces.OnRefreshAndLoadMoreListener;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;

import java.util.UUID;

/**
 * 类描述: "我的"（第 5 个 tab）：登录用户的名字和头像，人脸采集，学习记录，观看历史。
 * 没有登录时打开登录页；下拉刷新从 /api/User/GetUserInfo 重新取用户。
 */
public class MineFragment extends BaseFragment implements OnRefreshAndLoadMoreListener {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.mine_user_layout)
    View mineUserLayout;
    @BindView(R.id.mine_head_img)
    ImageView mineHeadImg;
    @BindView(R.id.mine_name_text)
    TextView mineNameText;
    @BindView(R.id.mine_face_text)
    TextView mineFaceText;
    @BindView(R.id.mine_userlog_text)
    TextView mineUserlogText;
    @BindView(R.id.mine_history_text)
    TextView mineHistoryText;

    private MainActivity activity;
    private Unbinder unbinder;

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View view) {
        // Kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The host must be MainActivity; the cast fails in any other activity.
        activity = (MainActivity) getActivity();
        mineUserLayout.setOnClickListener(this);
        mineFaceText.setOnClickListener(this);
        mineUserlogText.setOnClickListener(this);
        mineHistoryText.setOnClickListener(this);
        // The user is drawn before checkLogin, which opens the login screen when nobody is logged
        // in.
        showUser();
        activity.checkLogin();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.mine_user_layout:
                // If the user is logged in, nothing more happens; otherwise checkLogin opens the
                // login screen.
                activity.checkLogin();
                break;
            case R.id.mine_face_text:
                //人脸采集
                if (!activity.checkLogin()) {
                    return;
                }
                // The face screen opens through the permissions dispatcher, which checks the
                // runtime permissions before it calls startFaceActivity.
                MineFragmentPermissionsDispatcher.startFaceActivityWithPermissionCheck(this);
                break;
            case R.id.mine_userlog_text:
                //学习记录
                if (!activity.checkLogin()) {
                    return;
                }
                activity.startActivity(UserLogActivity.class, true);
                break;
            case R.id.mine_history_text:
                //观看历史
                if (!activity.checkLogin()) {
                    return;
                }
                activity.startActivity(WatchHistoryActivity.class, true);
                break;
        }
    }

    /** Name and head image of Const.loginInfo, or the log-in prompt when nobody is logged in. */
    private void showUser() {
        // All three checks are needed: a LOGIN state with no loginInfo, or with no data in it,
        // still shows the prompt.
        if (Const.LoginState == Const.LoginStateEnum.LOGIN && Const.loginInfo != null && Const.loginInfo.getData() != null) {
            mineNameText.setText(Const.loginInfo.getData().getUserName());
            Glide.with(this).load(Const.loginInfo.getData().getHeadUrl())
                    .placeholder(R.mipmap.icon_default_header).error(R.mipmap.icon_default_header).into(mineHeadImg);
        } else {
            mineNameText.setText("点击登录");
            mineHeadImg.setImageResource(R.mipmap.icon_default_header);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs switched by hide and show do not resume, so the user is redrawn and the login
        // rechecked here.
        if (!hidden) {
            showUser();
            activity.checkLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void OnRefresh(RefreshLayout refreshlayout) {
        // When nobody is logged in, the refresh ends at once and no request is sent.
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            activity.MfinishRefresh(true);
            showUser();
            return;
        }
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // Views unbound in onDestroyView are not written to.
                if (getView() == null) {
                    return;
                }
                activity.MfinishRefresh(true);
                LoginInfo loginInfo = JsonUtils.fromJson(result, LoginInfo.class);
                if (loginInfo == null) {
                    return;
                }
                // 10000 means success, and the new info replaces Const.loginInfo for every screen
                // that reads it. 401 shows the message, logs out and opens the login screen. Any
                // other code only shows the message.
                if (loginInfo.getCode() == 10000) {
                    Const.loginInfo = loginInfo;
                    showUser();
                } else if (loginInfo.getCode() == 401) {
                    ToastUtils.showToast(getActivity(), loginInfo.getMessage());
                    // logOutApp runs before showUser, so the redraw sees LOGOUT and shows the
                    // prompt.
                    activity.logOutApp();
                    showUser();
                    activity.startActivity(LoginActivity.class, true);
                } else {
                    ToastUtils.showToast(getActivity(), loginInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                activity.MfinishRefresh(true);
                ToastUtils.showToast(getActivity(), msg);
            }
        });
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/User/GetUserInfo"), null, activity.mainSpinKit);
    }

    @Override
    public void LoadMore(RefreshLayout refreshlayout) {
    }

    /** Opens the face capture (isCaiji true) with a fresh viewid. */
    public void startFaceActivity() {
        Intent intent = new Intent(getActivity(), FaceLivenessExpActivity.class);
        intent.putExtra("isCaiji", true);
        // A UUID without its four dashes, which leaves 32 hex characters:
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        intent.putExtra("viewid", UUID.randomUUID().toString().replaceAll("-", ""));
        startActivity(intent);
    }

    //多次拒绝
    public void multiDenied() {
        // Shows the same toast as multiNeverAsk.
        ToastUtils.showToast(getActivity(), "请打开权限");
    }

    //不在询问
    public void multiNeverAsk() {
        ToastUtils.showToast(getActivity(), "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can finish the check that began in widgetClick.
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
