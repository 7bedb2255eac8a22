/*
 * Checks that the agreement screen takes its title and page content from the type extra. It shows
 * the privacy policy for privacy and the user agreement when no type is sent.
 */
package com.dalsatro.android.module.register.agreement;

import android.content.Intent;

import com.dalsatro.android.MemberTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserAgreementActivityTest extends MemberTestCase {

    /**
     * Starts the screen with an optional type extra, then waits until its WebView has been given
     * data through loadDataWithBaseURL.
     */
    private UserAgreementActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class);
        if (type != null) {
            intent.putExtra("type", type);
        }
        UserAgreementActivity screen = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(screen.webView).getLastLoadDataWithBaseURL() != null);
        return screen;
    }

    @Test
    public void showsTheDocumentOfTheTypeItsStarterSends() {
        UserAgreementActivity privacy = open("privacy");
        assertEquals("隐私政策", privacy.tvTitle.getText().toString());
        assertTrue(shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data.contains("使用您的信息"));

        // A missing type falls back to the user agreement.
        UserAgreementActivity agreement = open(null);
        assertEquals("用户协议", agreement.tvTitle.getText().toString());
        assertTrue(shadowOf(agreement.webView).getLastLoadDataWithBaseURL().data.contains("欢迎注册"));
    }
}
