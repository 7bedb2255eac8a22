/*
 * Tests LoginActivity against the test server. A good login stores the token, login flag and
 * member id through SpUtil, then finishes, and when started with needLogin it posts one
 * FuelcardEvent. A refused login keeps the screen open and shows the server's message, and the
 * register links start their own screens. A password reset by SMS code rejects a wrong code, then
 * lets the new password log in.
 */
package com.dalsatro.android.module.login;

import android.content.Intent;
import android.widget.EditText;

import com.dalsatro.android.R;
import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.bean.FuelcardEvent;
import com.dalsatro.android.module.register.MailRegisterActivity;
import com.dalsatro.android.module.register.PhoneRegisterActivity;
import com.dalsatro.android.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends MemberTestCase {

    /**
     * EventBus subscriber that records every FuelcardEvent posted while it is registered, so a
     * test can count them.
     */
    public static class Events {
        public final List<FuelcardEvent> received = new ArrayList<>();

        @Subscribe
        public void onEvent(FuelcardEvent event) {
            received.add(event);
        }
    }

    /**
     * Fills the EditText with that id the way typing would, through setText and without key
     * events.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void aLoginStoresTheLoginStateClosesAndPostsFuelcardEventWhenNeeded() {
        Events events = new Events();
        // Registered before the activity starts, so an event posted during login is caught; the
        // finally block unregisters it so the default bus keeps no stale subscriber for later
        // tests.
        EventBus.getDefault().register(events);
        try {
            // needLogin set to true is the case in which exactly one FuelcardEvent is expected.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("needLogin", true);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
            // The username field takes the phone number, yet the account matched is tester.
            type(login, R.id.et_username, "13800000000");
            type(login, R.id.et_password, "123456");
            login.findViewById(R.id.tv_login).performClick();
            waitFor(login::isFinishing);

            ShopState.Member tester = server.memberByName("tester");
            // The locally saved token must map to tester in the server's state, which shows that
            // this login issued it.
            assertEquals(tester, server.state().memberByToken(SpUtil.getString("token")));
            assertTrue(SpUtil.getBoolean("isLogin"));
            assertEquals("1", SpUtil.getString("member_id"));
            assertEquals(1, events.received.size());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void aRefusalShowsTheServersMessageAndTheLinksOpenRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "tester");
        type(login, R.id.et_password, "wrong1");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Nothing is saved on a refusal, so the token reads back empty.
        assertEquals("", SpUtil.getString("token"));

        login.findViewById(R.id.tv_phone_register).performClick();
        assertEquals(PhoneRegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.tv_mail_register).performClick();
        assertEquals(MailRegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPasswordResetBySmsCodeLetsTheNewPasswordLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        type(login, R.id.et_reset_phone, "13800000000");
        login.findViewById(R.id.tv_reset_send_code).performClick();
        waitFor(() -> "验证码已经发送".equals(ShadowToast.getTextOfLatestToast()));
        // The server's sms_codes map holds the code sent to this number, which lets the test enter
        // the real code later.
        String code = server.state().sms_codes.get("13800000000");

        // Picks a code that differs from the one sent, so the first reset fails whichever code the
        // server generated.
        type(login, R.id.et_reset_code, "000000".equals(code) ? "111111" : "000000");
        type(login, R.id.et_reset_password, "newpass1");
        type(login, R.id.et_reset_password_again, "newpass1");
        login.findViewById(R.id.tv_reset).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused reset leaves the old password in place.
        assertEquals("123456", server.memberByName("tester").member_password);

        type(login, R.id.et_reset_code, code);
        login.findViewById(R.id.tv_reset).performClick();
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The new password must now log in, and the resulting token must belong to tester.
        type(login, R.id.et_password, "newpass1");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(server.memberByName("tester"), server.state().memberByToken(SpUtil.getString("token")));
    }
}
