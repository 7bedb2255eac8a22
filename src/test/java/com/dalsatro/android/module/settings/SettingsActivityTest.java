/*
 * Checks the settings screen. It shows the member's name, clears the cache after a confirm dialog
 * and opens one screen per row. A confirmed logout ends the session on the server, wipes the
 * stored login and opens the home screen.
 */
package com.dalsatro.android.module.settings;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;
import com.dalsatro.android.module.address.AddressListActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.register.agreement.UserAgreementActivity;
import com.dalsatro.android.module.settings.accountsettings.AccountSettingsActivity;
import com.dalsatro.android.module.settings.advice.AdviceActivity;
import com.dalsatro.android.module.settings.disclaimer.DisClaimerActivity;
import com.dalsatro.android.module.settings.editoruserinfo.EditorUserInfoActivity;
import com.dalsatro.android.module.settings.realnameauth.RealNameAuthActivity;
import com.dalsatro.android.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SettingsActivityTest extends MemberTestCase {

    @Test
    public void showsTheMemberClearsTheCacheAndEachRowOpensItsScreen() {
        loginAsTester();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The user name is filled in from the loaded member, so waiting for it means the screen
        // has finished loading.
        waitFor(() -> "测试会员".equals(settings.text_user_name.getText().toString()));

        settings.relaCache.performClick();
        clickInDialog("确定");
        waitForToast("缓存已清空");
        assertEquals("0MB", settings.textCache.getText().toString());

        // rows and screens are paired by index, so a row added to one array needs its screen at
        // the same place in the other.
        int[] rows = {R.id.rela_address, R.id.rela_renzheng, R.id.rela_amount_safe, R.id.text_editor,
                R.id.rela_mianze, R.id.rela_zhengce, R.id.rela_reason};
        Class<?>[] screens = {AddressListActivity.class, RealNameAuthActivity.class, AccountSettingsActivity.class,
                EditorUserInfoActivity.class, DisClaimerActivity.class, UserAgreementActivity.class, AdviceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            enableClicks();
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started(settings));
        }
    }

    @Test
    public void aConfirmedLogoutEndsTheServerSessionAndOpensHome() {
        loginAsTester();
        // The token is read before logout so the test can check that the server dropped that exact
        // token.
        String token = SpUtil.getString("token");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.text_logout.performClick();
        clickInDialog("确定");
        waitFor(() -> !server.state().tokens.containsKey(token));
        // The local side is cleared too: the token becomes an empty string and isLogin becomes
        // false.
        assertEquals("", SpUtil.getString("token"));
        assertFalse(SpUtil.getBoolean("isLogin"));
        assertEquals(MainActivity.class.getName(), started(settings));
    }
}
