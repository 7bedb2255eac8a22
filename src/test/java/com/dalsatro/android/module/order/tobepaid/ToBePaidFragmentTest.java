/*
 * Tests the unpaid tab of the order list using the seeded order 1. The row's first button reads
 * "付款" and opens the pay screen with the order's pay number and amount. The other button asks for
 * confirmation before cancelling. Dismissing the prompt leaves the order unpaid. Confirming it
 * sets the order's state to 0 and empties the list.
 */
package com.dalsatro.android.module.order.tobepaid;

import android.content.Intent;
import android.view.View;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.order.Views;
import com.dalsatro.android.module.order.pay.OrderPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ToBePaidFragmentTest extends ShopTestCase {

    @Test
    public void anUnpaidOrderIsPaidOrCancelledAfterConfirming() {
        loginAsTester();
        OrderListActivity list = Views.orderList(1);
        ToBePaidFragment unpaid = Views.page(list, ToBePaidFragment.class);
        waitFor(() -> unpaid.adapter.getData().size() == 1);

        View row = Views.row(unpaid.mrecyclerview, 0);
        assertEquals("付款", ((android.widget.TextView) row.findViewById(R.id.text_shouhuo)).getText().toString());
        row.findViewById(R.id.text_shouhuo).performClick();
        // Opening the pay screen waits on something asynchronous, unlike the other taps in these
        // tests, so the test waits for it.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2000000000000101", pay.getStringExtra("pay_sn"));
        assertEquals("59.80", pay.getStringExtra("pay_amount"));

        row.findViewById(R.id.text_cui_fahuo).performClick();
        clickInDialog("取消");
        // Checked right after dismissing, since a dismissed prompt must send nothing.
        assertEquals(10, server.state().orderById(1).order_state);
        row.findViewById(R.id.text_cui_fahuo).performClick();
        clickInDialog("确定");
        // State 0 is the cancelled state that the details test also expects.
        waitFor(() -> server.state().orderById(1).order_state == 0 && unpaid.adapter.getData().isEmpty());
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
    }
}
