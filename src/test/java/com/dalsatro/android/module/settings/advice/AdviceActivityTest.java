/*
 * Checks the feedback screen. Submit stays unclickable for empty or blank text and becomes
 * clickable with real text, and a submit closes the screen and shows a thanks toast.
 */
package com.dalsatro.android.module.settings.advice;

import com.dalsatro.android.MemberTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AdviceActivityTest extends MemberTestCase {

    @Test
    public void feedbackNeedsTextAndThenThanksAndCloses() {
        AdviceActivity screen = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        assertFalse(screen.tv_submit.isClickable());
        screen.ed_edvice.setText("  ");
        assertFalse(screen.tv_submit.isClickable());
        screen.ed_edvice.setText("希望多上新品");
        assertTrue(screen.tv_submit.isClickable());
        screen.tv_submit.performClick();
        // The screen is already finishing straight after the click, before the toast is awaited.
        assertTrue(screen.isFinishing());
        waitForToast("提交成功");
    }
}
