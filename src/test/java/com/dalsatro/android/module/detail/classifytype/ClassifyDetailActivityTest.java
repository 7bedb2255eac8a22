/*
 * Tests the goods list screen, which opens from a gc_id, a search_key or a type extra and then
 * shows a header with banner and sort controls above the goods rows. The tests seed goods, wait
 * for the adapter's data to reach an expected size, and then drive the sort buttons, the grid
 * switch, paging, the empty view and adding to the cart from a row. A search delivered through
 * newIntent must replace the current list. Add to cart is a view inside a row, so it is reached
 * through a synthetic touch on the recycler and not through performClick.
 */
package com.dalsatro.android.module.detail.classifytype;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.ClassifyDetailTypeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClassifyDetailActivityTest extends ShopTestCase {

    private static ClassifyDetailActivity open(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class).putExtra(extra, value);
        // setup() runs through resume, so the first list request is issued before this returns.
        return Robolectric.buildActivity(ClassifyDetailActivity.class, intent).setup().get();
    }

    /**
     * Lists the goods names in adapter order, so a sort can be checked by comparing the whole list
     * as a string.
     */
    private static List<String> names(ClassifyDetailActivity list) {
        List<String> names = new ArrayList<>();
        for (ClassifyDetailTypeBean.GoodsListBean g : list.adapter.getData()) names.add(g.getGoods_name());
        return names;
    }

    /** A finger tap on a view inside a row, as the list's item touch listener sees it. */
    static void tap(RecyclerView recycler, View view) {
        // Maps the view's bounds into the recycler's coordinates, so the touch lands on the view's
        // center as the recycler's touch listener sees it.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        recycler.offsetDescendantRectToMyCoords(view, rect);
        long now = SystemClock.uptimeMillis();
        // Both events share one downTime, and the up is stamped 50 ms later, so the pair reads as
        // a short tap rather than a long press.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
    }

    @Test
    public void aClassListShowsItsGoodsAndBannerAndARowAddsOneToTheCart() {
        ShopState.Member tester = loginAsTester();
        ClassifyDetailActivity list = open("gc_id", "1");
        // The goods and the banner load separately, so the wait covers both.
        waitFor(() -> list.adapter.getData().size() == 2 && list.viewHolder.banner.getVisibility() == View.VISIBLE);
        assertEquals("[红富士苹果 5斤装, 海南香蕉 3斤]", names(list).toString());

        // Adapter positions are offset by the header, so position 2 is the second goods, and the
        // new cart line is for goods 2.
        View row = list.goodsRecycler.findViewHolderForAdapterPosition(2).itemView;
        tap(list.goodsRecycler, row.findViewById(R.id.iv_add_cart));
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The newest cart line is last, so it is the one the tap added.
        ShopState.CartLine added = server.state().carts.get(server.state().carts.size() - 1);
        assertEquals(tester.member_id, added.buyer_id);
        assertEquals(2, added.goods_id);
        assertEquals(1, added.goods_num);
    }

    @Test
    public void theSortsKeepTheSearchKeywordAndTheHomeTypeFilters() {
        ClassifyDetailActivity search = open("search_key", "机");
        waitFor(() -> search.adapter.getData().size() == 2);
        // Sorting by sales keeps the keyword, so the same two matches come back in a new order.
        search.viewHolder.rbSaleCount.performClick();
        waitFor(() -> names(search).toString().equals("[蓝牙耳机 B2, 智能手机 X1 64G]"));
        search.priceDescButton.performClick();
        waitFor(() -> names(search).toString().equals("[智能手机 X1 64G, 蓝牙耳机 B2]"));
        assertEquals("价格从高到低", search.viewHolder.recommendSort.getText().toString());
        // Popularity order for these two goods matches the price-descending order, so the names
        // stay the same while the request changes.
        search.popularityButton.performClick();
        waitFor(() -> names(search).toString().equals("[智能手机 X1 64G, 蓝牙耳机 B2]"));

        // A type extra filters like a category; the ascending price sort keeps the filter and
        // reverses the two goods.
        ClassifyDetailActivity food = open("type", "food");
        waitFor(() -> food.adapter.getData().size() == 2);
        food.priceAscButton.performClick();
        waitFor(() -> names(food).toString().equals("[海南香蕉 3斤, 红富士苹果 5斤装]"));
    }

    @Test
    public void aSearchBroughtToTheFrontReplacesTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class).putExtra("type", "electric");
        ActivityController<ClassifyDetailActivity> controller = Robolectric.buildActivity(ClassifyDetailActivity.class, intent).setup();
        ClassifyDetailActivity list = controller.get();
        waitFor(() -> list.adapter.getData().size() == 2);
        // newIntent delivers a search to the already running activity. The list must be replaced,
        // not added to, and the search box shows the keyword.
        controller.newIntent(new Intent(list, ClassifyDetailActivity.class).putExtra("search_key", "香蕉"));
        waitFor(() -> names(list).toString().equals("[海南香蕉 3斤]"));
        assertEquals("香蕉", list.tvSearch.getText().toString());
    }

    @Test
    public void theGridKeepsTheGoodsAndLoadsMorePagesAndAnEmptySearchSaysSo() {
        // Eleven more goods contain the keyword, and one seeded goods already does, so 12 match: a
        // first page of 10 and a second page of 2.
        for (int i = 0; i < 11; i++) {
            ShopState.Goods g = new ShopState.Goods();
            g.goods_id = 100 + i;
            g.goods_name = "苹果干 " + i;
            g.gc_id = 3;
            g.store_id = 2;
            g.goods_price = "9.90";
            server.state().goods.add(g);
        }
        ClassifyDetailActivity list = open("search_key", "苹果");
        waitFor(() -> list.adapter.getData().size() == 10);
        // Switching to the grid swaps the layout manager and keeps the loaded data, so the adapter
        // still holds 10 before paging.
        list.viewHolder.ivClassify.performClick();
        assertTrue(list.goodsRecycler.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(10, list.adapter.getData().size());
        waitFor(() -> {
            // Scrolling sits inside the condition so it is repeated on each check until the second
            // page arrives at the end of the list.
            list.goodsRecycler.scrollToPosition(list.adapter.getItemCount() - 1);
            return list.adapter.getData().size() == 12;
        });

        ClassifyDetailActivity none = open("search_key", "没有这种东西");
        // With no match, the list shows its empty view holding one message line.
        waitFor(() -> none.emptyView.isShown());
        assertEquals("[没有找到相关记录]", texts(none.emptyView).toString());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        // Ten goods plus the one seeded match make eleven results, so a second page exists after
        // the first ten.
        for (int i = 0; i < 10; i++) {
            ShopState.Goods g = new ShopState.Goods();
            g.goods_id = 100 + i;
            g.goods_name = "苹果干 " + i;
            server.state().goods.add(g);
        }
        ClassifyDetailActivity list = open("search_key", "苹果");
        waitFor(() -> list.adapter.getData().size() == 10);
        List<String> pages = failingPages("api/goods/goods_three_list");
        retryAFailedPage(list.goodsRecycler);
        waitFor(() -> pages.size() == 2);
        assertEquals("[2, 2]", pages.toString());
    }
}
