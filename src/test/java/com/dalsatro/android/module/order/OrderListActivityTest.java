/*
 * Checks the order list screen. Opened at a fragmentId, it selects that tab, and each state tab
 * lists only its own orders. The all-orders page loads in pages of ten, and a posted
 * EventNormalOrder reloads its first page. The expected ids follow the server's orders 1 to 4 of
 * member 1, one per state, listed with 4 first.
 */
package com.dalsatro.android.module.order;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.EventNormalOrder;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.module.order.allorder.AllOrderFragment;
import com.dalsatro.android.module.order.tobedelivered.ToBeDeliveredFragment;
import com.dalsatro.android.module.order.tobeevaluated.ToBeEvaluatedFragment;
import com.dalsatro.android.module.order.tobepaid.ToBePaidFragment;
import com.dalsatro.android.module.order.tobereceived.ToBeReceivedFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;

public class OrderListActivityTest extends ShopTestCase {

    /**
     * Reduces rows to their order ids, keeping their order, so a list compares equal only if its
     * sequence matches.
     */
    private static List<Integer> ids(List<OrderListDataBean.OrderGroupListBean.OrderListBean> rows) {
        List<Integer> ids = new ArrayList<>();
        for (OrderListDataBean.OrderGroupListBean.OrderListBean row : rows) {
            ids.add(row.getOrder_id());
        }
        return ids;
    }

    @Test
    public void eachTabListsItsStateStartingAtTheRequestedTab() {
        loginAsTester();
        OrderListActivity list = Views.orderList(1);
        assertEquals(1, list.order_viewpager.getCurrentItem());
        assertEquals("待付款", list.order_tab_layout.getTabAt(1).getText().toString());
        ToBePaidFragment unpaid = Views.page(list, ToBePaidFragment.class);
        waitFor(() -> ids(unpaid.adapter.getData()).equals(List.of(1)));
        AllOrderFragment all = Views.page(list, AllOrderFragment.class);
        waitFor(() -> ids(all.orderAdapter.getData()).equals(List.of(4, 3, 2, 1)));

        // Moving to tab 3 and settling makes the pager create the pages beside it, so the deliver,
        // receive and evaluate fragments exist when looked up.
        list.order_viewpager.setCurrentItem(3);
        Views.settle();
        ToBeDeliveredFragment toDeliver = Views.page(list, ToBeDeliveredFragment.class);
        ToBeReceivedFragment toReceive = Views.page(list, ToBeReceivedFragment.class);
        ToBeEvaluatedFragment toEvaluate = Views.page(list, ToBeEvaluatedFragment.class);
        waitFor(() -> ids(toDeliver.adapter.getData()).equals(List.of(2)));
        waitFor(() -> ids(toReceive.adapter.getData()).equals(List.of(3)));
        waitFor(() -> ids(toEvaluate.adapter.getData()).equals(List.of(4)));
    }

    @Test
    public void loadMoreAddsTheNextPageAndAnOrderEventReloadsTheFirst() {
        loginAsTester();
        // Twelve extra unpaid orders, 100 to 111, give 16 orders in all, more than one page of
        // ten; add_time rises with i.
        for (int i = 0; i < 12; i++) {
            ShopState.Order o = new ShopState.Order();
            o.order_id = 100 + i;
            o.order_sn = "19000000000001" + (10 + i);
            o.pay_sn = "29000000000001" + (10 + i);
            o.buyer_id = 1;
            o.store_id = 2;
            o.order_state = 10;
            o.order_amount = "15.80";
            o.add_time = 1600000000L + i;
            ShopState.OrderGoods g = new ShopState.OrderGoods();
            g.rec_id = 100 + i;
            g.goods_id = 2;
            g.goods_name = "海南香蕉 3斤";
            g.goods_price = "15.80";
            g.goods_num = 1;
            o.goods.add(g);
            server.state().orders.add(o);
        }
        OrderListActivity list = Views.orderList(0);
        AllOrderFragment all = Views.page(list, AllOrderFragment.class);
        // The first page holds 10, and load more brings the other 6 for 16 in all; the distinct
        // count shows that no row arrived twice.
        waitFor(() -> all.orderAdapter.getData().size() == 10);
        all.onLoadMoreRequested();
        waitFor(() -> all.orderAdapter.getData().size() == 16);
        assertEquals(16, ids(all.orderAdapter.getData()).stream().distinct().count());

        EventBus.getDefault().post(new EventNormalOrder());
        waitFor(() -> all.orderAdapter.getData().size() == 10);
        // The reloaded first page has orders 4 to 1, then the added orders 111 down to 106, as the
        // server sorts them; 105 to 100 fall to page two.
        assertEquals(List.of(4, 3, 2, 1, 111, 110, 109, 108, 107, 106), ids(all.orderAdapter.getData()));
    }
}
