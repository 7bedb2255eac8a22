/*
 * Tests the cart tab of the main screen, whose expandable list groups goods by store. openCart
 * logs in, opens the cart tab, and waits for both store groups; the helpers then find rows by
 * their text and read cart lines straight from the server state. The tests cover quantity changes
 * and selection totals, and building the order's cart_id string. They also cover the delete
 * confirmation, claiming a store voucher, and an empty reply clearing the list.
 */
package com.dalsatro.android.module.cart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.order.Views;
import com.dalsatro.android.module.order.confirm.OrderConfirmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartFragment3Test extends ShopTestCase {

    /**
     * Returns only after the adapter holds two groups and views have settled, so every helper
     * below finds laid-out rows.
     */
    private CartFragment3 openCart() {
        loginAsTester();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.TAB_CART);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        CartFragment3 cart = (CartFragment3) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(MainActivity.TAB_CART));
        // The adapter is created by the first load, so it is null-checked before the group count
        // is read.
        waitFor(() -> cart.cartListAdapter != null && cart.cartListAdapter.getGroupCount() == 2);
        Views.settle();
        return cart;
    }

    /** The list row (store header or goods) that shows this text. */
    private static View rowWith(CartFragment3 cart, String text) {
        // Only attached children are scanned, so the row must be on screen; a missing row fails
        // the test instead of returning null.
        ViewGroup list = cart.elvShoppingCar;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Returns null when no server line has that id, for example after a delete.
     */
    private ShopState.CartLine line(int cartId) {
        for (ShopState.CartLine line : server.state().carts) {
            if (line.cart_id == cartId) {
                return line;
            }
        }
        return null;
    }

    @Test
    public void goodsByStoreChangeQuantityAreSelectedAndSettled() {
        CartFragment3 cart = openCart();
        assertTrue(texts(cart.elvShoppingCar).containsAll(Arrays.asList("鲜果小铺", "红富士苹果 5斤装", "自营旗舰店", "智能手机 X1 64G")));

        // Add sends the new count to the server; the row's text is checked only after the server
        // line reads 3 and views settle.
        rowWith(cart, "红富士苹果 5斤装").findViewById(R.id.tv_num_add).performClick();
        waitFor(() -> line(1).goods_num == 3);
        Views.settle();
        waitFor(() -> texts(rowWith(cart, "红富士苹果 5斤装")).contains("3"));
        // Asserted right after the click, with no wait: the phone line must read 1 at once.
        rowWith(cart, "智能手机 X1 64G").findViewById(R.id.tv_num_reduce).performClick();
        assertEquals(1, line(2).goods_num);

        rowWith(cart, "红富士苹果 5斤装").findViewById(R.id.iv_goods_select).performClick();
        // Apple selected alone: 3 × 29.90 = ¥89.70.
        assertEquals("¥89.70", cart.tvTotalPrice.getText().toString());
        rowWith(cart, "自营旗舰店").findViewById(R.id.iv_store_select).performClick();
        // Selecting the phone's store adds its one phone: 2088.70 − 89.70 = 1999.00.
        assertEquals("¥2088.70", cart.tvTotalPrice.getText().toString());
        // Everything is already selected, so select-all first clears all to ¥0.00 and the second
        // click selects all again.
        cart.llSelectAll.performClick();
        assertEquals("¥0.00", cart.tvTotalPrice.getText().toString());
        cart.llSelectAll.performClick();
        assertEquals("¥2088.70", cart.tvTotalPrice.getText().toString());

        cart.btnOrder.performClick();
        Intent next = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // Selected lines are sent as cart_id|count pairs joined by commas: cart 1 × 3 and cart 2 ×
        // 1.
        assertEquals("1|3,2|1", next.getStringExtra("cart_id"));
        assertEquals(1, next.getIntExtra("ifCart", 0));
    }

    @Test
    public void deleteAsksFirstAndAnEmptyCartOffersShopping() {
        CartFragment3 cart = openCart();
        // The title-right button switches to edit mode: "完成", delete shown, order hidden.
        cart.tvTitlebarRight.performClick();
        assertEquals("完成", cart.tvTitlebarRight.getText().toString());
        assertEquals(View.VISIBLE, cart.btnDelete.getVisibility());
        assertEquals(View.GONE, cart.btnOrder.getVisibility());

        cart.llSelectAll.performClick();
        cart.btnDelete.performClick();
        // Cancel in the dialog must not send the delete, so both server lines remain.
        clickInDialog("取消");
        assertEquals(2, server.state().carts.size());
        cart.btnDelete.performClick();
        clickInDialog("确定");
        waitFor(() -> cart.rlNoContant.getVisibility() == View.VISIBLE);
        assertTrue(server.state().carts.isEmpty());

        cart.text_go.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(cart.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoresVoucherIsClaimedOnceItsGoodsAreSelected() {
        // A store 2 voucher worth 5.00 from 50.00, with 10 to give and an end date in the future.
        ShopState.VoucherTemplate offer = new ShopState.VoucherTemplate();
        offer.vouchertemplate_id = 7;
        offer.vouchertemplate_store_id = 2;
        offer.vouchertemplate_title = "满50减5";
        offer.vouchertemplate_price = "5.00";
        offer.vouchertemplate_limit = "50.00";
        offer.vouchertemplate_end_date = 4102444800L;
        offer.vouchertemplate_total = 10;
        server.state().voucher_templates.add(offer);
        CartFragment3 cart = openCart();
        // With nothing selected the store's voucher button only shows a toast; the popup is never
        // created.
        rowWith(cart, "鲜果小铺").findViewById(R.id.tv_store_voucher).performClick();
        assertEquals("请先勾选您要购买的商品", ShadowToast.getTextOfLatestToast());
        assertNull(cart.voucherPopup);

        // Selecting the apple makes its store eligible; the voucher is then listed in the popup.
        rowWith(cart, "红富士苹果 5斤装").findViewById(R.id.iv_goods_select).performClick();
        Views.settle();
        rowWith(cart, "鲜果小铺").findViewById(R.id.tv_store_voucher).performClick();
        assertTrue(cart.voucherPopup.isShowing());
        RecyclerView vouchers = cart.voucherPopupView.findViewById(R.id.share_recycler);
        assertTrue(texts(Views.row(vouchers, 0)).contains("满50减5"));
        Views.row(vouchers, 0).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest server voucher belongs to the tester (buyer 1) and comes from template 7.
        ShopState.Voucher claimed = server.state().vouchers.get(server.state().vouchers.size() - 1);
        assertEquals(1, claimed.voucher_owner_id);
        assertEquals(7, claimed.voucher_t_id);

        // A second claim of the same voucher is refused and the server's message shows.
        rowWith(cart, "鲜果小铺").findViewById(R.id.tv_store_voucher).performClick();
        Views.row(cart.voucherPopupView.findViewById(R.id.share_recycler), 0).performClick();
        waitFor(() -> "您已领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReplyWithNoStoresOnSaleDropsTheStoresShownBefore() {
        CartFragment3 cart = openCart();
        // The override replies with only a count and no store list; reloading must still clear the
        // stores shown before and show the empty view.
        server.on("api/Membercart/app_cart_list", req -> Collections.singletonMap("cart_count", 1));
        cart.loadData();
        waitFor(() -> cart.rlNoContant.getVisibility() == View.VISIBLE);
    }
}
