/*
 * Tests PelleZaDetailActivity, which lists the stores of the one class named by the cate_id extra.
 * Stores are added straight into the test server's state before the activity opens, so its first
 * page request already sees them. Choosing a tab re-sorts the list, scrolling to the end requests
 * the next page, and a failed page is requested again on retry. The more menu opens the main tabs
 * or search.
 */
package com.dalsatro.android.module.home.store.detail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.search.SearchActivity;
import com.dalsatro.android.module.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PelleZaDetailActivityTest extends ShopTestCase {

    /**
     * Adds a store to the shared server state; it must run before open, or the activity's first
     * request will not include it.
     */
    ShopState.Store addStore(int id, String name, int classId, int credit) {
        ShopState.Store s = new ShopState.Store();
        s.store_id = id;
        s.store_name = name;
        s.sc_id = classId;
        s.store_credit = credit;
        server.state().stores.add(s);
        return s;
    }

    /**
     * Builds the activity with only the cate_id extra, so the class filter is the single input
     * under test.
     */
    static PelleZaDetailActivity open(String cateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PelleZaDetailActivity.class).putExtra("cate_id", cateId);
        return Robolectric.buildActivity(PelleZaDetailActivity.class, intent).setup().get();
    }

    /**
     * Reads the store name at adapter position 0, which shows which store a sort put first.
     */
    static String firstStore(PelleZaDetailActivity stores) {
        return stores.classifyAdapter.getData().get(0).getStore_name();
    }

    @Test
    public void theStoresOfAClassSortByTheChosenTab() {
        // Class 1 already holds one store, so with this one it holds two; a credit of 99 makes the
        // new store come first when sorted by credit.
        addStore(3, "数码小店", 1, 99);
        PelleZaDetailActivity stores = open("1");
        waitFor(() -> stores.classifyAdapter.getData().size() == 2);
        // On the default tab the existing store is listed first, and the added store shows zero
        // sales and zero follows because neither was set.
        assertEquals(Arrays.asList("自营旗舰店", "销量 86  关注 12", "数码小店", "销量 0  关注 0"), texts(stores.recyclerClassify));

        stores.tabLayout.getTabAt(2).select(); // by credit
        // Each tab change reloads the list, so the test waits for the expected first store instead
        // of reading the list at once.
        waitFor(() -> "数码小店".equals(firstStore(stores)));
        stores.tabLayout.getTabAt(1).select(); // by sales
        waitFor(() -> "自营旗舰店".equals(firstStore(stores)));
        // Re-sorting replaces the list rather than appending to it, so it still holds exactly two
        // stores.
        assertEquals(2, stores.classifyAdapter.getData().size());

        // After the sort by sales, the added store, id 3, sits at position 1.
        stores.recyclerClassify.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("3", store.getStringExtra("store_id"));
    }

    @Test
    public void moreStoresLoadAtTheEndAndAnEmptyClassSaysSo() {
        // Eleven added stores plus the one class 2 already holds make 12: a first page of 10 and a
        // second page of 2.
        for (int i = 0; i < 11; i++) {
            addStore(10 + i, "果蔬店" + i, 2, 50);
        }
        PelleZaDetailActivity stores = open("2");
        waitFor(() -> stores.classifyAdapter.getData().size() == 10);
        // Scrolling to the last row is what makes the list request the next page.
        stores.recyclerClassify.scrollToPosition(stores.classifyAdapter.getItemCount() - 1);
        waitFor(() -> stores.classifyAdapter.getData().size() == 12);

        // Class 9 has no stores, so the list shows its empty-data text instead of rows.
        PelleZaDetailActivity empty = open("9"); // a class with no stores
        waitFor(() -> texts(empty.recyclerClassify).contains("暂无数据"));
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        for (int i = 0; i < 11; i++) {
            addStore(10 + i, "果蔬店" + i, 2, 50);
        }
        PelleZaDetailActivity stores = open("2");
        waitFor(() -> stores.classifyAdapter.getData().size() == 10);
        // From here on, requests to this endpoint fail, and pages gathers the page number each
        // request asked for.
        List<String> pages = failingPages("api/Store/store_list");
        retryAFailedPage(stores.recyclerClassify);
        waitFor(() -> pages.size() == 2);
        // The failed request and its retry both ask for page 2, so a retry repeats the page and
        // does not skip ahead to page 3.
        assertEquals(Arrays.asList("2", "2"), pages);
    }

    @Test
    public void theMoreMenuOpensTheMainTabsAndSearch() {
        PelleZaDetailActivity stores = open("1");
        stores.ivMore.performClick();
        // Running the main looper lets the popup finish showing before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stores.morePopup.isShowing());
        View menu = stores.morePopup.getContentView();
        int[] items = {R.id.iv_menu_home, R.id.iv_menu_message, R.id.iv_menu_shop};
        // tabs[i] is the index extra expected for items[i]: home 0, message 2, shop 4.
        int[] tabs = {0, 2, 4};
        for (int i = 0; i < items.length; i++) {
            menu.findViewById(items[i]).performClick();
            Intent main = shadowOf(stores).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(tabs[i], main.getIntExtra("index", -1));
        }
        menu.findViewById(R.id.iv_menu_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(stores).getNextStartedActivity().getComponent().getClassName());
        // The screen's own search box opens SearchActivity as well.
        stores.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(stores).getNextStartedActivity().getComponent().getClassName());
    }
}
