/*
 * Opens the app as the launcher would and records its first full screen. It resolves the
 * manifest's launch intent, builds that activity, moves the main looper's clock past
 * SplashActivity's delay so the splash starts its successor, builds the successor from that
 * intent, and waits until its view tree shows more than twenty texts. Those texts go to standard
 * output and the drawn decor view to a PNG file.
 */
package com.dalsatro.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalsatro.android.module.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the stub server on the app's base URL, the manifest's launcher activity, the splash
 * followed to the main screen, whose texts are printed and whose picture is written to
 * target/start.png. Run with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends ShopTestCase {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(activity(launch), launch).setup().get();
        // idleFor moves the looper's clock forward, which runs the delayed step of the splash;
        // getNextStartedActivity then holds the next screen's intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(activity(next), next).setup().get();
        View root = main.getWindow().getDecorView();
        // More than twenty texts is taken as the sign that the main screen's remote data has
        // arrived.
        waitFor(() -> texts(root).size() > 20);
        System.out.println("Shown by " + main.getClass().getSimpleName() + ": " + String.join(" | ", texts(root)));
        // root must already be laid out by setup, since a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory, so a target directory must
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static Class<? extends Activity> activity(Intent intent) throws ClassNotFoundException {
        // The class named in the intent is loaded by reflection; asSubclass throws
        // ClassCastException if it is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}
