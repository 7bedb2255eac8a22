/*
 * Tests the store-grouped cart fragment hosted in a bare activity. open() adds a sold-out line to
 * the server, creates the host, and holds the resume until the first load's adapter exists. It
 * then waits for the reload that resume starts, so later taps act on the final data. The tests
 * cover the section for goods outside activities, deleting and clearing invalid lines on the
 * server, a store's checkbox following its goods, and hiding the section on an empty reload.
 */
package com.dalsatro.android.module.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.adapter.CartDataAdapter;
import com.dalsatro.android.module.order.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CartFragmentTest extends ShopTestCase {

    /** CartFragment has no tab of its own: a plain screen hosts it. */
    public static class Host extends AppCompatActivity {
        /**
         * The hosted fragment, set in onCreate so tests can reach it through host.get().
         */
        CartFragment cart;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            // commitNow adds the fragment before onCreate returns, so cart is ready when create()
            // returns.
            cart = CartFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(root.getId(), cart).commitNow();
        }
    }

    /** The cart with a sold-out second goods (cart 9) in the phone's store. */
    private CartFragment open() {
        loginAsTester();
        ShopState.CartLine soldOut = new ShopState.CartLine();
        soldOut.cart_id = 9;
        soldOut.buyer_id = 1;
        soldOut.goods_id = 4;
        soldOut.goods_num = 1;
        server.state().carts.add(soldOut);
        // the fragment loads the cart when its view is made and again when it resumes: both
        // replies are in before the test goes on, so no late one replaces what it taps
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).create().start().postCreate(null);
        CartFragment cart = host.get().cart;
        waitFor(() -> cart.cartDataAdapter != null);
        // The first load's adapter; the wait below needs a different one, which proves the resume
        // reload replaced it.
        CartDataAdapter first = cart.cartDataAdapter;
        host.resume().visible();
        waitFor(() -> cart.cartDataAdapter != first && cart.cartDataAdapter.getData().size() == 2);
        return cart;
    }

    @Test
    public void theCartShowsByStoreAndDeleteAndClearInvalidReachTheServer() {
        CartFragment cart = open();
        // No activity section is shown: the goods appear only in the no-activity list.
        assertEquals(View.GONE, cart.linear_manjian.getVisibility());
        assertEquals(View.VISIBLE, cart.linear_no_active.getVisibility());
        waitFor(() -> texts(cart.recycler_no_active).containsAll(Arrays.asList("鲜果小铺", "红富士苹果 5斤装", "自营旗舰店", "智能手机 X1 64G")));

        cart.presenter.deleteGoods("1");
        waitFor(() -> cart.cartDataAdapter.getData().size() == 1 && server.state().carts.size() == 2);
        // Clearing invalid goods removes sold-out cart 9, leaving only cart 2.
        cart.presenter.clearInvalidGoods();
        waitFor(() -> server.state().carts.size() == 1);
        assertEquals(2, server.state().carts.get(0).cart_id);
    }

    @Test
    public void aShopIsSelectedOnlyWhenAllItsGoodsAre() {
        CartFragment cart = open();
        // Goods 1 alone is not enough for its store; after goods 0 the store item at 1 is
        // selected.
        Views.row(goodsOf(cart), 1).findViewById(R.id.iv_select).performClick();
        Views.settle();
        assertFalse(cart.cartDataAdapter.getItem(1).isSelect_shop());
        Views.row(goodsOf(cart), 0).findViewById(R.id.iv_select).performClick();
        Views.settle();
        assertTrue(cart.cartDataAdapter.getItem(1).isSelect_shop());
    }

    /**
     * Row 1 of the no-activity list is the phone's store, whose inner list holds its goods.
     */
    private static RecyclerView goodsOf(CartFragment cart) {
        return Views.row(cart.recycler_no_active, 1).findViewById(R.id.recyler_goods);
    }

    @Test
    public void aReloadWithNoGoodsOutOfActivitiesHidesTheirSection() {
        CartFragment cart = open();
        // The same empty goods group is used for both stores; a reply with no goods outside
        // activities must hide that section.
        Map<String, Object> group = Collections.singletonMap("goods", new ArrayList<>());
        Map<String, Object> result = new HashMap<>();
        result.put("cart_count", 1);
        result.put("new_cart_list", Arrays.asList(group, group));
        server.on("api/Membercart/cart_list", req -> result);
        cart.loadData();
        waitFor(() -> cart.linear_no_active.getVisibility() == View.GONE);
    }
}
