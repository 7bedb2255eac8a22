/*
 * Shared look-ups for the order tests. settle runs the main looper 100 ms ahead so that posted
 * layouts and loads happen. orderList builds the list screen at a tab and settles it. row scrolls
 * to a position and returns its laid-out item, and page finds a pager fragment by class among
 * those the fragment manager holds.
 */
package com.dalsatro.android.module.order;

import android.os.Looper;
import android.view.View;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Small view look-ups shared by the cart and order tests.
 */
public final class Views {

    private Views() {
    }

    /** Lets pending layout passes run (they are posted a frame ahead). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The laid-out row of a RecyclerView at this adapter position. */
    public static View row(RecyclerView list, int position) {
        // Scrolling first matters because only laid-out rows have a holder; an off-screen position
        // would give null and fail the assert.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** The order list screen opened at a tab ("fragmentId"). */
    public static OrderListActivity orderList(int fragmentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("fragmentId", fragmentId);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        settle();
        return list;
    }

    /** The order list's page of this type (created when it is the shown tab or next to it). */
    public static <T extends Fragment> T page(OrderListActivity list, Class<T> type) {
        // The first fragment of the type is returned, so a second fragment of the same class is
        // never found.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
