/*
 * Tests the order details screen against the test shop server. Shipped order 3 shows its status,
 * consignee, store, goods, order number, payment method and price. Its buttons open tracking,
 * after-sale and complaint screens with the item's ids. Confirming receipt moves it to state 40
 * and hides the receive button. Unpaid order 1 offers cancellation instead, and cancelling reloads
 * it as cancelled.
 */
package com.dalsatro.android.module.orderdetails;

import android.content.Intent;
import android.view.View;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.aftersale.aftersalemanager.AfterSaleManagerActivity;
import com.dalsatro.android.module.complaint.complaintdetails.ComplaintDetailsActivity;
import com.dalsatro.android.module.order.Views;
import com.dalsatro.android.module.order.track.TrackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailsActivityTest extends ShopTestCase {

    private static OrderDetailsActivity open(int orderId) {
        // This screen takes `order_id` as a String, unlike the tracking screen, which reads it as
        // an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("order_id", "" + orderId);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    private static void tapAndSettle(View view) {
        view.performClick();
        Views.settle();
    }

    @Test
    public void aShippedOrderShowsItsDetailsTracksAndIsReceived() {
        loginAsTester();
        OrderDetailsActivity details = open(3);
        waitFor(() -> "待收货".equals(details.text_order_status.getText().toString()));
        // Settles so every view is bound before all visible texts are gathered.
        Views.settle();
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("等待买家收货", "测试会员", "13800000000", "北京市 朝阳区 测试路1号",
                "自营旗舰店", "蓝牙耳机 B2", "订单编号:1000000000000103", "支付方式:支付宝", "￥199.00", "物流跟踪", "确认收货")));

        tapAndSettle(details.text_cui_fahuo);
        Intent track = shadowOf(details).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(3, track.getIntExtra("order_id", 0));

        tapAndSettle(details.findViewById(R.id.text_after_sale));
        Intent afterSale = shadowOf(details).getNextStartedActivity();
        assertEquals(AfterSaleManagerActivity.class.getName(), afterSale.getComponent().getClassName());
        // `rec_id` 3 and the price and count are those of order 3's single item.
        assertEquals(1, afterSale.getIntExtra("after_type", 0));
        assertEquals(3, afterSale.getIntExtra("order_id", 0));
        assertEquals(3, afterSale.getIntExtra("rec_id", 0));
        assertEquals("199.00", afterSale.getStringExtra("goods_price"));
        assertEquals(1, afterSale.getIntExtra("goods_num", 0));
        tapAndSettle(details.findViewById(R.id.text_complaint));
        Intent complaint = shadowOf(details).getNextStartedActivity();
        assertEquals(ComplaintDetailsActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(3, complaint.getIntExtra("rec_id", 0));

        tapAndSettle(details.text_shouhuo);
        clickInDialog("确定");
        // The status text changes only after the screen reloads the order, so this also covers
        // that reload.
        waitFor(() -> "交易完成".equals(details.text_order_status.getText().toString()));
        assertEquals(40, server.state().orderById(3).order_state);
        assertEquals(View.GONE, details.text_shouhuo.getVisibility());
    }

    @Test
    public void cancellingAnUnpaidOrderReloadsItsDetails() {
        loginAsTester();
        OrderDetailsActivity details = open(1);
        waitFor(() -> "待付款".equals(details.text_order_status.getText().toString()));
        // For an unpaid order the same button reads as cancel instead of tracking.
        assertEquals("取消订单", details.text_cui_fahuo.getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.text_after_sale).getVisibility());
        tapAndSettle(details.text_cui_fahuo);
        clickInDialog("确定");
        waitFor(() -> "已取消".equals(details.text_order_status.getText().toString()));
        assertEquals(0, server.state().orderById(1).order_state);
        assertEquals(View.GONE, details.text_cui_fahuo.getVisibility());
        // The goods row is still there after the reload; only the status and buttons change.
        assertEquals(1, details.orderDetailsAdapter.getData().size());
    }
}
