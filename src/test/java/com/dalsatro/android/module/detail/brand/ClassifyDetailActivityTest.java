package com.dalsatro.android.module.detail.brand;

import android.content.Intent;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ClassifyDetailActivityTest extends ShopTestCase {

    @Test
    public void listsTheGoodsOfTheBrandAndAFullStockRefusalShowsTheServersMessage() {
        loginAsTester();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class).putExtra("b_id", 3);
        ClassifyDetailActivity brand = Robolectric.buildActivity(ClassifyDetailActivity.class, intent).setup().get();
        waitFor(() -> brand.adapter.getData().size() == 1);
        assertEquals("蓝牙耳机 B2", brand.adapter.getData().get(0).getGoods_name());

        int lines = server.state().carts.size();
        brand.goodsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_cart).performClick();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(lines, server.state().carts.size());
    }
}
