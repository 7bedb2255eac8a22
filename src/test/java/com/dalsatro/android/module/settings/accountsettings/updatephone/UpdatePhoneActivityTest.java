package com.dalsatro.android.module.settings.accountsettings.updatephone;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.module.settings.accountsettings.AccountSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;

public class UpdatePhoneActivityTest extends MemberTestCase {

    @Test
    public void bindsTheNewPhoneWithTheCodeSentToItAndReturnsToAccountSecurity() {
        ShopState.Member tester = loginAsTester();
        UpdatePhoneActivity screen = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        screen.et_phone.setText("13900000001");
        screen.text_send_code.performClick();
        waitForToast("该手机号已被绑定");

        enableClicks();
        screen.et_phone.setText("13700000000");
        screen.text_send_code.performClick();
        waitForToast("验证码已发送");
        screen.et_yan_code.setText(server.state().sms_codes.get("13700000000"));
        screen.tv_save.performClick();
        waitFor(screen::isFinishing);
        assertEquals("13700000000", tester.member_mobile);
        assertEquals(AccountSettingsActivity.class.getName(), started(screen));
    }
}
