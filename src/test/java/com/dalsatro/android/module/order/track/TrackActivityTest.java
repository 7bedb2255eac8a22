/*
 * Tests the tracking screen, which loads an order's courier, consignee and delivery steps from the
 * test server. The seeded delivered order 4 shows four steps. Order 2 has no shipment, so opening
 * it shows a toast. Once order 2 is shipped through `OrderHandlers.ship`, reopening the screen
 * shows its courier number and three steps.
 */
package com.dalsatro.android.module.order.track;

import android.content.Intent;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.order.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.OrderHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TrackActivityTest extends ShopTestCase {

    private static TrackActivity open(int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackActivity.class).putExtra("order_id", orderId);
        return Robolectric.buildActivity(TrackActivity.class, intent).setup().get();
    }

    @Test
    public void theCourierNumberAndStepsOfADeliveryShow() {
        loginAsTester();
        TrackActivity track = open(4);
        // Courier name and waybill number are shown joined by a space in one view.
        waitFor(() -> "中通快递 ZT1000000104".equals(track.text_number.getText().toString()));
        assertEquals("测试会员", track.text_name.getText().toString());
        assertEquals("北京市 朝阳区 测试路1号", track.text_address.getText().toString());
        assertEquals(4, track.deliverInfoList.size());
        // Row 0 is the newest step (signed for) and row 1 the shipping step, so steps are listed
        // newest first.
        assertTrue(texts(Views.row(track.rv_logistics, 0)).contains("已签收，签收人：测试会员"));
        assertTrue(texts(Views.row(track.rv_logistics, 1)).contains("卖家已发货，中通快递 运单号 ZT1000000104"));

        // The screen is not kept, since only the toast matters for an order with no shipment.
        open(2);
        waitFor(() -> "该订单暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        // Ships order 2 in the server state directly, so the reopened screen shows "顺丰速运" with
        // this number.
        OrderHandlers.ship(server.state().orderById(2), 1, "SF2000000002");
        TrackActivity shipped = open(2);
        waitFor(() -> "顺丰速运 SF2000000002".equals(shipped.text_number.getText().toString()));
        assertEquals(3, shipped.deliverInfoList.size());
    }
}
