/*
 * Tests the "to be evaluated" tab of the order list using the seeded received order 4. A
 * single-item order opens the single-item evaluation screen with the item's ids and names. The
 * same row's other button opens tracking. Adding a second item to the order switches the evaluate
 * button to the whole-order evaluation screen, which receives only the order id.
 */
package com.dalsatro.android.module.order.tobeevaluated;

import android.content.Intent;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.evaluate.evaluatemanager.EvaluateNewPublishActivity;
import com.dalsatro.android.module.evaluate.evaluatemanager.EvaluatePublishActivity;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.order.Views;
import com.dalsatro.android.module.order.track.TrackActivity;

import org.junit.Test;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ToBeEvaluatedFragmentTest extends ShopTestCase {

    @Test
    public void aReceivedOrderOpensItsEvaluationAndItsTracking() {
        loginAsTester();
        OrderListActivity list = Views.orderList(4);
        ToBeEvaluatedFragment toEvaluate = Views.page(list, ToBeEvaluatedFragment.class);
        waitFor(() -> toEvaluate.adapter.getData().size() == 1);

        // On this tab `text_shouhuo` opens evaluation, not receipt.
        Views.row(toEvaluate.mrecyclerview, 0).findViewById(R.id.text_shouhuo).performClick();
        Intent evaluate = shadowOf(list).getNextStartedActivity();
        assertEquals(EvaluateNewPublishActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(4, evaluate.getIntExtra("order_id", 0));
        // `goods_id` 2 and the names come from order 4's single seeded item.
        assertEquals(2, evaluate.getIntExtra("goods_id", 0));
        assertEquals("海南香蕉 3斤", evaluate.getStringExtra("goodsname"));
        assertEquals("鲜果小铺", evaluate.getStringExtra("store_name"));

        // The same id that reminds the seller on the delivery tab opens tracking here.
        Views.row(toEvaluate.mrecyclerview, 0).findViewById(R.id.text_cui_fahuo).performClick();
        Intent track = shadowOf(list).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(4, track.getIntExtra("order_id", 0));
    }

    @Test
    public void anOrderOfSeveralGoodsIsEvaluatedWhole() {
        loginAsTester();
        ShopState.OrderGoods second = new ShopState.OrderGoods();
        second.rec_id = 9;
        second.goods_id = 1;
        second.goods_name = "红富士苹果 5斤装";
        second.goods_price = "29.90";
        second.goods_num = 1;
        // Added to the order before the list opens, so the first load already sees two items.
        server.state().orderById(4).goods.add(second);
        OrderListActivity list = Views.orderList(4);
        ToBeEvaluatedFragment toEvaluate = Views.page(list, ToBeEvaluatedFragment.class);
        waitFor(() -> toEvaluate.adapter.getData().size() == 1);

        Views.row(toEvaluate.mrecyclerview, 0).findViewById(R.id.text_shouhuo).performClick();
        Intent evaluate = shadowOf(list).getNextStartedActivity();
        // With two items the whole-order screen opens, and only `order_id` is checked.
        assertEquals(EvaluatePublishActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(4, evaluate.getIntExtra("order_id", 0));
    }
}
