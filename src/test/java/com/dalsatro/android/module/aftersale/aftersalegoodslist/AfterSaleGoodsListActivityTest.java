/*
 * Robolectric tests for the after-sale return list screen, run against the test shop server whose
 * state each test fills through addReturn. The first test adds one pending and one accepted
 * return. It then checks the row order, that only the accepted row offers shipping, and where each
 * tap leads, down to the details screen the list opens. The second test fills more than one page
 * and checks that a page whose request failed is requested again on retry.
 */
package com.dalsatro.android.module.aftersale.aftersalegoodslist;

import android.content.Intent;
import android.view.View;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.aftersale.aftersalegoodsdetails.AfterSaleGoodsDetailsActivity;
import com.dalsatro.android.module.aftersale.returngoods.ReturnGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleGoodsListActivityTest extends ShopTestCase {

    /**
     * Builds a return row on the server with fixed reasons and messages and adds it to the shared
     * state. It must run after login and before the screen is built, so the first load sees it.
     */
    static ShopState.Refund addReturn(ShopState state, int id, int orderId, int sellerState) {
        ShopState.Refund r = new ShopState.Refund();
        r.refund_id = id;
        // The number is the prefix plus the id, so id 2 gives "3000000000000002", which is the
        // text asserted for the first row below.
        r.refund_sn = "300000000000000" + id;
        r.order_id = orderId;
        r.order_goods_id = orderId;
        r.buyer_id = 1;
        r.return_goods = 1;
        r.refund_type = 2;
        r.refund_amount = "15.80";
        r.goods_num = 1;
        r.reason_info = "与描述不符";
        r.buyer_message = "个头太小";
        r.seller_message = "请寄回";
        r.seller_state = sellerState;
        state.refunds.add(r);
        return r;
    }

    @Test
    public void listsMyReturnsOpensDetailsAndOffersShippingOnlyForAnAcceptedOne() {
        loginAsTester();
        // Seller state 1 and 2 make one return that is not yet accepted and one that is accepted;
        // only state 2 is expected to show the ship button.
        addReturn(server.state(), 1, 3, 1);
        addReturn(server.state(), 2, 4, 2);

        AfterSaleGoodsListActivity list = Robolectric.buildActivity(AfterSaleGoodsListActivity.class).setup().get();
        waitFor(() -> list.recycler_complaint.getLayoutManager().findViewByPosition(1) != null);
        // Return 2 is expected at position 0, ahead of return 1, so the list is read as showing
        // the higher id first.
        View accepted = list.recycler_complaint.getLayoutManager().findViewByPosition(0);
        View pending = list.recycler_complaint.getLayoutManager().findViewByPosition(1);
        assertEquals("退货单号:3000000000000002", texts(accepted).get(0));
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.text_cui_fahuo).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.text_cui_fahuo).getVisibility());

        tap(accepted.findViewById(R.id.text_cui_fahuo));
        Intent ship = shadowOf(list).getNextStartedActivity();
        assertEquals(ReturnGoodsActivity.class.getName(), ship.getComponent().getClassName());
        // The ship screen is keyed by the refund id, here 2, the accepted one.
        assertEquals(2, ship.getIntExtra("refund_id", 0));

        // Tapping the whole pending row, not a button on it, opens its details.
        tap(pending);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(AfterSaleGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        AfterSaleGoodsDetailsActivity shown = Robolectric.buildActivity(AfterSaleGoodsDetailsActivity.class, details).setup().get();
        waitFor(() -> shown.text_order_no.getText().length() > 0);
        assertEquals("3000000000000001", shown.text_order_no.getText().toString());
        assertEquals("1000000000000103", shown.text_order_sn.getText().toString());
        assertEquals("与描述不符", shown.text_order_reason.getText().toString());
        // The expected "1" equals goods_num from addReturn, not refund_amount "15.80".
        assertEquals("1", shown.text_order_price.getText().toString());
        assertEquals("个头太小", shown.text_order_shuoming.getText().toString());
        assertEquals("请寄回", shown.text_order_beizhu.getText().toString());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        loginAsTester();
        // Sixteen returns fill the first page of 15 and leave one for a second page.
        for (int i = 1; i <= 16; i++) {
            addReturn(server.state(), i, 4, 1);
        }
        AfterSaleGoodsListActivity list = Robolectric.buildActivity(AfterSaleGoodsListActivity.class).setup().get();
        // The list has loaded exactly one page before page requests start failing.
        waitFor(() -> list.adapter.getData().size() == 15);
        // The list collects the page numbers requested from this path from here on; ["2", "2"]
        // means page 2 was requested once, failed, and was requested again on retry.
        List<String> pages = failingPages("api/Memberreturn/get_return_list");
        retryAFailedPage(list.recycler_complaint);
        waitFor(() -> pages.size() == 2);
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
