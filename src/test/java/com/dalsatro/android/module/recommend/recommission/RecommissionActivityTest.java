/*
 * Provides the fixture of an invited member with two orders, which the promoter overview test
 * shares. Checks that the commission list shows one row per order with its commission, order
 * number and whether it counts.
 */
package com.dalsatro.android.module.recommend.recommission;

import com.dalsatro.android.MemberTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import shopserver.ShopState;

import static org.junit.Assert.assertTrue;

public class RecommissionActivityTest extends MemberTestCase {

    /** alice, invited by tester, has a paid order of 200.00 and a cancelled one of 100.00. */
    public static void inviteAliceWithOrders(ShopState state) {
        state.memberByName("alice").inviter_id = 1;
        order(state, 91, 20, "200.00");
        order(state, 92, 0, "100.00");
    }

    /**
     * Adds an order bought by member id 2 in store 1 with one goods line. order_sn is the fixed
     * prefix followed by the id, so id 92 gives 1000000000000192.
     */
    private static void order(ShopState state, int id, int orderState, String amount) {
        ShopState.Order o = new ShopState.Order();
        o.order_id = id;
        o.order_sn = "10000000000001" + id;
        o.buyer_id = 2;
        o.store_id = 1;
        o.order_state = orderState;
        o.order_amount = amount;
        ShopState.OrderGoods g = new ShopState.OrderGoods();
        g.goods_name = "蓝牙耳机 B2";
        o.goods.add(g);
        state.orders.add(o);
    }

    @Test
    public void listsTheCommissionsOfInvitedMembersOrders() {
        loginAsTester();
        inviteAliceWithOrders(server.state());
        RecommissionActivity screen = Robolectric.buildActivity(RecommissionActivity.class).setup().get();
        // Row 0 is order 92 and row 1 is order 91. The cancelled 100.00 order shows +5.00 marked
        // invalid, and the paid 200.00 order shows +10.00 marked valid.
        waitFor(() -> screen.adapter.getData().size() == 2 && screen.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertTrue(texts(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView)
                .containsAll(java.util.Arrays.asList("+5.00", "订单编号:1000000000000192", "无效")));
        assertTrue(texts(screen.recyclerView.findViewHolderForAdapterPosition(1).itemView)
                .containsAll(java.util.Arrays.asList("alice 购买 蓝牙耳机 B2", "+10.00", "有效")));
    }
}
