/*
 * Checks ZenbeNiaActivity's store list. Each store row shows its name, its goods count and a
 * nested list of goods prices. Tapping a row opens StoreActivity, and tapping inside the nested
 * goods list opens ProductDetailActivity. A second case stops the test server to confirm that a
 * failed load is reported as a toast.
 */
package com.dalsatro.android.module.home.business;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ZenbeNiaActivityTest extends ShopTestCase {

    @Test
    public void storesShowTheirGoodsAndOpenTheStoreOrTheGoods() {
        ZenbeNiaActivity stores = Robolectric.buildActivity(ZenbeNiaActivity.class).setup().get();
        waitFor(() -> stores.adapter.getData().size() == 2);
        RecyclerView list = stores.recyclerBusiness;
        // texts flattens both store rows, including the prices in their nested goods lists, into
        // one list in display order.
        assertEquals(Arrays.asList("自营旗舰店", "共2件商品", "¥1999.00", "¥199.00", "鲜果小铺", "共2件商品", "¥29.90", "¥15.80"),
                texts(list));

        // Position 1 is the second store, so the store_id extra is expected to be "2".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2", store.getStringExtra("store_id"));

        // The nested RecyclerView lives inside the second store's row, and its position 1 is that
        // store's second goods item, whose goods_id is "2".
        RecyclerView goods = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_goods_recommend);
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent product = shadowOf(stores).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2", product.getStringExtra("goods_id"));
    }

    @Test
    public void aFailedLoadShowsItsError() {
        // With the server stopped the request cannot connect, so only the activity's failure path
        // can raise the toast waited for below.
        server.stop();
        Robolectric.buildActivity(ZenbeNiaActivity.class).setup();
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
