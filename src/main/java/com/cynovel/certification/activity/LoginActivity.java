/*
 * Signs a user in from the name and password fields. Pressing the button runs login, which checks
 * both fields locally before posting them; the callback, not login itself, stores the result and
 * closes the page, so nothing changes until the server answers. The back image closes the page
 * without signing in.
 */
package com.cynovel.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.certification.R;
import com.cynovel.certification.ali.SharedPreferencesUtils;
import com.cynovel.certification.ali.StatusBarUtil;
import com.cynovel.certification.ali.ToastUtils;
import com.cynovel.certification.base.BaseActivity;
import com.cynovel.certification.consts.Const;
import com.cynovel.certification.httpinfo.LoginInfo;
import com.cynovel.certification.interfaces.OnCallBack;
import com.cynovel.certification.utils.JsonUtils;
import com.cynovel.certification.utils.OkHttpUtils;
import com.cynovel.certification.view.StatusBarHeightView;
import com.cynovel.certification.view.TitleView;

import java.util.HashMap;

/**
 * 类描述: 登录页面。用户名和密码都填了才提交；成功后设置登录状态和 Const.loginInfo（其 Token 由 OkHttpUtils
 * 带上），保存 "userId"，然后关闭本页。
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.main_StatusBarHeightView)
    StatusBarHeightView mainStatusBarHeightView;
    @BindView(R.id.titleBarView)
    TitleView titleBarView;
    @BindView(R.id.login_user_edit)
    EditText loginUserEdit;
    @BindView(R.id.login_password_edit)
    EditText loginPasswordEdit;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * The page reads no extras.
     */
    @Override
    public void initParameter(Bundle parm) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("登录");
        titleBarView.setLeftImageOnClickListerner(this);
        loginBtn.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.login_btn:
                login();
                break;
        }
    }

    private void login() {
        // The user name is trimmed but the password is not, so "  bob " is sent as "bob" while a
        // password of only spaces still passes the check below.
        String userName = loginUserEdit.getText().toString().trim();
        String password = loginPasswordEdit.getText().toString();
        // The checks stop at the first empty field, so only one prompt shows at a time.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(this, "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, "请输入密码");
            return;
        }
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                LoginInfo loginInfo = JsonUtils.fromJson(result, LoginInfo.class);
                // A body that cannot be parsed shows 数据异常 instead of failing silently.
                if (loginInfo == null) {
                    ToastUtils.showToast(LoginActivity.this, "数据异常");
                    return;
                }
                // On 10000 the reply is expected to carry data with a user id, which is saved
                // under "userId".
                if (loginInfo.getCode() == 10000) {
                    // Both globals are set before activityFinish, so they are in place once this
                    // page has closed.
                    Const.loginInfo = loginInfo;
                    Const.LoginState = Const.LoginStateEnum.LOGIN;
                    new SharedPreferencesUtils(LoginActivity.this).setParam("userId", loginInfo.getData().getUserId());
                    activityFinish(true);
                } else {
                    // Any other code shows the server's message and keeps the page open for
                    // another try.
                    ToastUtils.showToast(LoginActivity.this, loginInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(LoginActivity.this, msg);
            }
        });
        // The form is sent as a map with the keys UserName and Password, posted to
        // /api/User/Login.
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserName", userName);
        map.put("Password", password);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/User/Login"), map, null);
    }
}
