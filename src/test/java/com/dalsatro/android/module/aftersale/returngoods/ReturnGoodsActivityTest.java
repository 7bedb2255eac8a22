/*
 * Tests shipping a return back to the seller. The first test goes from the return list's ship
 * button into the ship screen, submits the default courier and a waybill, and checks the fields
 * stored on the server. Handing RESULT_OK back to the list must then reload it and hide the
 * button. The second test picks another courier for a return the seller has not accepted and
 * expects the server's refusal, with nothing changed.
 */
package com.dalsatro.android.module.aftersale.returngoods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.aftersale.Picks;
import com.dalsatro.android.module.aftersale.aftersalegoodslist.AfterSaleGoodsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ReturnGoodsActivityTest extends ShopTestCase {

    /**
     * Always refund 5 for order 4; sellerState 2 means accepted and 1 means not yet accepted in
     * the tests below.
     */
    private static ShopState.Refund addReturn(ShopState state, int sellerState) {
        ShopState.Refund r = new ShopState.Refund();
        r.refund_id = 5;
        r.refund_sn = "3000000000000005";
        r.order_id = 4;
        r.order_goods_id = 4;
        r.buyer_id = 1;
        r.return_goods = 1;
        r.refund_amount = "15.80";
        r.goods_num = 1;
        r.seller_state = sellerState;
        state.refunds.add(r);
        return r;
    }

    @Test
    public void sendsTheCourierShownAndTheWaybillThenTheListReloads() {
        loginAsTester();
        ShopState.Refund r = addReturn(server.state(), 2);
        AfterSaleGoodsListActivity list = Robolectric.buildActivity(AfterSaleGoodsListActivity.class).setup().get();
        // The button is looked up again each time, since the row view exists only once the list
        // has loaded.
        waitFor(() -> shipButton(list) != null);
        assertEquals(View.VISIBLE, shipButton(list).getVisibility());
        tap(shipButton(list));
        Intent ship = shadowOf(list).getNextStartedActivity();

        ReturnGoodsActivity activity = Robolectric.buildActivity(ReturnGoodsActivity.class, ship).setup().get();
        // The default courier name is shown once the courier list has loaded; submitting without a
        // pick sends it as express_id 1.
        waitFor(() -> "顺丰速运".equals(activity.text_logistics.getText().toString()));
        activity.et_dh.setText("SF1234567890");
        tap(activity.tv_submit);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Goods state moves from its earlier value to 2 once the waybill is accepted; the refused
        // case below keeps 1.
        assertEquals(1, r.express_id);
        assertEquals("SF1234567890", r.invoice_no);
        assertEquals(2, r.goods_state);

        // The list reloads only when it is handed this result; the reloaded row then hides the
        // button, because the return's goods_state is now 2.
        shadowOf(list).receiveResult(ship, Activity.RESULT_OK, new Intent());
        waitFor(() -> shipButton(list) != null && shipButton(list).getVisibility() == View.GONE);
    }

    /** The "发货" button of the list's first row, once the row is shown. */
    private static View shipButton(AfterSaleGoodsListActivity list) {
        // The row at position 0 is null until the list has laid it out.
        View row = list.recycler_complaint.getLayoutManager().findViewByPosition(0);
        return row == null ? null : row.findViewById(R.id.text_cui_fahuo);
    }

    @Test
    public void theCourierPickedIsSentAndAReturnNotAcceptedShowsTheServersRefusal() {
        loginAsTester();
        ShopState.Refund r = addReturn(server.state(), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnGoodsActivity.class).putExtra("refund_id", 5);
        ReturnGoodsActivity activity = Robolectric.buildActivity(ReturnGoodsActivity.class, intent).setup().get();
        // The courier list must be loaded before tapping text_logistics, or there is nothing to
        // pick.
        waitFor(() -> activity.expressList != null);
        tap(activity.text_logistics);
        Picks.option("中通快递");
        // expressId holds the picked courier's id as a string, "2" for this one.
        assertEquals("2", activity.expressId);
        activity.et_dh.setText("ZT001");
        tap(activity.tv_submit);
        waitFor(() -> "商家未同意退货，不能发货".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Goods state is unchanged at 1 because the server refused the shipment.
        assertEquals(1, r.goods_state);
    }
}
