package com.dalsatro.android.module.detail.classify;

import android.content.Intent;
import android.view.View;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;

public class ClassifyDetailActivityTest extends ShopTestCase {

    @Test
    public void listsTheGoodsOfTheClassUnderItsBannerAndAddsARowToTheCart() {
        loginAsTester();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class).putExtra("gc_id", "3");
        ClassifyDetailActivity list = Robolectric.buildActivity(ClassifyDetailActivity.class, intent).setup().get();
        waitFor(() -> list.adapter.getData().size() == 2 && list.banner.getVisibility() == View.VISIBLE);
        assertEquals("海南香蕉 3斤", list.adapter.getData().get(1).getGoods_name());

        list.goodsRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add_cart).performClick();
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        ShopState.CartLine line = server.state().carts.get(server.state().carts.size() - 1);
        assertEquals(2, line.goods_id);
        assertEquals(1, line.goods_num);
    }
}
