/*
 * Runs a sign-up screen that collects a username, two password entries, a mail address and an
 * optional invite code, then hands them to a UserPresenter. Every text change and every checkbox
 * toggle re-reads the fields and recomputes two things: which clear and show-password controls are
 * visible, and whether the register button is on. The button state is therefore always derived
 * from the current field contents and is never stored. Taps on the bound views arrive at
 * onViewClicked, which navigates, clears a field or submits. The presenter answers through the
 * UserView callbacks, which show a toast or close the screen.
 */
package com.dalsatro.android.module.register;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;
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

/**
 * One instance is the TextWatcher for all four required fields and the check listener for all
 * three checkboxes, so every callback re-reads all fields instead of looking at which view fired.
 */
public class MailRegisterActivity extends BaseActivity<UserPresenter> implements UserView, TextWatcher, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.text_phone)
    public TextView text_phone;
    @BindView(R.id.et_username)
    public EditText etUsername;
    @BindView(R.id.iv_username_clean)
    public ImageView ivUsernameClean;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.cb_password_show)
    public CheckBox checkBoxPasswordShow;
    @BindView(R.id.et_password_again)
    public EditText etPasswordAgain;
    @BindView(R.id.cb_password_show_again)
    public CheckBox checkBoxPasswordShowAgain;
    @BindView(R.id.et_mail_addr)
    public EditText etMailAddr;
    @BindView(R.id.iv_mail_addr_clean)
    public ImageView ivMailAddrClean;
    @BindView(R.id.cb_user_agreement)
    public CheckBox checkBoxUserAgreement;
    @BindView(R.id.tv_user_agreement_deal)
    public TextView tvUserAgreementDeal;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    /**
     * Not registered with the TextWatcher, so typing here never changes the register button; it is
     * read only when register is tapped.
     */
    @BindView(R.id.et_invite_code)
    public EditText etInviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_mail;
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

        // Register starts off to match the empty fields. Clickable and selected are always set
        // together in this class, so keep them paired when changing the rule.
        tvRegister.setClickable(false);
        tvRegister.setSelected(false);

        // Only these four fields are watched, so only they can change the register button and the
        // clear and show-password controls.
        etUsername.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPasswordAgain.addTextChangedListener(this);
        etMailAddr.addTextChangedListener(this);

        // All three boxes share onCheckedChanged, so toggling the agreement box also re-applies
        // both password transforms, and toggling a show box also re-evaluates the register button.
        checkBoxPasswordShow.setOnCheckedChangeListener(this);
        checkBoxPasswordShowAgain.setOnCheckedChangeListener(this);
        checkBoxUserAgreement.setOnCheckedChangeListener(this);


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
     * Only shows the message; unlike the phone screen, a successful registration does not finish
     * this activity.
     */
    @Override
    public void showRegisterSuccess(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showRegisterError(String message) {
        ToastUtil.showCenterToast(message);
    }

    /**
     * The password-reset and verify-code callbacks do nothing on this screen.
     */
    @Override
    public void showPasswordResetSuccess(String message) {

    }

    @Override
    public void showPasswordResetError(String message) {

    }

    @Override
    public void showVerifyCodeMessage(String message) {

    }

    /**
     * The work happens in afterTextChanged, once the edit has been applied to the field.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Trimming means a field holding only spaces counts as empty. For example, a username of "   "
     * hides its clear icon and keeps register off.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();
        String mailAddr = etMailAddr.getText().toString().trim();

        // The clear icon shows only while the field has non-blank text.
        if (!TextUtils.isEmpty(username)) {
            ivUsernameClean.setVisibility(View.VISIBLE);
        } else {
            ivUsernameClean.setVisibility(View.GONE);
        }

        // Each show-password box is hidden while its field is blank, so it cannot be toggled on an
        // empty field.
        if (!TextUtils.isEmpty(password)) {
            checkBoxPasswordShow.setVisibility(View.VISIBLE);
        } else {
            checkBoxPasswordShow.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(passwordAgain)) {
            checkBoxPasswordShowAgain.setVisibility(View.VISIBLE);
        } else {
            checkBoxPasswordShowAgain.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mailAddr)) {
            ivMailAddrClean.setVisibility(View.VISIBLE);
        } else {
            ivMailAddrClean.setVisibility(View.GONE);
        }


        // The invite code is optional, so it does not affect whether registering is enabled
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)
        && !TextUtils.isEmpty(mailAddr) && checkBoxUserAgreement.isChecked()) {
            // All four required fields must be non-blank and the agreement box must be checked.
            tvRegister.setClickable(true);
            tvRegister.setSelected(true);
        } else {
            tvRegister.setClickable(false);
            tvRegister.setSelected(false);
        }


    }

    /**
     * Both transforms are applied from the boxes' current states, whichever box fired. The enable
     * rule is then repeated because checking the agreement box changes no text, so
     * afterTextChanged would not run.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (checkBoxPasswordShow.isChecked()) {
            // HideReturnsTransformationMethod shows the characters in clear, while
            // PasswordTransformationMethod masks them.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        if (checkBoxPasswordShowAgain.isChecked()) {
            etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }


        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();
        String mailAddr = etMailAddr.getText().toString().trim();

        // Same condition as in afterTextChanged; a change to the rule must be made in both places.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)
                && !TextUtils.isEmpty(mailAddr) && checkBoxUserAgreement.isChecked()) {
            tvRegister.setClickable(true);
            tvRegister.setSelected(true);
        } else {
            tvRegister.setClickable(false);
            tvRegister.setSelected(false);
        }
    }

    /**
     * Binds the annotated fields and the click handler to this activity's views after the base
     * class has run its own creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on the id of the tapped view; ids not listed in the switch are ignored.
     */
    @OnClick({R.id.iv_back, R.id.tv_user_agreement_deal, R.id.iv_username_clean, R.id.tv_register,
            R.id.iv_mail_addr_clean, R.id.text_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens phone registration and finishes this screen, so Back from there does not
            // return here.
            case R.id.text_phone:
                startActivity(new Intent(this,PhoneRegisterActivity.class));
                finish();
                break;
            case R.id.tv_register:
                String username = etUsername.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String passwordAgain = etPasswordAgain.getText().toString().trim();
                String mailAddr = etMailAddr.getText().toString().trim();
                String inviteCode = etInviteCode.getText().toString().trim();

                // An empty invite code passes. One to five characters stops with a toast asking
                // for six, and six or more passes. For example, "abc" (3) is rejected, while
                // "abcdefg" (7) is sent as is.
                if (!TextUtils.isEmpty(inviteCode) && inviteCode.length() < 6) {
                    ToastUtil.showCenterToast("请输入6位邀请码");
                    return;
                }

                // Hands all five trimmed values to the presenter; the invite code may be empty.
                presenter.registerByUsername(username, password, passwordAgain, mailAddr, inviteCode);
                break;
            // setText("") fires afterTextChanged, which hides this icon and turns register off.
            case R.id.iv_username_clean:
                etUsername.setText("");
                break;
            case R.id.iv_mail_addr_clean:
                etMailAddr.setText("");
                break;

            // Opens the agreement page without finishing, so coming back finds the fields as they
            // were.
            case R.id.tv_user_agreement_deal:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
        }
    }
}
