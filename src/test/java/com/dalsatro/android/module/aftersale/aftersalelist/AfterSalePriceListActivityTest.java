/*
 * Robolectric tests for the refund record list. The first test adds one refund to the server
 * state, checks its row text, and opens it. It checks that the details screen is reached with the
 * refund's id and shows the refund's fields. The second test fills more than one page and expects
 * a failed page to be requested again on retry.
 */
package com.dalsatro.android.module.aftersale.aftersalelist;

import android.content.Intent;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.aftersale.aftersalepricedetails.AfterSalePriceDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSalePriceListActivityTest extends ShopTestCase {

    @Test
    public void listsMyRefundsAndOpensOnesDetails() {
        loginAsTester();
        // seller_state is left unset; the row is then expected to show the status text "待审核".
        ShopState.Refund r = new ShopState.Refund();
        r.refund_id = 7;
        r.refund_sn = "3000000000000007";
        r.order_id = 2;
        r.order_goods_id = 2;
        r.buyer_id = 1;
        r.refund_type = 2;
        r.refund_amount = "100.00";
        r.reason_info = "商品质量问题";
        r.buyer_message = "屏幕有坏点";
        r.seller_message = "同意退款";
        server.state().refunds.add(r);

        AfterSalePriceListActivity list = Robolectric.buildActivity(AfterSalePriceListActivity.class).setup().get();
        // Waiting for the refund number as well as the row ensures the row is bound with the
        // server's data, not just laid out.
        waitFor(() -> list.recycler_complaint.getLayoutManager().findViewByPosition(0) != null
                && texts(list.recycler_complaint).contains("退款单号:3000000000000007"));
        List<String> row = texts(list.recycler_complaint.getLayoutManager().findViewByPosition(0));
        assertTrue(row.contains("待审核"));
        assertTrue(row.contains("退款金额:100.00"));
        // The goods name is waited for on its own, as it can appear after the row's refund fields.
        waitFor(() -> texts(list.recycler_complaint).contains("智能手机 X1 64G"));

        // The tap goes to the row's linear_bg view, which is the view that starts the details
        // screen.
        tap(list.recycler_complaint.getLayoutManager().findViewByPosition(0).findViewById(R.id.linear_bg));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(AfterSalePriceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7, details.getIntExtra("refund_id", 0));

        AfterSalePriceDetailsActivity shown = Robolectric.buildActivity(AfterSalePriceDetailsActivity.class, details).setup().get();
        waitFor(() -> shown.text_order_no.getText().length() > 0);
        assertEquals("3000000000000007", shown.text_order_no.getText().toString());
        assertEquals("1000000000000102", shown.text_order_sn.getText().toString());
        assertEquals("商品质量问题", shown.text_order_reason.getText().toString());
        assertEquals("100.00", shown.text_order_price.getText().toString());
        assertEquals("屏幕有坏点", shown.text_order_shuoming.getText().toString());
        assertEquals("同意退款", shown.text_order_beizhu.getText().toString());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        loginAsTester();
        // Only the id and buyer are set: the paging test needs the rows to exist, not their
        // content.
        for (int i = 1; i <= 16; i++) {
            ShopState.Refund r = new ShopState.Refund();
            r.refund_id = i;
            r.buyer_id = 1;
            server.state().refunds.add(r);
        }
        AfterSalePriceListActivity list = Robolectric.buildActivity(AfterSalePriceListActivity.class).setup().get();
        // At least 15 rows means the first page is in before page requests are made to fail.
        waitFor(() -> list.recycler_complaint.getAdapter().getItemCount() >= 15);
        List<String> pages = failingPages("api/Memberrefund/get_refund_list");
        retryAFailedPage(list.recycler_complaint);
        waitFor(() -> pages.size() == 2);
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
