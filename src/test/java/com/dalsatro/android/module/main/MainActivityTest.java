/*
 * Checks how MainActivity picks its tab from the index extra, both at start and when a later
 * Intent arrives, and that a logged-out cart tab falls back to home. shown finds the tab fragment
 * that is both visible and resumed, because hidden tab fragments stay in the fragment manager.
 */
package com.dalsatro.android.module.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.cart.CartFragment3;
import com.dalsatro.android.module.home.HomeFragment;
import com.dalsatro.android.module.message.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends ShopTestCase {

    private static Intent tab(int index) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", index);
    }

    private static Fragment shown(MainActivity main) {
        // The five tabs are tagged 0 to 4, and the first fragment that exists, is not hidden and
        // is resumed is taken as the one shown.
        for (int i = 0; i < 5; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(i));
            if (f != null && !f.isHidden() && f.isResumed()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theIndexExtraChoosesTheTabAlsoOnANewIntent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, tab(2)).setup();
        MainActivity main = controller.get();
        waitFor(() -> shown(main) instanceof MessageFragment);
        assertEquals(2, main.currentTab);

        controller.newIntent(tab(1));
        waitFor(() -> shown(main) instanceof ClassifyFragment);
        // The tab left behind is paused, not only hidden.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(2)).isResumed());

        // An Intent with no index extra returns to the home tab.
        controller.newIntent(new Intent(main, MainActivity.class));
        waitFor(() -> shown(main) instanceof HomeFragment);
    }

    @Test
    public void aLoggedOutCartTabSendsTheUserHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab(4)).setup().get();
        waitFor(() -> shown(main) instanceof HomeFragment);
        // currentTab falls back to 0, while the cart fragment was still added under tag 4.
        assertEquals(0, main.currentTab);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(4)) instanceof CartFragment3);
    }
}
