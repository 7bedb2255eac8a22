/*
 * Drives the launch path under Robolectric: a set-up splash screen must start nothing until its
 * delay has passed on the main looper, and then start MainActivity and finish itself. The main
 * screen built from that intent must then show the seeded goods name on its home. The second case
 * leaves the splash before the delay and checks that nothing opens afterwards.
 */
package com.dalsatro.android.module.main;

import android.content.Intent;
import android.os.Looper;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ShopTestCase {

    @Test
    public void splashOpensTheMainScreenWhoseHomeShowsTheSeededGoods() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> true);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Advancing the main looper's clock by exactly SPLASH_DELAY_MS runs whatever the splash
        // posted for that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The intent the splash sent is reused, so MainActivity is built with the same component
        // and extras.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor(() -> texts(main.get().getWindow().getDecorView()).contains("海南香蕉 3斤"));
    }

    @Test
    public void aSplashLeftBeforeItsDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }
}
