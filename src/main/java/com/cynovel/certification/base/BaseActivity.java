/*
 * Base for the app's activities. onCreate drives the subclass hooks in a fixed order. Every click
 * whose listener is this activity reaches widgetClick. It also offers activity starts and a finish
 * with an optional slide animation, plus control of the status bar text colour. The login gate and
 * logout read and clear the shared state in Const.
 */
package com.cynovel.certification.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cynovel.certification.R;
import com.cynovel.certification.activity.LoginActivity;
import com.cynovel.certification.consts.Const;

/**
 * 页面基类：onCreate 依次调用 initParameter(启动参数)、setContentView(bindLayout())、initView、doBusiness；
 * 点击统一交给 widgetClick。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected View contentView;

    public abstract int bindLayout();

    public abstract void initParameter(Bundle parameter);

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The hooks never see a null Bundle: an intent without extras passes an empty one.
        initParameter(bundle != null ? bundle : new Bundle());
        // Inflating with a null parent drops the layout_ attributes on the layout's root view.
        // contentView is kept for subclasses.
        contentView = LayoutInflater.from(this).inflate(bindLayout(), null);
        setContentView(contentView);
        // initView runs after setContentView, so findViewById on the activity already works there.
        // doBusiness comes last, when the views are ready.
        initView(contentView);
        doBusiness(this);
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /** true: dark status bar text (for light title bars); false: light text. */
    public void setThisStatusBarTextColor(boolean dark) {
        // The light status bar flag exists from API 23; on older systems this call changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clears only that one bit and keeps the other system UI flags.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public void startActivity(Class<?> cls, boolean isHasAnim) {
        startActivity(cls, null, isHasAnim);
    }

    public void startActivity(Class<?> cls, Bundle bundle, boolean isHasAnim) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isHasAnim) {
            // Must come right after startActivity to apply to that transition; the same holds
            // after finish below.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode, boolean isHasAnim) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        if (isHasAnim) {
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    public void activityFinish(boolean isHasAnim) {
        finish();
        if (isHasAnim) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    /**
     * Returns false and opens the login screen unless the state is LOGIN; callers stop their action on false.
     */
    public boolean checkLogin() {
        if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
            startActivity(LoginActivity.class, true);
            return false;
        }
        return true;
    }

    /** Forgets the login: loginInfo, LoginState and the stored "userId". */
    public void logOutApp() {
        Const.loginInfo = null;
        Const.LoginState = Const.LoginStateEnum.LOGOUT;
        // This is the same "certification" file that SharedPreferencesUtils writes to.
        getSharedPreferences("certification", Context.MODE_PRIVATE).edit().remove("userId").apply();
    }
}
