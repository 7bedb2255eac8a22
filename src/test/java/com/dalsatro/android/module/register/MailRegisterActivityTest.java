/*
 * Checks registration by name and e-mail. A new name registers and closes the screen, and a
 * five-character invite code is refused before anything is sent. A name already in use is refused
 * by the server, and the screen stays open.
 */
package com.dalsatro.android.module.register;

import com.dalsatro.android.MemberTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MailRegisterActivityTest extends MemberTestCase {

    /**
     * Builds the screen and fills every field, then confirms that the register button becomes
     * clickable only once the user agreement box is ticked.
     */
    private static MailRegisterActivity fill(String name, String mail) {
        MailRegisterActivity screen = Robolectric.buildActivity(MailRegisterActivity.class).setup().get();
        screen.etUsername.setText(name);
        screen.etPassword.setText("secret1");
        screen.etPasswordAgain.setText("secret1");
        screen.etMailAddr.setText(mail);
        assertFalse(screen.tvRegister.isClickable());
        screen.checkBoxUserAgreement.setChecked(true);
        assertTrue(screen.tvRegister.isClickable());
        return screen;
    }

    @Test
    public void registersByNameAndEmailAndATakenNameIsRefused() {
        MailRegisterActivity screen = fill("newbuyer", "newbuyer@example.com");
        screen.tvRegister.performClick();
        waitFor(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newbuyer@example.com", server.memberByName("newbuyer").member_email);

        MailRegisterActivity again = fill("tester", "someone@example.com");
        again.etInviteCode.setText("TEST1");
        again.tvRegister.performClick();
        waitForToast("请输入6位邀请码");
        // With the invite code cleared the request reaches the server, which refuses the existing
        // name.
        again.etInviteCode.setText("");
        again.tvRegister.performClick();
        waitForToast("用户名已存在");
        assertFalse(again.isFinishing());
    }
}
