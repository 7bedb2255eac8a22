/*
 * Checks the all-orders page's row actions. The same two buttons, text_shouhuo and text_cui_fahuo,
 * act by order state: they start payment, cancel, remind, refund, tracking, receipt and
 * evaluation. The page must also stop its spinner after a failed load and ask for the failed page
 * again. A rebound row must hide a button its order no longer offers, and the row body and the
 * store header must open the details and the store. list and all are set by open, or by the test
 * itself, before tap or started is used.
 */
package com.dalsatro.android.module.order.allorder;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.evaluate.evaluatemanager.EvaluateNewPublishActivity;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.order.Views;
import com.dalsatro.android.module.order.pay.OrderPayActivity;
import com.dalsatro.android.module.order.track.TrackActivity;
import com.dalsatro.android.module.orderdetails.OrderDetailsActivity;
import com.dalsatro.android.module.store.StoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AllOrderFragmentTest extends ShopTestCase {

    private AllOrderFragment all;
    private OrderListActivity list;

    /**
     * Logs in, opens the list at tab 0 and waits for all four of member 1's orders to be loaded.
     */
    private AllOrderFragment open() {
        loginAsTester();
        list = Views.orderList(0);
        all = Views.page(list, AllOrderFragment.class);
        waitFor(() -> all.orderAdapter.getData().size() == 4);
        return all;
    }

    /** Taps a button of the row of this order. */
    private void tap(int orderId, int buttonId) {
        for (int i = 0; i < all.orderAdapter.getData().size(); i++) {
            if (all.orderAdapter.getData().get(i).getOrder_id() == orderId) {
                Views.row(all.mrecyclerview, i).findViewById(buttonId).performClick();
                return;
            }
        }
        throw new AssertionError("no row of order " + orderId);
    }

    private String started() {
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachStateOffersItsOwnActions() {
        open();
        // For unpaid order 1, text_shouhuo opens payment with its pay_sn and amount, and
        // text_cui_fahuo, once confirmed in the dialog, cancels it.
        tap(1, R.id.text_shouhuo);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2000000000000101", pay.getStringExtra("pay_sn"));
        assertEquals("59.80", pay.getStringExtra("pay_amount"));
        tap(1, R.id.text_cui_fahuo);
        clickInDialog("确定");
        waitFor(() -> all.orderAdapter.getData().stream().anyMatch(o -> o.getOrder_id() == 1 && "已取消".equals(o.getState_desc())));

        // For order 2 the second button reminds the seller and sets remind_time, and the first
        // files a refund for that order.
        tap(2, R.id.text_cui_fahuo);
        waitFor(() -> "催发货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, server.state().orderById(2).remind_time > 0);
        tap(2, R.id.text_shouhuo);
        waitFor(() -> !server.state().refunds.isEmpty() && server.state().refunds.get(server.state().refunds.size() - 1).order_id == 2);

        // For order 3 the second button opens tracking and the first confirms receipt, which moves
        // it to state 40.
        tap(3, R.id.text_cui_fahuo);
        assertEquals(TrackActivity.class.getName(), started());
        tap(3, R.id.text_shouhuo);
        waitFor(() -> server.state().orderById(3).order_state == 40);

        // The test waits until order 4 is first in the list with if_evaluation set; its first
        // button then opens evaluation with order_id 4 and goods_id 2.
        waitFor(() -> all.orderAdapter.getData().get(0).getOrder_id() == 4 && all.orderAdapter.getData().get(0).isIf_evaluation());
        tap(4, R.id.text_shouhuo);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent evaluate = shadowOf(list).getNextStartedActivity();
        assertEquals(EvaluateNewPublishActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(4, evaluate.getIntExtra("order_id", 0));
        assertEquals(2, evaluate.getIntExtra("goods_id", 0));
        tap(4, R.id.text_cui_fahuo);
        assertEquals(TrackActivity.class.getName(), started());
    }

    @Test
    public void aFailedRefreshOrPageEndsItsSpinnerAndTheFailedPageIsAskedForAgain() {
        loginAsTester();
        for (int i = 0; i < 12; i++) {
            // A Gson round trip copies order 1, so each of the twelve copies is a separate object
            // differing only in order_id.
            ShopState.Order o = new Gson().fromJson(new Gson().toJson(server.state().orderById(1)), ShopState.Order.class);
            o.order_id = 100 + i;
            server.state().orders.add(o);
        }
        list = Views.orderList(0);
        all = Views.page(list, AllOrderFragment.class);
        waitFor(() -> all.orderAdapter.getData().size() == 10);
        // From here on, the page parameter of each order_list request is recorded; the expected 1,
        // 2, 2 are the reload, the next page and that page asked for again.
        List<String> pages = failingPages("api/Memberorder/order_list");
        // Turning the spinner on by hand lets the wait below show that the failed reload turns it
        // off.
        all.mrefreshlayout.setRefreshing(true);
        all.reloadFirstPage();
        waitFor(() -> !all.mrefreshlayout.isRefreshing());
        retryAFailedPage(all.mrecyclerview);
        waitFor(() -> pages.size() == 3);
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnOrdersButtons() {
        open();
        server.state().orderById(4).evaluation_state = 1; // evaluated elsewhere: no 评价 button now
        all.reloadFirstPage();
        waitFor(() -> !all.orderAdapter.getData().get(0).isIf_evaluation());
        assertEquals(View.GONE, Views.row(all.mrecyclerview, 0).findViewById(R.id.text_shouhuo).getVisibility());
    }

    @Test
    public void aRowOpensItsDetailsAndItsStoreHeaderTheStore() {
        open();
        View row = Views.row(all.mrecyclerview, 0);
        row.findViewById(R.id.linear_order_info).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("order_id"));

        row.findViewById(R.id.rela_store).performClick();
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2", store.getStringExtra("store_id"));
    }
}
