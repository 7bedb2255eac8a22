/*
 * Runs a two-step form on one layout. The code section is shown first, and onCodeChecked swaps it
 * for either the password section or the e-mail section, chosen by updateType. Sending a code
 * starts a 60-second countdown on the send button. The confirm and bind buttons check input
 * locally before calling the presenter, and onComplete closes the screen, recording a newly set
 * pay password in SpUtil.
 */
package com.dalsatro.android.module.settings.accountsettings.authentication;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;

/**
 * Confirms the member by a code sent to the bound phone, then changes what update_type names:
 * the login password, the pay password (7, sent from checkout) or the e-mail address.
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationView {

    /**
     * These values are the update_type extra, and sendCode passes them as text, so a pay-password
     * code is requested with type "7".
     */
    public static final int TYPE_LOGIN_PASSWORD = 6;
    public static final int TYPE_PAY_PASSWORD = 7;
    public static final int TYPE_EMAIL = 8;

    public int updateType;
    public EditText etAuthCode;
    public EditText etPassword;
    public EditText etPasswordAgain;
    public EditText etEmail;
    public TextView tvSendCode;
    public View llCode;
    public View llPassword;
    public View llEmail;
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public AuthenticationPresenter createPresenter() {
        return new AuthenticationPresenter(this);
    }

    @Override
    public void initView() {
        // A missing extra falls back to the login-password flow, and any unknown value also gets
        // the login-password title, the password section and modifyPassword.
        updateType = getIntent().getIntExtra("update_type", TYPE_LOGIN_PASSWORD);
        etAuthCode = findViewById(R.id.et_auth_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        etEmail = findViewById(R.id.et_email);
        tvSendCode = findViewById(R.id.tv_send_code);
        llCode = findViewById(R.id.ll_code);
        llPassword = findViewById(R.id.ll_password);
        llEmail = findViewById(R.id.ll_email);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (updateType == TYPE_PAY_PASSWORD) {
            tvTitle.setText("设置支付密码");
        } else if (updateType == TYPE_EMAIL) {
            tvTitle.setText("绑定邮箱");
        } else {
            tvTitle.setText("修改登录密码");
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSendCode.setOnClickListener(v -> {
            // countDownTimer is built further down in initView, which has finished before any tap
            // can arrive. The countdown starts at the tap, not on the server's answer, so the
            // button stays locked for the minute whatever the reply.
            countDownTimer.start();
            presenter.sendCode(String.valueOf(updateType));
        });
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            String code = etAuthCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showCenterToast("请输入验证码");
                return;
            }
            presenter.checkCode(code);
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String password = etPassword.getText().toString().trim();
            String passwordAgain = etPasswordAgain.getText().toString().trim();
            // Both fields are trimmed, so surrounding spaces neither count toward the match nor
            // reach the server. The repeated entry is sent along as well.
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showCenterToast("请输入新密码");
            } else if (!password.equals(passwordAgain)) {
                ToastUtil.showCenterToast("两次密码不一样");
            } else if (updateType == TYPE_PAY_PASSWORD) {
                presenter.modifyPayPassword(password, passwordAgain);
            } else {
                presenter.modifyPassword(password, passwordAgain);
            }
        });
        findViewById(R.id.tv_bind_email).setOnClickListener(v -> {
            String email = etEmail.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showCenterToast("请输入邮箱");
                return;
            }
            presenter.bindEmail(email);
        });

        // The timer runs 60 000 ms in 1 000 ms ticks, and l is the remaining milliseconds, so 59
        // 400 shows as "59s". The button is made unclickable on every tick and clickable again
        // only in onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvSendCode.setText(l / 1000 + "s");
                tvSendCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvSendCode.setClickable(true);
                tvSendCode.setText("获取验证码");
            }
        };
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void onCodeChecked() {
        // Hides the code section for good; nothing on this screen shows it again.
        llCode.setVisibility(View.GONE);
        if (updateType == TYPE_EMAIL) {
            llEmail.setVisibility(View.VISIBLE);
        } else {
            llPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete(String msg) {
        ToastUtil.showCenterToast(msg);
        if (updateType == TYPE_PAY_PASSWORD) {
            // Only the pay-password flow records state locally; AccountSettingsActivity reads this
            // flag in onResume.
            SpUtil.setString("is_setting_paypwd", "1");
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching tvSendCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
