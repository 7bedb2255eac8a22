/*
 * Drives the member's favourite-goods list against the fake server: it lists the favourites, opens
 * a goods from a row, cancels one through the swipe menu, reloads after a cancel once more pages
 * are loaded, and asks for a failed page again on retry. Tests trim member 1's seeded goods
 * favourites to known ids, so row counts and order are predictable. A page holds ten rows, as the
 * counts of 10 and then 12 show.
 */
package com.dalsatro.android.module.favourite.favorgoods;

import android.content.Intent;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.bean.FavorGoodsListBean;
import com.dalsatro.android.module.detail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FavorGoodsListActivityTest extends MemberTestCase {

    @Test
    public void listsTheFavouritesARowOpensTheGoodsAndASwipeCancelsOne() {
        loginAsTester();
        // Keeps only member 1's goods favourites with fav_id 1 or 3, which leaves two rows; other
        // members' favourites and store favourites stay.
        server.state().favorites.removeIf(f -> f.member_id == 1 && "goods".equals(f.fav_type) && f.fav_id != 1 && f.fav_id != 3);
        FavorGoodsListActivity screen = Robolectric.buildActivity(FavorGoodsListActivity.class).setup().get();
        waitFor(() -> screen.adapter.getData().size() == 2);
        // Favourite 3 comes first, as the goods_id of the detail intent below also shows.
        assertEquals("智能手机 X1 64G", screen.adapter.getItem(0).getGoods_name());

        screen.address_recyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // goods_id travels as a string extra, so reading it with getIntExtra would give the
        // default.
        assertEquals("3", detail.getStringExtra("goods_id"));

        // swipeAndTapMenu opens the row's swipe menu and taps its action; the cancel goes to the
        // server, and the list then shows one row.
        swipeAndTapMenu(screen.address_recyclerview, 0);
        waitFor(() -> screen.adapter.getData().size() == 1);
        assertEquals("1", screen.adapter.getItem(0).getGoods_id());
        // Checks the server side too, so a row removed only locally would fail.
        assertFalse(server.state().favorites.stream().anyMatch(f -> f.member_id == 1 && f.fav_id == 3 && "goods".equals(f.fav_type)));
    }

    @Test
    public void aCancelAfterLoadingMoreReloadsTheFirstPageWithoutDuplicates() {
        loginAsTester();
        server.state().favorites.removeIf(f -> f.member_id == 1 && "goods".equals(f.fav_type) && f.fav_id != 1 && f.fav_id != 3);
        // Ten more favourites on new goods 100 to 109 make twelve in all: a full first page of ten
        // and two more on the second page.
        for (int i = 0; i < 10; i++) {
            ShopState.Goods g = new ShopState.Goods();
            g.goods_id = 100 + i;
            g.goods_name = "商品" + i;
            g.goods_price = "1.00";
            server.state().goods.add(g);
            ShopState.Favorite f = new ShopState.Favorite();
            f.member_id = 1;
            f.fav_id = g.goods_id;
            f.fav_type = "goods";
            server.state().favorites.add(f);
        }
        FavorGoodsListActivity screen = Robolectric.buildActivity(FavorGoodsListActivity.class).setup().get();
        waitFor(() -> screen.adapter.getData().size() == 10);
        // Scrolling to the last row makes the list ask for the next page, which takes it from 10
        // to 12 rows.
        screen.address_recyclerview.scrollToPosition(screen.adapter.getItemCount() - 1);
        waitFor(() -> screen.adapter.getData().size() == 12);

        screen.address_recyclerview.scrollToPosition(0);
        waitFor(() -> screen.address_recyclerview.findViewHolderForAdapterPosition(0) != null);
        // The first row's fav_id is kept so the wait below can tell the reloaded list from the old
        // one.
        int removed = screen.adapter.getItem(0).getFav_id();
        swipeAndTapMenu(screen.address_recyclerview, 0);
        // After the cancel the list reloads from page one: ten rows with a different first row. If
        // the second page were appended again, rows would repeat, which the id set below would
        // catch.
        waitFor(() -> screen.adapter.getData().size() == 10 && screen.adapter.getItem(0).getFav_id() != removed);
        List<FavorGoodsListBean.FavoritesListBean> rows = screen.adapter.getData();
        Set<Integer> ids = new HashSet<>();
        for (FavorGoodsListBean.FavoritesListBean row : rows) {
            ids.add(row.getFav_id());
        }
        // Ten distinct ids among ten rows means no row is duplicated.
        assertEquals(10, ids.size());
        assertFalse(ids.contains(removed));
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        loginAsTester();
        // Ten favourites without matching goods are enough to fill the first page, so scrolling
        // asks for page 2.
        for (int i = 0; i < 10; i++) {
            ShopState.Favorite f = new ShopState.Favorite();
            f.member_id = 1;
            f.fav_id = 100 + i;
            f.fav_type = "goods";
            server.state().favorites.add(f);
        }
        FavorGoodsListActivity screen = Robolectric.buildActivity(FavorGoodsListActivity.class).setup().get();
        waitFor(() -> screen.adapter.getData().size() == 10);
        // From here requests to the list endpoint fail; a retry must ask for page 2 again, not
        // page 3.
        List<String> pages = failingPages("api/Memberfavorites/favorites_list");
        retryAFailedPage(screen.address_recyclerview);
        waitFor(() -> pages.size() == 2);
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
