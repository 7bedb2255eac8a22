/*
 * Checks that the disclaimer screen loads its text into the WebView, waiting until
 * loadDataWithBaseURL has been called before reading the data.
 */
package com.dalsatro.android.module.settings.disclaimer;

import com.dalsatro.android.MemberTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DisClaimerActivityTest extends MemberTestCase {

    @Test
    public void showsArticle44() {
        DisClaimerActivity screen = Robolectric.buildActivity(DisClaimerActivity.class).setup().get();
        waitFor(() -> shadowOf(screen.webView).getLastLoadDataWithBaseURL() != null);
        // Only one phrase is matched, so other wording can change without breaking the test.
        assertTrue(shadowOf(screen.webView).getLastLoadDataWithBaseURL().data.contains("平台不对其真实性承担责任"));
    }
}
