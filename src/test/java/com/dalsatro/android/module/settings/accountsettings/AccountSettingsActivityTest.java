/*
 * Checks the account security screen. The login password, pay password and e-mail rows each open
 * the authentication screen with their own update_type, and the phone row opens the phone update
 * screen. The pay password label follows the stored is_setting_paypwd flag.
 */
package com.dalsatro.android.module.settings.accountsettings;

import android.content.Intent;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;
import com.dalsatro.android.module.settings.accountsettings.authentication.AuthenticationActivity;
import com.dalsatro.android.module.settings.accountsettings.updatephone.UpdatePhoneActivity;
import com.dalsatro.android.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AccountSettingsActivityTest extends MemberTestCase {

    @Test
    public void eachRowOpensItsScreenAndThePayPasswordRowShowsWhetherOneIsSet() {
        // The flag is stored before the screen starts, so the first label shows the not-set text.
        SpUtil.setString("is_setting_paypwd", "0");
        ActivityController<AccountSettingsActivity> controller = Robolectric.buildActivity(AccountSettingsActivity.class).setup();
        AccountSettingsActivity screen = controller.get();
        assertEquals("未设置", screen.textPayPasswordState.getText().toString());

        int[] rows = {R.id.rela_login_password, R.id.rela_pay_password, R.id.rela_email};
        int[] types = {AuthenticationActivity.TYPE_LOGIN_PASSWORD, AuthenticationActivity.TYPE_PAY_PASSWORD, AuthenticationActivity.TYPE_EMAIL};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
            // getIntExtra defaults to -1, so a missing update_type fails the match instead of
            // passing by chance.
            assertEquals(types[i], next.getIntExtra("update_type", -1));
        }
        screen.findViewById(R.id.rela_phone).performClick();
        assertEquals(UpdatePhoneActivity.class.getName(), started(screen));

        SpUtil.setString("is_setting_paypwd", "1");
        // Pausing and resuming without recreating the screen shows that the label is read again on
        // resume, not only when the screen is created.
        controller.pause().resume();
        assertEquals("已设置", screen.textPayPasswordState.getText().toString());
    }
}
