/*
 * Checks changing the bound phone. A number already bound is refused when a code is asked for, and
 * a free number gets a code from the test server. Saving with that code updates the member's
 * mobile, closes the screen and opens account security.
 */
package com.dalsatro.android.module.settings.accountsettings.updatephone;

import android.os.Looper;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.module.settings.accountsettings.AccountSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UpdatePhoneActivityTest extends MemberTestCase {

    @Test
    public void bindsTheNewPhoneWithTheCodeSentToItAndReturnsToAccountSecurity() {
        ShopState.Member tester = loginAsTester();
        ActivityController<UpdatePhoneActivity> controller = Robolectric.buildActivity(UpdatePhoneActivity.class).setup();
        UpdatePhoneActivity screen = controller.get();
        screen.et_phone.setText("13900000001");
        screen.text_send_code.performClick();
        waitForToast("该手机号已被绑定");

        enableClicks();
        screen.et_phone.setText("13700000000");
        screen.text_send_code.performClick();
        waitForToast("验证码已发送");
        // The code is the one the server stored for the new number.
        screen.et_yan_code.setText(server.state().sms_codes.get("13700000000"));
        screen.tv_save.performClick();
        waitFor(screen::isFinishing);
        assertEquals("13700000000", tester.member_mobile);
        assertEquals(AccountSettingsActivity.class.getName(), started(screen));

        // the countdown ends with the screen, whose views are unbound
        controller.destroy();
        // Idling after destroy lets any queued countdown ticks run once the screen is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
