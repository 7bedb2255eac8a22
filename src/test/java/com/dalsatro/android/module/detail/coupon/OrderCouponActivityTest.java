/*
 * Tests the voucher screen, which opens with a channel extra and a coupon_info list holding one
 * voucher. In the goods channel, tapping a voucher claims it on the server, or shows the server's
 * refusal when the tester already holds it. In the order channel, tapping returns the voucher's
 * id, price and store to the caller and finishes the screen, with no request made.
 */
package com.dalsatro.android.module.detail.coupon;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.ProductDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderCouponActivityTest extends ShopTestCase {

    /**
     * Builds one voucher of 50.00 off orders from 1000.00 for store 1, with the given template id;
     * only the template id differs between calls.
     */
    private static OrderCouponActivity open(String channel, String templateId) {
        ProductDetailBean.VoucherListBean voucher = new ProductDetailBean.VoucherListBean();
        voucher.vouchertemplate_id = templateId;
        voucher.voucher_store_id = "1";
        voucher.voucher_price = "50.00";
        voucher.voucher_limit = "1000.00";
        ArrayList<ProductDetailBean.VoucherListBean> list = new ArrayList<>();
        list.add(voucher);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCouponActivity.class)
                .putExtra("channel", channel).putExtra("coupon_info", list);
        return Robolectric.buildActivity(OrderCouponActivity.class, intent).setup().get();
    }

    private static void tapFirst(OrderCouponActivity coupons) {
        ((RecyclerView) coupons.findViewById(R.id.recycler_coupon)).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void aProductVoucherIsClaimedAndAVoucherAlreadyHeldShowsTheRefusal() {
        ShopState.Member tester = loginAsTester();
        // Template 2 is new, has ten units and has none given out, so one successful claim raises
        // its giveout to 1.
        ShopState.VoucherTemplate template = new ShopState.VoucherTemplate();
        template.vouchertemplate_id = 2;
        template.vouchertemplate_store_id = 1;
        template.vouchertemplate_price = "50.00";
        template.vouchertemplate_limit = "1000.00";
        template.vouchertemplate_end_date = 4102444800L;
        template.vouchertemplate_total = 10;
        server.state().voucher_templates.add(template);
        OrderCouponActivity coupons = open("goods", "2");
        // Before any claim, the row shows the price, the spend threshold and a claim button under
        // the screen title.
        assertEquals("[领取优惠券, ¥50.00, 满1000.00可用, 领取]", texts(coupons.getWindow().getDecorView()).toString());
        tapFirst(coupons);
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        ShopState.Voucher claimed = server.state().vouchers.get(server.state().vouchers.size() - 1);
        assertEquals(2, claimed.voucher_t_id);
        assertEquals(tester.member_id, claimed.voucher_owner_id);
        assertEquals(1, template.vouchertemplate_giveout);

        // The tester already holds template 1 in the seeded state, so the server refuses the claim
        // and the giveout of the first template stays at 1.
        tapFirst(open("goods", "1"));
        waitFor(() -> "您已领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().voucher_templates.get(0).vouchertemplate_giveout);
    }

    @Test
    public void anOrderVoucherIsReturnedToTheOrder() {
        // The order channel needs no login, since it makes no request.
        OrderCouponActivity coupons = open("order", "7");
        tapFirst(coupons);
        assertTrue(coupons.isFinishing());
        // The result intent carries the voucher fields as strings, taken from the voucher passed
        // in.
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        Intent data = shadowOf(coupons).getResultIntent();
        assertEquals("7", data.getStringExtra("coupon_id"));
        assertEquals("50.00", data.getStringExtra("coupon_price"));
        assertEquals("1", data.getStringExtra("coupon_store_id"));
    }
}
