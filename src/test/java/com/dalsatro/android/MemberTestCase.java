/*
 * Extends ShopTestCase with steps that member-screen tests share: finding and clicking views by
 * their text, reading what a screen toasted or started, and faking a swipe from raw touch events.
 * Before every test it sets ButterKnife's static click switch back on by reflection, so a click
 * left pending by an earlier test in the same process cannot block this test's clicks.
 */
package com.dalsatro.android;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * ShopTestCase for the account and member screens, with a few shared steps.
 */
public abstract class MemberTestCase extends ShopTestCase {

    /**
     * ButterKnife's click listeners ignore clicks until a runnable they post to the main looper
     * has run; Robolectric drops that runnable when a test ends right after a click, which would
     * swallow the next test's first click. Also called between quick clicks of one test.
     */
    @Before
    public void enableClicks() {
        try {
            // If ButterKnife has no such field, the lookup throws and the test errors through
            // IllegalStateException instead of running on with clicks blocked.
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so setBoolean takes null as its target.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the latest toast shows text. */
    protected static void waitForToast(String text) {
        // Goes through waitFor, which idles the main looper, so a toast posted by a reply on
        // another thread gets shown; it fails after ten seconds.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the given one started (null when none), as its class name. */
    protected static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call gives
        // the activity started after it.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Clicks the shown view under root whose text is text; fails when there is none. */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
    }

    /**
     * Swipes the row at position left in a swipe-menu list until its menu stays open, then taps
     * the menu's first button.
     */
    protected static void swipeAndTapMenu(androidx.recyclerview.widget.RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must be on screen or this throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Touches go to the list at the row's vertical middle, 10 px inside the right edge: a row
        // with top 0, bottom 100 and right 720 gives (710, 50).
        float y = (row.getTop() + row.getBottom()) / 2f;
        float x = row.getRight() - 10;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // A short 40 px move first, then a jump to one pixel inside the left edge, drags the row
        // across its whole width before the release.
        touch(list, down, MotionEvent.ACTION_MOVE, x - 40, y);
        touch(list, down, MotionEvent.ACTION_MOVE, row.getLeft() + 1, y);
        touch(list, down, MotionEvent.ACTION_UP, row.getLeft() + 1, y);
        // The tap gets a down time one second later so it reads as a separate gesture, and lands 5
        // px inside the right edge, where the opened menu's first button is.
        long tap = down + 1000;
        touch(list, tap, MotionEvent.ACTION_DOWN, row.getRight() - 5, y);
        touch(list, tap, MotionEvent.ACTION_UP, row.getRight() - 5, y);
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // Each event is stamped 10 ms after its gesture's down time, with no meta keys pressed.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + 10, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // obtain takes an event from the pool, so it is recycled once dispatched.
        event.recycle();
    }
}
