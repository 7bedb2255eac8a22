/*
 * Checks the store search hand-off: submitting a keyword finishes StoreSearchActivity and starts
 * StoreActivity with "store_id" and "search_key" extras. That intent, built into a real activity,
 * opens directly on the all-goods fragment, filtered to the keyword, which shows in its search
 * field.
 */
package com.dalsatro.android.module.store.search;

import android.content.Intent;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.module.store.allgoods.StoreAllGoodsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreSearchActivityTest extends ShopTestCase {

    @Test
    public void aKeywordOpensTheStoresGoodsFilteredByIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreSearchActivity.class).putExtra("store_id", "1");
        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class, intent).setup().get();
        search.etSearch.setText("耳机");
        search.findViewById(R.id.tv_search_submit).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("store_id"));
        assertEquals("耳机", next.getStringExtra("search_key"));
        assertTrue(search.isFinishing());

        // The captured intent is reused as is, so the extras reach StoreActivity exactly as the
        // search screen sent them; in the seeded goods of store 1, only 蓝牙耳机 B2 matches "耳机".
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next).setup().get();
        StoreAllGoodsFragment all = store.allGoodsFragment;
        assertTrue(all.isVisible());
        waitFor(() -> all.adapter.getData().size() == 1);
        assertEquals("蓝牙耳机 B2", all.adapter.getData().get(0).getGoods_name());
        assertEquals("耳机", all.holder.tvSearch.getText().toString());
    }
}
