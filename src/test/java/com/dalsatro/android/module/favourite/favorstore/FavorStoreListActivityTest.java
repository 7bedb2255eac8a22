/*
 * Drives the followed-stores list against the fake server: one row opens the store screen, a swipe
 * menu unfollows it, and a failed second page is asked for again on retry. Member 1's seeded store
 * favourites are trimmed to store 1 so the list has exactly one row.
 */
package com.dalsatro.android.module.favourite.favorstore;

import android.content.Intent;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.module.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FavorStoreListActivityTest extends MemberTestCase {

    @Test
    public void listsTheFollowedStoresARowOpensTheStoreAndASwipeUnfollows() {
        loginAsTester();
        // Leaves member 1 following only store 1, so exactly one row loads.
        server.state().favorites.removeIf(f -> f.member_id == 1 && "store".equals(f.fav_type) && f.fav_id != 1);
        FavorStoreListActivity screen = Robolectric.buildActivity(FavorStoreListActivity.class).setup().get();
        waitFor(() -> screen.adapter.getData().size() == 1);
        assertEquals("自营旗舰店", screen.adapter.getItem(0).getStore_name());

        screen.address_recyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        // store_id is a string extra, like goods_id on the goods list.
        assertEquals("1", store.getStringExtra("store_id"));

        swipeAndTapMenu(screen.address_recyclerview, 0);
        // An empty list after the swipe shows the unfollow reached the list, and the next check
        // shows it reached the server.
        waitFor(() -> screen.adapter.getData().isEmpty());
        assertFalse(server.state().favorites.stream().anyMatch(f -> f.member_id == 1 && "store".equals(f.fav_type)));
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        loginAsTester();
        // Ten extra store favourites fill the first page of ten, so scrolling asks for page 2.
        for (int i = 0; i < 10; i++) {
            ShopState.Favorite f = new ShopState.Favorite();
            f.member_id = 1;
            f.fav_id = 100 + i;
            f.fav_type = "store";
            server.state().favorites.add(f);
        }
        FavorStoreListActivity screen = Robolectric.buildActivity(FavorStoreListActivity.class).setup().get();
        waitFor(() -> screen.adapter.getData().size() == 10);
        // From here the endpoint fails; the retry must ask for page 2 again.
        List<String> pages = failingPages("api/Memberfavoritesstore/favorites_list");
        retryAFailedPage(screen.address_recyclerview);
        waitFor(() -> pages.size() == 2);
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
