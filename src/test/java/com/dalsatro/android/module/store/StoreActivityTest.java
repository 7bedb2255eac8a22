/*
 * Robolectric tests of the store screen against the server that ShopTestCase provides: each test
 * seeds or reads server.state(), opens StoreActivity for a store id, waits for the home or
 * all-goods fragment to fill, then drives taps and checks both the views and the server's
 * favorites. State is changed before open(), so the first loads that setup() triggers already see
 * it. Every check on loaded data goes through waitFor, because the data arrives asynchronously and
 * a direct assert would race the responses.
 */
package com.dalsatro.android.module.store;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.StoreAllGoods;
import com.dalsatro.android.bean.StoreBean;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.store.allgoods.StoreAllGoodsFragment;
import com.dalsatro.android.module.store.home.StoreHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreActivityTest extends ShopTestCase {

    /**
     * Runs the full Robolectric setup() lifecycle with the id as the "store_id" string extra
     * (tests pass "1" or "2"), so homeFragment and allGoodsFragment are attached when it returns.
     */
    private static StoreActivity open(String storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("store_id", storeId);
        return Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
    }

    /** Clicks and idles the main looper, so ButterKnife's debouncing takes the next click. */
    private static String names(List<?> goods) {
        // Renders goods of either bean type as one list string, e.g. "[蓝牙耳机 B2, 智能手机 X1 64G]", so
        // the home and all-goods adapters compare with a single assertEquals. Any other element
        // type fails the cast with a ClassCastException.
        List<String> names = new ArrayList<>();
        for (Object g : goods) {
            names.add(g instanceof StoreBean.RecGoodsListBean ? ((StoreBean.RecGoodsListBean) g).getGoods_name()
                    : ((StoreAllGoods.GoodsListBean) g).getGoods_name());
        }
        return names.toString();
    }

    /**
     * True only for a "store" favorite of this member and store; a favorite of another type with
     * the same fav_id does not count.
     */
    private boolean follows(ShopState.Member member, int storeId) {
        return server.state().favorites.stream()
                .anyMatch(f -> f.member_id == member.member_id && "store".equals(f.fav_type) && f.fav_id == storeId);
    }

    @Test
    public void theHomePageShowsTheStoreItsHotAndNewGoodsAndFollows() {
        // The label starts as "已关注", so the tester already follows store 1 in the seeded state.
        ShopState.Member tester = loginAsTester();
        // Stamps goods 4 with the current Unix time in seconds, making it the single entry the
        // new-goods list is expected to hold.
        server.state().goodsById(4).goods_addtime = System.currentTimeMillis() / 1000;
        StoreActivity store = open("1");
        StoreHomeFragment home = store.homeFragment;
        // Both adapters are awaited together because they fill from separate loads.
        waitFor(() -> home.goodsAdapter.getData().size() == 2 && home.newGoodsAdapter.getData().size() == 1);
        assertEquals("自营旗舰店", home.tvStoreName.getText().toString());
        assertEquals("粉丝数：13", home.tvFans.getText().toString());
        assertEquals(View.VISIBLE, home.banner.getVisibility());
        assertEquals("[蓝牙耳机 B2, 智能手机 X1 64G]", names(home.goodsAdapter.getData()));
        assertEquals("[蓝牙耳机 B2]", names(home.newGoodsAdapter.getData()));
        assertEquals("已关注", home.tvFollow.getText().toString());

        // Unfollow, then follow again; each tap goes through the server, so the label is awaited
        // before favorites are read.
        tap(home.tvFollow);
        waitFor(() -> "关注".equals(home.tvFollow.getText().toString()));
        assertFalse(follows(tester, 1));
        tap(home.tvFollow);
        waitFor(() -> "已关注".equals(home.tvFollow.getText().toString()));
        assertTrue(follows(tester, 1));

        // Tapping the store name opens a licence dialog; it is dismissed before the menu so the
        // popups below are not checked behind it.
        tap(home.tvStoreName);
        Dialog licence = ShadowDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        licence.dismiss();
        tap(home.ivMore);
        assertTrue(home.menuPopup.isShowing());
        // Share sits inside the more menu, and "copy link" puts a link carrying the store id and
        // an inviter_id on the clipboard.
        home.menuPopup.getContentView().findViewById(R.id.iv_menu_share).performClick();
        assertTrue(home.sharePopup.isShowing());
        home.sharePopup.getContentView().findViewById(R.id.layout_copy_link_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) store.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://shop.example/h5/#/home/store?store_id=1&inviter_id=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void allGoodsSortsSwitchesToTheGridAndLoadsMorePagesAndAFailedOneAgain() {
        // Adds 11 goods priced 10 to 20 to store 1, so with the seeded goods the store holds 13
        // and pages of 10 need a second page of 3.
        for (int i = 0; i < 11; i++) {
            ShopState.Goods g = new ShopState.Goods();
            g.goods_id = 100 + i;
            g.goods_name = "耳机配件 " + i;
            g.gc_id = 2;
            g.store_id = 1;
            g.goods_price = String.valueOf(10 + i);
            server.state().goods.add(g);
        }
        StoreActivity store = open("1");
        tap(store.tvStoreAllGoods);
        StoreAllGoodsFragment all = store.allGoodsFragment;
        waitFor(() -> all.adapter.getData().size() == 10);
        // Scrolls to the last item on every poll to trigger load-more until the footer reads
        // "没有更多数据了".
        waitFor(() -> {
            all.recyclerAllGoods.scrollToPosition(all.adapter.getItemCount() - 1);
            return texts(all.recyclerAllGoods).contains("没有更多数据了");
        });
        assertEquals(13, all.adapter.getData().size());

        // A sort reloads from page one, so the list drops back to 10; cheapest first puts 耳机配件 0
        // (price 10) on top.
        all.rbPriceLowToHigh.performClick();
        waitFor(() -> all.adapter.getData().size() == 10 && "耳机配件 0".equals(all.adapter.getData().get(0).getGoods_name()));
        all.rbPriceHighToLow.performClick();
        waitFor(() -> "智能手机 X1 64G".equals(all.adapter.getData().get(0).getGoods_name()));
        assertEquals("价格从高到低", all.holder.recommendSort.getText().toString());
        // The sale-count option lives in the header view, not the holder.
        tap(all.headerView.findViewById(R.id.rb_sale_count));
        waitFor(() -> "蓝牙耳机 B2".equals(all.adapter.getData().get(0).getGoods_name()));

        // Switching to the grid keeps the loaded data and its order; no reload happens.
        tap(all.holder.ivClassify);
        assertTrue(all.recyclerAllGoods.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals("蓝牙耳机 B2", all.adapter.getData().get(0).getGoods_name());
        assertEquals(10, all.adapter.getData().size());

        // "[2, 2]" shows page 2 was requested twice: the failed load and the one the retry tap
        // sent.
        List<String> pages = failingPages("api/Store/store_goods");
        retryAFailedPage(all.recyclerAllGoods);
        waitFor(() -> pages.size() == 2);
        assertEquals("[2, 2]", pages.toString());
    }

    @Test
    public void aGuestIsSentToLoginToFollowOnEitherPage() {
        // No login here, so the visitor is a guest.
        StoreActivity store = open("2");
        // The follow state loads from the server, so the label is awaited before the tap.
        waitFor(() -> "关注".equals(store.homeFragment.tvFollow.getText().toString()));
        tap(store.homeFragment.tvFollow);
        assertEquals(LoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        tap(store.tvStoreAllGoods);
        waitFor(() -> "关注".equals(store.allGoodsFragment.holder.tvFollow.getText().toString()));
        tap(store.allGoodsFragment.holder.tvFollow);
        assertEquals(LoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        // Neither tap wrote a store favorite for store 2.
        assertTrue(server.state().favorites.stream().noneMatch(f -> f.fav_id == 2 && "store".equals(f.fav_type)));
    }
}
