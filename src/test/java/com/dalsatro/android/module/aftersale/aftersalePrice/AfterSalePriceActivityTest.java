/*
 * Tests the refund-only form for order 2 against the server state. openForOrder2 passes the line's
 * ids, price and count as extras and waits for the reason list to load. The tests check every
 * field a submit sends, that a photo uploaded during a refused submit is not uploaded again, the
 * input filter on the amount, the local check against the paid price, and the server's refusal of
 * a second request for the same line.
 */
package com.dalsatro.android.module.aftersale.aftersalePrice;

import android.content.Intent;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.aftersale.Picks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AfterSalePriceActivityTest extends ShopTestCase {

    /** Refund only for the paid order 2's line (rec_id 2, 1999.00 x 1). */
    private static AfterSalePriceActivity openForOrder2() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSalePriceActivity.class)
                .putExtra("order_id", 2).putExtra("rec_id", 2).putExtra("goods_price", "1999.00").putExtra("goods_num", 1);
        AfterSalePriceActivity activity = Robolectric.buildActivity(AfterSalePriceActivity.class, intent).setup().get();
        // The reason list comes from a server reply; until it is set the reason picker has no
        // options.
        waitFor(() -> activity.reasonList != null);
        return activity;
    }

    @Test
    public void sendsThePickedReasonTheAmountTheNoteAndThePhotosUploadedBeforeIt() throws Exception {
        loginAsTester();
        AfterSalePriceActivity activity = openForOrder2();
        // The first reason is preselected before any pick.
        assertEquals("不想要了", activity.text_complaint.getText().toString());
        tap(activity.rela_complaint);
        Picks.option("商品质量问题");
        assertEquals("商品质量问题", activity.text_complaint.getText().toString());
        activity.ed_tuihuo_price.setText("100");
        activity.ed_tuihuo_content.setText("屏幕有坏点");
        // The two photos are uploaded during the submit, not when picked.
        Picks.photo(activity, activity.img_complaint, "p1.jpg");
        Picks.photo(activity, activity.img_complaint, "p2.jpg");

        tap(activity.tv_submit);
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ShopState.Refund r = server.state().refunds.get(0);
        assertEquals(2, r.order_id);
        assertEquals(2, r.order_goods_id);
        assertEquals(0, r.return_goods);
        // 12 is the picked reason's id, showing the picked reason was sent and not the preselected
        // one.
        assertEquals(12, r.reason_id);
        // The typed 100 is stored as "100.00".
        assertEquals("100.00", r.refund_amount);
        assertEquals("屏幕有坏点", r.buyer_message);
        // Compared as sets, since the two uploads may finish in either order; the server names
        // them refund_1.jpg and refund_2.jpg by upload count.
        assertEquals(new HashSet<>(Arrays.asList("refund_1.jpg", "refund_2.jpg")), new HashSet<>(Arrays.asList(r.pic_info.split(","))));
    }

    @Test
    public void aSubmitAfterTheAmountToastSendsThePhotoUploadedTheFirstTime() throws Exception {
        loginAsTester();
        AfterSalePriceActivity activity = openForOrder2();
        Picks.photo(activity, activity.img_complaint, "p1.jpg");
        activity.ed_tuihuo_price.setText("2000");
        tap(activity.tv_submit);
        // 2000 is above 1999.00, yet the wait shows the photo was uploaded before that submit was
        // refused.
        waitFor(() -> activity.uploadedFileName != null);
        activity.ed_tuihuo_price.setText("1999");
        tap(activity.tv_submit);
        waitFor(activity::isFinishing);
        // One upload in all: the second submit reuses uploadedFileName instead of sending the file
        // again.
        assertEquals(1, server.state().uploads.size());
        assertEquals("refund_1.jpg", server.state().refunds.get(0).pic_info);
    }

    @Test
    public void aLoneDotInTheAmountBecomesZeroPoint() {
        loginAsTester();
        AfterSalePriceActivity activity = openForOrder2();
        activity.ed_tuihuo_price.setText(".");
        // The amount field rewrites a lone dot as "0.".
        assertEquals("0.", activity.ed_tuihuo_price.getText().toString());
    }

    @Test
    public void anAmountAboveThePaidPriceStaysHereAndASecondRequestShowsTheServersRefusal() {
        loginAsTester();
        AfterSalePriceActivity activity = openForOrder2();
        activity.ed_tuihuo_price.setText("2000");
        tap(activity.tv_submit);
        // Read right after the tap with no waitFor, so the refusal comes from the form before any
        // request.
        assertEquals("退款金额超出支付金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().refunds.isEmpty());

        activity.ed_tuihuo_price.setText("1999");
        tap(activity.tv_submit);
        waitFor(activity::isFinishing);
        assertEquals(1, server.state().refunds.size());

        // A new screen for the same line passes the local check; the server's refusal text is
        // shown and the screen stays open.
        AfterSalePriceActivity again = openForOrder2();
        again.ed_tuihuo_price.setText("10");
        tap(again.tv_submit);
        waitFor(() -> "该商品已申请售后".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, server.state().refunds.size());
    }
}
