/*
 * Checks registration by phone. The verification code is requested from the test server and read
 * back from its state, the form's checks stop at the first failing field in a fixed order, and the
 * agreement link opens the agreement screen. The first test keeps its ActivityController so the
 * screen can be destroyed while its countdown still runs.
 */
package com.dalsatro.android.module.register;

import android.os.Looper;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.module.register.agreement.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneRegisterActivityTest extends MemberTestCase {

    /**
     * Overwrites all four inputs at once, so each check case below starts from a full form.
     */
    private static void fill(PhoneRegisterActivity screen, String phone, String code, String password, String again) {
        screen.etPhoneNum.setText(phone);
        screen.etVerificationCode.setText(code);
        screen.etPassword.setText(password);
        screen.etPasswordAgain.setText(again);
    }

    @Test
    public void registersWithTheSmsCodeTheServerSent() {
        ActivityController<PhoneRegisterActivity> controller = Robolectric.buildActivity(PhoneRegisterActivity.class).setup();
        PhoneRegisterActivity screen = controller.get();
        screen.etPhoneNum.setText("13912345678");
        assertTrue(screen.tvVerficationCode.isClickable());
        screen.tvVerficationCode.performClick();
        waitForToast("验证码已经发送");
        // The button text turns into the countdown, which starts at 60s.
        assertEquals("60s", screen.tvVerficationCode.getText().toString());

        // The code is whatever the server stored for that number, so the test never depends on a
        // fixed value.
        fill(screen, "13912345678", server.state().sms_codes.get("13912345678"), "secret1", "secret1");
        screen.cbUserAgreement.setChecked(true);
        screen.tvRegister.performClick();
        waitFor(screen::isFinishing);
        assertEquals("手机号注册成功", ShadowToast.getTextOfLatestToast());
        ShopState.Member added = server.state().memberByMobile("13912345678");
        assertNotNull(added);
        // The new member is stored with the password exactly as typed.
        assertEquals("secret1", added.member_password);

        // the countdown ends with the screen, whose views are unbound
        controller.destroy();
        // Idling two seconds after destroy runs any ticks still queued, so the test also covers
        // what happens to them once the screen is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theAgreementGatesRegisterAndTheChecksStopInOrder() {
        PhoneRegisterActivity screen = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
        fill(screen, "13912345678", "123456", "secret1", "secret1");
        assertFalse(screen.tvRegister.isClickable());
        screen.cbUserAgreement.setChecked(true);
        assertTrue(screen.tvRegister.isClickable());

        // A five-digit code is refused first even though the rest of the form is valid.
        fill(screen, "13912345678", "12345", "secret1", "secret1");
        screen.tvRegister.performClick();
        waitForToast("请输入6位验证码");
        // Both the phone and the passwords are wrong here, yet only the phone message appears, so
        // the phone is checked before the passwords.
        fill(screen, "1391234567x", "123456", "123", "secret2");
        screen.tvRegister.performClick();
        waitForToast("手机号格式输入不正确");
        fill(screen, "13912345678", "123456", "secret1", "secret2");
        screen.tvRegister.performClick();
        waitForToast("两次密码不一样");

        // a code the server never sent is refused with its message, and the seeded phone cannot get one
        fill(screen, "13912345678", "123456", "secret1", "secret1");
        screen.tvRegister.performClick();
        waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
        screen.etPhoneNum.setText("13800000000");
        screen.tvVerficationCode.performClick();
        waitForToast("该手机号已被注册");
        assertNull(server.state().memberByName("13912345678"));

        screen.tvUserAgreementDeal.performClick();
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
