/*
 * Drives login and password reset through UserPresenter, switching between two panels on one
 * screen. The login button checks that both fields are filled before calling login; showUserInfo
 * then saves the session with SpUtil and closes the screen. The reset panel sends an SMS code
 * behind a 60-second countdown on its button and passes the four reset fields to resetPassword as
 * entered. On success the login panel comes back with the phone filled in as the user name. The
 * timer is created in initView and cancelled in onDestroy.
 */
package com.dalsatro.android.module.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.FuelcardEvent;
import com.dalsatro.android.bean.User;
import com.dalsatro.android.module.register.MailRegisterActivity;
import com.dalsatro.android.module.register.PhoneRegisterActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import g.w.a.k.user.UserPresenter;
import g.w.a.k.user.UserView;

/**
 * Log in with a user name or phone and a password; the same screen resets a forgotten password by
 * SMS code. A login stores the token, the login flag and the member id, and when started with
 * needLogin posts FuelcardEvent so the page waiting for the login opens.
 */
public class LoginActivity extends BaseActivity<UserPresenter> implements UserView {

    /**
     * SMS code type for the password reset (registration sends 1).
     */
    public static final int SMS_TYPE_FIND_PASSWORD = 3;

    public EditText etUsername;
    public EditText etPassword;
    public EditText etResetPhone;
    public EditText etResetCode;
    public EditText etResetPassword;
    public EditText etResetPasswordAgain;
    public TextView tvResetSendCode;
    public View llLogin;
    public View llReset;
    /**
     * Created at the end of initView; the send-code listener uses it only on a click, which always
     * comes after initView, so it is set by then.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public void initView() {
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        etResetPhone = findViewById(R.id.et_reset_phone);
        etResetCode = findViewById(R.id.et_reset_code);
        etResetPassword = findViewById(R.id.et_reset_password);
        etResetPasswordAgain = findViewById(R.id.et_reset_password_again);
        tvResetSendCode = findViewById(R.id.tv_reset_send_code);
        llLogin = findViewById(R.id.ll_login);
        llReset = findViewById(R.id.ll_reset);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            String username = etUsername.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            // Input is trimmed, so a field holding only spaces counts as empty and no request is
            // made.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                ToastUtil.showCenterToast("请输入用户名和密码");
                return;
            }
            presenter.login(username, password);
        });
        findViewById(R.id.tv_phone_register).setOnClickListener(v -> startActivity(new Intent(this, PhoneRegisterActivity.class)));
        findViewById(R.id.tv_mail_register).setOnClickListener(v -> startActivity(new Intent(this, MailRegisterActivity.class)));
        findViewById(R.id.tv_forget_password).setOnClickListener(v -> showReset(true));
        findViewById(R.id.tv_back_login).setOnClickListener(v -> showReset(false));
        tvResetSendCode.setOnClickListener(v -> {
            // The countdown starts at the tap, before the request result is known, so even a
            // failed send locks the button until the countdown ends.
            countDownTimer.start();
            presenter.sendVerifyCode(etResetPhone.getText().toString().trim(), SMS_TYPE_FIND_PASSWORD);
        });
        // All four values go to the presenter unchecked; matching passwords and a valid code are
        // left to it.
        findViewById(R.id.tv_reset).setOnClickListener(v -> presenter.resetPassword(
                etResetPhone.getText().toString().trim(),
                etResetCode.getText().toString().trim(),
                etResetPassword.getText().toString().trim(),
                etResetPasswordAgain.getText().toString().trim()));

        // Runs for 60 s with a tick each second; tvResetSendCode stays unclickable until onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows whole seconds left, truncated: with 45500 ms left the label reads 45s.
                tvResetSendCode.setText(l / 1000 + "s");
                tvResetSendCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvResetSendCode.setClickable(true);
                tvResetSendCode.setText("获取验证码");
            }
        };
    }

    /**
     * Exactly one panel is visible: true shows the reset panel, false the login panel.
     */
    private void showReset(boolean reset) {
        llLogin.setVisibility(reset ? View.GONE : View.VISIBLE);
        llReset.setVisibility(reset ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUserInfo(BaseBean<User> data) {
        // MainActivity checks this "token" value to decide whether the user counts as logged in
        // for the 我的 and 购物车 tabs.
        SpUtil.setString("token", data.result.getKey());
        SpUtil.setBoolean("isLogin", true);
        SpUtil.setString("member_id", data.result.getMember_id());
        ToastUtil.showCenterToast(data.message);
        // Only a login started with needLogin posts the event; a plain login just closes the
        // screen.
        if (getIntent().getBooleanExtra("needLogin", false)) {
            EventBus.getDefault().post(new FuelcardEvent());
        }
        finish();
    }

    /**
     * Part of UserView; this screen only shows register results as toasts.
     */
    @Override
    public void showRegisterError(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showRegisterSuccess(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showVerifyCodeMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showPasswordResetSuccess(String message) {
        ToastUtil.showCenterToast(message);
        // Fills the login form with the phone used for the reset and clears the password, ready
        // for the new one.
        etUsername.setText(etResetPhone.getText().toString().trim());
        etPassword.setText("");
        showReset(false);
    }

    @Override
    public void showPasswordResetError(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from touching the button after the screen is gone; the null
        // check covers a destroy that happens before initView has created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
