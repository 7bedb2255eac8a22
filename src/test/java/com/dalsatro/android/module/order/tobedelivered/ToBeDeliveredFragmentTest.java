/*
 * Tests the "to be delivered" tab of the order list against the test shop server. The first test
 * reminds the seller, asks for a refund of the whole order, and checks that the row turns into a
 * locked "refund in progress" row. The second test adds enough orders to need a second page. It
 * then makes the list requests fail and checks that the pull-to-refresh spinner stops and that the
 * failed page is requested again.
 */
package com.dalsatro.android.module.order.tobedelivered;

import android.widget.TextView;

import com.google.gson.Gson;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.order.Views;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ToBeDeliveredFragmentTest extends ShopTestCase {

    @Test
    public void theSellerIsRemindedAndTheWholeOrderRefunded() {
        loginAsTester();
        OrderListActivity list = Views.orderList(2);
        ToBeDeliveredFragment toDeliver = Views.page(list, ToBeDeliveredFragment.class);
        waitFor(() -> toDeliver.adapter.getData().size() == 1);

        Views.row(toDeliver.mrecyclerview, 0).findViewById(R.id.text_cui_fahuo).performClick();
        waitFor(() -> "已提醒卖家尽快发货".equals(ShadowToast.getTextOfLatestToast()));
        // Only checks that a reminder time was stored, not its value.
        assertTrue(server.state().orderById(2).remind_time > 0);

        Views.row(toDeliver.mrecyclerview, 0).findViewById(R.id.text_shouhuo).performClick();
        waitFor(() -> !server.state().refunds.isEmpty());
        ShopState.Refund refund = server.state().refunds.get(server.state().refunds.size() - 1);
        assertEquals(2, refund.order_id);
        // `order_goods_id` 0 marks a refund of the whole order rather than one item, so the amount
        // is the full 1999.00.
        assertEquals(0, refund.order_goods_id);
        assertEquals("1999.00", refund.refund_amount);
        // The row text is read only after the reloaded data shows the lock, so it is not checked
        // against the old binding.
        waitFor(() -> toDeliver.adapter.getData().get(0).isIf_lock());
        Views.settle();
        assertEquals("退款中", ((TextView) Views.row(toDeliver.mrecyclerview, 0).findViewById(R.id.text_unclick)).getText().toString());
    }

    @Test
    public void aFailedRefreshOrPageEndsItsSpinnerAndTheFailedPageIsAskedForAgain() {
        loginAsTester();
        for (int i = 0; i < 12; i++) {
            // Copies order 2 through a JSON round trip so each copy is a separate object. With ids
            // 100 to 111 added, there are more orders than fit on the first page of 10.
            ShopState.Order o = new Gson().fromJson(new Gson().toJson(server.state().orderById(2)), ShopState.Order.class);
            o.order_id = 100 + i;
            server.state().orders.add(o);
        }
        ToBeDeliveredFragment toDeliver = Views.page(Views.orderList(2), ToBeDeliveredFragment.class);
        waitFor(() -> toDeliver.adapter.getData().size() == 10);
        List<String> pages = failingPages("api/Memberorder/order_list");
        toDeliver.mrefreshlayout.setRefreshing(true);
        // A null event triggers the same reload as an order event.
        toDeliver.onMessageEvent(null);
        waitFor(() -> !toDeliver.mrefreshlayout.isRefreshing());
        retryAFailedPage(toDeliver.mrecyclerview);
        waitFor(() -> pages.size() == 3);
        // Page "1" comes from the failed refresh. Then page "2" fails while loading more and is
        // asked for again on retry, giving "1", "2", "2".
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }
}
