/*
 * Runs a phone sign-up screen: phone number, verification code, two password entries, an agreement
 * box and an optional invite code, all submitted through a UserPresenter. A 60-second
 * CountDownTimer and the counting flag together lock the code-request button after each request.
 * afterTextChanged checks counting, so editing the phone field during the countdown cannot
 * re-enable the button, and onFinish clears the flag. As on the mail screen, every text change and
 * checkbox toggle recomputes the register button from the current contents. initView must create
 * the timer before a code-request tap arrives, and onDestroy cancels it.
 */
package com.dalsatro.android.module.register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.User;
import com.dalsatro.android.module.register.agreement.UserAgreementActivity;
import com.dalsatro.android.util.ToastUtil;
import g.w.a.k.user.UserPresenter;
import g.w.a.k.user.UserView;

public class PhoneRegisterActivity extends BaseActivity<UserPresenter> implements UserView, TextWatcher, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.text_mail)
    public TextView text_mail;
    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;
    @BindView(R.id.iv_phone_num_clean)
    public ImageView ivPhoneNumClean;
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;
    @BindView(R.id.tv_verfication_code)
    public TextView tvVerficationCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.cb_password_show)
    public CheckBox cbPasswordShow;
    @BindView(R.id.et_password_again)
    public EditText etPasswordAgain;
    @BindView(R.id.cb_password_show_again)
    public CheckBox cbPasswordShowAgain;
    @BindView(R.id.cb_user_agreement)
    public CheckBox cbUserAgreement;
    @BindView(R.id.tv_user_agreement_deal)
    public TextView tvUserAgreementDeal;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.et_invite_code)
    public EditText etInviteCode;

    /**
     * Created once in initView and restarted on each code request. It is null until initView runs,
     * and onDestroy checks for that.
     */
    public CountDownTimer countDownTimer;

    /**
     * True while the countdown runs, so that editing the phone field cannot unlock the code button.
     */
    public boolean counting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        // Both buttons start non-clickable; afterTextChanged decides later whether they may be
        // tapped.
        tvRegister.setClickable(false);
        tvVerficationCode.setClickable(false);
        // The invite code field is not watched, so it never affects either button's state.
        etPhoneNum.addTextChangedListener(this);
        etVerificationCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPasswordAgain.addTextChangedListener(this);
        cbPasswordShow.setOnCheckedChangeListener(this);
        cbPasswordShowAgain.setOnCheckedChangeListener(this);
        cbUserAgreement.setOnCheckedChangeListener(this);

        // 60 second countdown before the verification code can be requested again
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the remaining time in ms, and integer division drops the remainder. For
                // example, 59987 ms shows "59s".
                tvVerficationCode.setText(l / 1000 + "s");
                // The button stays locked on each tick; afterTextChanged leaves it locked too.
                tvVerficationCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // Clears the flag first, so the next phone edit may enable the button again, then
                // restores the request label.
                counting = false;
                tvVerficationCode.setClickable(true);
                tvVerficationCode.setText("获取验证码");
            }
        };
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    /**
     * Closes the screen once user info is delivered.
     */
    @Override
    public void showUserInfo(BaseBean<User> userInfoBean) {
        finish();
    }

    /**
     * Unlike the mail screen, success both toasts and closes this activity.
     */
    @Override
    public void showRegisterSuccess(String message) {
        ToastUtil.showCenterToast(message);

        finish();
    }

    @Override
    public void showRegisterError(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showPasswordResetSuccess(String message) {

    }

    @Override
    public void showPasswordResetError(String message) {

    }

    /**
     * Shows the presenter's message about the code request; the countdown is already running by
     * then.
     */
    @Override
    public void showVerifyCodeMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * All four watched fields are re-read and trimmed whichever one changed, so spaces alone count
     * as empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {


        String phoneNum = etPhoneNum.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();
        String verificationCode = etVerificationCode.getText().toString().trim();

        if (!TextUtils.isEmpty(phoneNum)) {
            ivPhoneNumClean.setVisibility(View.VISIBLE);
        } else {
            ivPhoneNumClean.setVisibility(View.GONE);
        }

        // Requesting a code is only possible once an 11-digit phone number is entered, and not
        // while the countdown runs
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
            // Only a trimmed length of exactly 11 characters unlocks the button, so 10 or 12 keep
            // it off. The length check counts characters, not digits.
            tvVerficationCode.setSelected(true);
            // During the countdown the button stays selected but is not clickable until onFinish.
            tvVerficationCode.setClickable(!counting);
        } else {
            tvVerficationCode.setSelected(false);
            tvVerficationCode.setClickable(false);
        }

        if (!TextUtils.isEmpty(password)) {
            cbPasswordShow.setVisibility(View.VISIBLE);
        } else {
            cbPasswordShow.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(passwordAgain)) {
            cbPasswordShowAgain.setVisibility(View.VISIBLE);
        } else {
            cbPasswordShowAgain.setVisibility(View.GONE);
        }


        // Register needs a non-blank code, not a six-character one; the length is checked only
        // when register is tapped.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain) && !TextUtils.isEmpty(verificationCode) && cbUserAgreement.isChecked()) {
            tvRegister.setClickable(true);
            tvRegister.setSelected(true);
        } else {
            tvRegister.setClickable(false);
            tvRegister.setSelected(false);
        }

    }

    /**
     * Re-applies both password transforms and then the register rule, because toggling the
     * agreement box changes no text and so does not reach afterTextChanged.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        if (cbPasswordShow.isChecked()) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        if (cbPasswordShowAgain.isChecked()) {
            etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }


        String phoneNum = etPhoneNum.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();
        String verificationCode = etVerificationCode.getText().toString().trim();

        // Same condition as in afterTextChanged; a change to the rule must be made in both places.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain) && !TextUtils.isEmpty(verificationCode) && cbUserAgreement.isChecked()) {
            tvRegister.setClickable(true);
            tvRegister.setSelected(true);
        } else {
            tvRegister.setClickable(false);
            tvRegister.setSelected(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_user_agreement_deal, R.id.iv_phone_num_clean, R.id.tv_register,
            R.id.tv_verfication_code, R.id.text_mail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens mail registration and finishes this screen, so Back does not return here.
            case R.id.text_mail:
                startActivity(new Intent(this,MailRegisterActivity.class));
                finish();
                break;
            case R.id.tv_register:
                String phoneNum = etPhoneNum.getText().toString().trim();
                String verificationCode = etVerificationCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String passwordAgain = etPasswordAgain.getText().toString().trim();
                String inviteCode = etInviteCode.getText().toString().trim();

                // Fewer than six characters stops with a toast; six or more passes. For example,
                // "12345" is rejected, while "1234567" is sent as is.
                if (verificationCode.length() < 6) {
                    ToastUtil.showCenterToast("请输入6位验证码");
                    return;
                }

                // An empty invite code passes; one to five characters is rejected, and six or more
                // is accepted.
                if (!TextUtils.isEmpty(inviteCode) && inviteCode.length() < 6) {
                    ToastUtil.showCenterToast("请输入6位邀请码");
                    return;
                }

                presenter.registerByPhone(phoneNum, verificationCode, password, passwordAgain, inviteCode);
                break;
            case R.id.tv_verfication_code:
                // The lock starts before the request is sent, so it applies whether or not sending
                // succeeds, and a second tap meets a non-clickable button.
                countDownTimer.start();
                counting = true;
                presenter.sendVerifyCode(etPhoneNum.getText().toString().trim(), 1);
                break;
            case R.id.iv_phone_num_clean:
                // Clearing fires afterTextChanged, which hides this icon, locks the code button
                // and turns register off.
                etPhoneNum.setText("");
                break;

            case R.id.tv_user_agreement_deal:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
