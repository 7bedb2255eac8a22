/*
 * Checks the recharge history screen. It loads two top-up records. A tap on the status of the paid
 * record starts nothing, and a tap on the unpaid one opens the order payment screen with that
 * record's serial, its amount and a channel marking the payment as a recharge.
 */
package com.dalsatro.android.module.recharge;

import android.content.Intent;
import android.view.View;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;
import com.dalsatro.android.module.order.pay.OrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RechargeDetailActivityTest extends MemberTestCase {

    @Test
    public void anUnpaidTopUpContinuesToPaymentInRechargeMode() {
        loginAsTester();
        RechargeDetailActivity screen = Robolectric.buildActivity(RechargeDetailActivity.class).setup().get();
        // Waits for both records and also for the second row's view holder, because
        // findViewHolderForAdapterPosition returns null until that row has been laid out.
        waitFor(() -> screen.adapter.getData().size() == 2 && screen.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals("3000000000000102", screen.adapter.getItem(0).getPdr_sn());

        View paid = screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_pay_status);
        paid.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pay_status).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The serial is the same as item 0's, so the payment is for the row that was tapped.
        assertEquals("3000000000000102", pay.getStringExtra("pay_sn"));
        assertEquals("50.00", pay.getStringExtra("pay_amount"));
        assertEquals("recharge", pay.getStringExtra("pay_channel"));
    }
}
