/*
 * Checks PelleZaActivity: it loads two store classes under a fixed title, and tapping a class
 * starts PelleZaDetailActivity with that class's id in the cate_id extra.
 */
package com.dalsatro.android.module.home.store;

import android.content.Intent;

import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.home.store.detail.PelleZaDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PelleZaActivityTest extends ShopTestCase {

    @Test
    public void aStoreClassOpensItsStores() {
        PelleZaActivity classes = Robolectric.buildActivity(PelleZaActivity.class).setup().get();
        waitFor(() -> classes.classifyAdapter.getData().size() == 2);
        assertEquals("店铺分类", classes.tvTitle.getText().toString());
        assertEquals(Arrays.asList("数码旗舰", "生鲜果蔬"), texts(classes.recyclerClassify));

        // Position 1 is the second class, whose id the server gives as "2".
        classes.recyclerClassify.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent stores = shadowOf(classes).getNextStartedActivity();
        assertEquals(PelleZaDetailActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("2", stores.getStringExtra("cate_id"));
    }
}
