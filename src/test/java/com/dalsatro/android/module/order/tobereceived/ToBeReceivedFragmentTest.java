/*
 * Tests the "to be received" tab using the seeded shipped order 3. One row button opens tracking
 * for that order. The other button asks for confirmation, then marks the order received, moving it
 * to state 40 and off this list.
 */
package com.dalsatro.android.module.order.tobereceived;

import android.content.Intent;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.order.Views;
import com.dalsatro.android.module.order.track.TrackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ToBeReceivedFragmentTest extends ShopTestCase {

    @Test
    public void aShippedOrderIsTrackedAndReceivedAfterConfirming() {
        loginAsTester();
        OrderListActivity list = Views.orderList(3);
        ToBeReceivedFragment toReceive = Views.page(list, ToBeReceivedFragment.class);
        waitFor(() -> toReceive.adapter.getData().size() == 1);

        Views.row(toReceive.mrecyclerview, 0).findViewById(R.id.text_cui_fahuo).performClick();
        Intent track = shadowOf(list).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(3, track.getIntExtra("order_id", 0));

        Views.row(toReceive.mrecyclerview, 0).findViewById(R.id.text_shouhuo).performClick();
        clickInDialog("确定");
        // The list empties because state 40 takes the order off this tab.
        waitFor(() -> server.state().orderById(3).order_state == 40 && toReceive.adapter.getData().isEmpty());
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
    }
}
