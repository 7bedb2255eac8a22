/*
 * Checks the authentication screen for two update types. A code is sent to the member's bound
 * phone and checked first, and then the pay password form or the e-mail form appears. Codes are
 * read from the server's sms_codes by the member's mobile number, so the tests never rely on a
 * fixed code.
 */
package com.dalsatro.android.module.settings.accountsettings.authentication;

import android.content.Intent;
import android.view.View;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;
import com.dalsatro.android.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AuthenticationActivityTest extends MemberTestCase {

    /**
     * Starts the screen with the given update_type extra, which chooses what is changed after the
     * code check.
     */
    private AuthenticationActivity open(int updateType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("update_type", updateType);
        return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
    }

    /** Sends a code to the bound phone and enters it. */
    private void checkCode(AuthenticationActivity screen, ShopState.Member member) {
        screen.tvSendCode.performClick();
        waitForToast("验证码已发送到您绑定的手机");
        screen.etAuthCode.setText(server.state().sms_codes.get(member.member_mobile));
        screen.findViewById(R.id.tv_next).performClick();
    }

    @Test
    public void setsThePayPasswordAfterTheCodeSentToTheBoundPhone() {
        ShopState.Member tester = loginAsTester();
        AuthenticationActivity screen = open(AuthenticationActivity.TYPE_PAY_PASSWORD);
        checkCode(screen, tester);
        waitFor(() -> screen.llPassword.getVisibility() == View.VISIBLE);
        screen.etPassword.setText("654321");
        screen.etPasswordAgain.setText("654321");
        screen.findViewById(R.id.tv_confirm).performClick();
        waitFor(screen::isFinishing);
        // The server stores the new pay password, and the app records locally that one is set.
        assertEquals("654321", tester.member_paypwd);
        assertEquals("1", SpUtil.getString("is_setting_paypwd"));
    }

    @Test
    public void aWrongCodeIsRefusedAndACheckedCodeBindsTheEmail() {
        ShopState.Member tester = loginAsTester();
        AuthenticationActivity screen = open(AuthenticationActivity.TYPE_EMAIL);
        screen.tvSendCode.performClick();
        waitForToast("验证码已发送到您绑定的手机");
        String code = server.state().sms_codes.get(tester.member_mobile);
        // Picks a code sure to differ from the real one: if the server sent 000000 the test types
        // 111111, otherwise it types 000000.
        screen.etAuthCode.setText("000000".equals(code) ? "111111" : "000000");
        screen.findViewById(R.id.tv_next).performClick();
        waitForToast("验证码错误");
        // After the refusal the code section is still the one shown.
        assertEquals(View.VISIBLE, screen.llCode.getVisibility());

        screen.etAuthCode.setText(code);
        screen.findViewById(R.id.tv_next).performClick();
        waitFor(() -> screen.llEmail.getVisibility() == View.VISIBLE);
        screen.etEmail.setText("new@example.com");
        screen.findViewById(R.id.tv_bind_email).performClick();
        waitFor(screen::isFinishing);
        assertEquals("new@example.com", tester.member_email);
        // Once the e-mail is bound, the test expects auth_checked to be false on the member.
        assertFalse(tester.auth_checked);
    }
}
