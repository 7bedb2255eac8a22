/*
 * Routes each account row to its editor. The login-password, pay-password and e-mail rows all open
 * AuthenticationActivity, each with a different update_type, while the phone row opens
 * UpdatePhoneActivity directly. The pay-password label is read from SpUtil, which
 * AuthenticationActivity writes after a successful pay-password change.
 */
package com.dalsatro.android.module.settings.accountsettings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsatro.android.R;
import com.dalsatro.android.module.settings.accountsettings.authentication.AuthenticationActivity;
import com.dalsatro.android.module.settings.accountsettings.updatephone.UpdatePhoneActivity;
import com.dalsatro.android.util.SpUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Account security: one row each for the login password, the pay password, the phone and the
 * e-mail binding. The pay-password row shows whether one is set (SpUtil is_setting_paypwd).
 */
public class AccountSettingsActivity extends AppCompatActivity {

    public TextView textPayPasswordState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_settings);
        // Dark status-bar icons keep them visible against the white bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        textPayPasswordState = findViewById(R.id.text_pay_password_state);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.rela_login_password).setOnClickListener(v -> openAuthentication(AuthenticationActivity.TYPE_LOGIN_PASSWORD));
        findViewById(R.id.rela_pay_password).setOnClickListener(v -> openAuthentication(AuthenticationActivity.TYPE_PAY_PASSWORD));
        findViewById(R.id.rela_email).setOnClickListener(v -> openAuthentication(AuthenticationActivity.TYPE_EMAIL));
        findViewById(R.id.rela_phone).setOnClickListener(v -> startActivity(new Intent(this, UpdatePhoneActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate so the label updates on return from
        // AuthenticationActivity. Any stored value other than "1", including none, shows the
        // not-set label.
        textPayPasswordState.setText("1".equals(SpUtil.getString("is_setting_paypwd")) ? "已设置" : "未设置");
    }

    private void openAuthentication(int updateType) {
        Intent intent = new Intent(this, AuthenticationActivity.class);
        // AuthenticationActivity reads update_type with TYPE_LOGIN_PASSWORD as its default.
        intent.putExtra("update_type", updateType);
        startActivity(intent);
    }
}
