/*
 * Tests the pay screen's handling of the WeChat (default) and Alipay channels against the test
 * shop server. The payment SDKs are switched into a paid or unpaid mode through static test flags.
 * When unpaid, the screen must leave the order unpaid and tell the user. When paid, it must open
 * the order list and post one order event, or simply close for a balance top-up. The flags are
 * static, so `@After` always resets them.
 */
package com.dalsatro.android.module.order.pay;

import android.app.AlertDialog;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.EventNormalOrder;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.order.Views;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderPayActivityTest extends ShopTestCase {

    /**
     * The SDK flags outlive a test, so without this reset a paid mode would leak into the next
     * test.
     */
    @After
    public void unpaidAgain() {
        PayTask.setPaidForTest(false);
        WXAPIFactory.setPaidForTest(false);
    }

    /**
     * The `pay_channel` extra is left null for orders; only the top-up test passes "recharge".
     */
    private static ActivityController<OrderPayActivity> open(String paySn, String amount, String channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("pay_sn", paySn).putExtra("pay_amount", amount).putExtra("pay_channel", channel);
        return Robolectric.buildActivity(OrderPayActivity.class, intent).setup();
    }

    /**
     * Settles after the click so checks can read the result of the tap directly.
     */
    private static void tap(OrderPayActivity pay, int id) {
        pay.findViewById(id).performClick();
        Views.settle();
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaidAndSaySo() {
        loginAsTester();
        OrderPayActivity pay = open("2000000000000101", "59.80", null).get();
        assertEquals("¥ 59.80", pay.tvTotalPayMoney.getText().toString());

        // The WeChat row is used here without being tapped, so it is the channel selected when the
        // screen opens.
        tap(pay, R.id.btn_to_pay);
        waitFor(() -> "无法调起微信支付，订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        tap(pay, R.id.layout_alipay);
        assertTrue(pay.cbAlipay.isChecked());
        tap(pay, R.id.btn_to_pay);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付未完成：当前版本未接入支付宝", shadowOf(dialog).getMessage().toString());
        // Still 10, so neither failed attempt changed the order.
        assertEquals(10, server.state().orderById(1).order_state);
        assertNull(shadowOf(pay).getNextStartedActivity());

        // A paid order has nothing left to pay: the server's refusal shows.
        OrderPayActivity paid = open("2000000000000102", "1999.00", null).get();
        tap(paid, R.id.btn_to_pay);
        waitFor(() -> "订单已支付或已取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Counts the order events the order lists would reload on. */
    public static class OrderEvents {
        int count;

        @Subscribe
        public void onEvent(EventNormalOrder event) {
            count++;
        }
    }

    @Test
    public void paidByAlipayOrWeChatItOpensTheOrderList() {
        loginAsTester();
        OrderEvents events = new OrderEvents();
        EventBus.getDefault().register(events);
        PayTask.setPaidForTest(true);
        WXAPIFactory.setPaidForTest(true);
        // Both SDK flags are set to paid, so the channel tapped decides which path runs.
        ActivityController<OrderPayActivity> first = open("2000000000000101", "59.80", null);
        OrderPayActivity alipay = first.get();
        tap(alipay, R.id.layout_alipay);
        tap(alipay, R.id.btn_to_pay);
        waitFor(alipay::isFinishing);
        assertEquals(OrderListActivity.class.getName(), shadowOf(alipay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, events.count);
        // The first screen is destroyed before the second one opens on the same pay number.
        first.destroy();

        OrderPayActivity weChat = open("2000000000000101", "59.80", null).get();
        tap(weChat, R.id.btn_to_pay);
        waitFor(weChat::isFinishing);
        assertEquals(OrderListActivity.class.getName(), shadowOf(weChat).getNextStartedActivity().getComponent().getClassName());
        // Unregistered before the final assert so the default bus drops this subscriber even if
        // the assert fails.
        EventBus.getDefault().unregister(events);
        assertEquals(2, events.count);
    }

    @Test
    public void aTopUpIsPaidTheSameWayAndJustCloses() {
        loginAsTester();
        ShopState.PdRecharge topUp = new ShopState.PdRecharge();
        topUp.pdr_id = 50;
        topUp.pdr_sn = "3100000000000050";
        topUp.pdr_member_id = 1;
        topUp.pdr_amount = "50.00";
        server.state().pd_recharges.add(topUp);
        PayTask.setPaidForTest(true);
        OrderPayActivity pay = open(topUp.pdr_sn, "50.00", "recharge").get();
        tap(pay, R.id.layout_alipay);
        tap(pay, R.id.btn_to_pay);
        waitFor(pay::isFinishing);
        // A top-up finishes without starting any screen, unlike an order payment.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
