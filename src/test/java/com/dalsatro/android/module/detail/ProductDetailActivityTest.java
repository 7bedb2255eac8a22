/*
 * Exercises the goods detail screen against the test server's goods 3 and its seeded store, cart
 * and favorites. Covered cases are rendering, collecting and uncollecting, adding to the cart
 * through the specs popup, buying, switching to a sibling spec, the rows and popups that start
 * other screens or copy the share link, the service chat link, guest redirects to login, and an
 * unknown goods id. open builds the activity from a goods_id extra. Tests wait until detail is
 * non-null, which is set once the detail response has been applied, before reading or clicking
 * views. Clicks that should start another screen go through next.
 */
package com.dalsatro.android.module.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.module.detail.comment.AllCommentActivity;
import com.dalsatro.android.module.detail.consult.GoodsConsultActivity;
import com.dalsatro.android.module.detail.coupon.OrderCouponActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.order.confirm.OrderConfirmActivity;
import com.dalsatro.android.module.search.SearchActivity;
import com.dalsatro.android.module.store.StoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailActivityTest extends ShopTestCase {

    private static ProductDetailActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("goods_id", goodsId);
        // setup() runs create, start and resume, so the detail request is already issued when this
        // returns.
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    /**
     * Clicks the view and idles the main looper, which lets ButterKnife's click debouncing take
     * the next click.
     */
    private static Intent next(ProductDetailActivity detail, int clickedId) {
        detail.findViewById(clickedId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent of the last activity started since the previous call, or null if the
        // click started none.
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * Counts the favorite rows that tie this member to this goods as type goods; after a collect
     * or an uncollect this is 1 or 0.
     */
    private long collected(ShopState.Member member, int goodsId) {
        return server.state().favorites.stream()
                .filter(f -> f.member_id == member.member_id && "goods".equals(f.fav_type) && f.fav_id == goodsId).count();
    }

    @Test
    public void showsTheGoodsAndCollectsAddsToTheCartAndBuysIt() {
        ShopState.Member tester = loginAsTester();
        // A review from member 2 rather than the tester, so the comment row shows that member's
        // name.
        ShopState.Evaluation eval = new ShopState.Evaluation();
        eval.geval_goodsid = 3;
        eval.geval_frommemberid = 2;
        eval.geval_content = "很好用";
        eval.geval_addtime = 1699963200;
        server.state().evaluations.add(eval);
        ProductDetailActivity detail = open("3");
        // The goods detail and the comment list arrive separately, so the wait covers both before
        // any field is asserted.
        waitFor(() -> detail.detail != null && detail.commentAdapter.getData().size() == 1);
        assertEquals("智能手机 X1 64G", detail.tvProductName.getText().toString());
        assertEquals("¥1999.00", detail.tvRealPrice.getText().toString());
        assertEquals("大屏长续航", detail.tvProductDesc.getText().toString());
        assertEquals("销量：9", detail.textXiaoliang.getText().toString());
        assertEquals("免运费", detail.textYunfei.getText().toString());
        assertEquals("商品评价(1)", detail.text_judge.getText().toString());
        assertEquals("自营旗舰店", detail.tvStoreName.getText().toString());
        // texts collects every visible text under the view, so a list with one discount row reads
        // as a one-element list.
        assertEquals("[满1000.00减50.00]", texts(detail.recyclerDiscountDesc).toString());
        assertEquals("蓝牙耳机 B2", detail.commendAdapter.getData().get(0).getGoods_name());
        assertEquals("[alice, 2023-11-14, 很好用]", texts(detail.recyclerComment).toString());
        assertEquals(1, detail.banner.getRealCount());
        assertEquals("<p>6.5英寸大屏，5000mAh电池。</p>", shadowOf(detail.webview).getLastLoadDataWithBaseURL().data);
        // The tester starts with goods 3 already collected in the server state, so the first tap
        // below uncollects it.
        assertEquals("已收藏", detail.tvCollect.getText().toString());

        detail.findViewById(R.id.layout_collection).performClick();
        waitFor(() -> "收藏".equals(detail.tvCollect.getText().toString()));
        assertEquals(0, collected(tester, 3));
        detail.findViewById(R.id.layout_collection).performClick();
        waitFor(() -> "已收藏".equals(detail.tvCollect.getText().toString()));
        assertEquals(1, collected(tester, 3));

        // The plus button works on the popup's content view without the popup being shown, raising
        // the count from 1 to 2; the count label combines the spec value and the count.
        detail.specsPopup.getContentView().findViewById(R.id.tv_count_plus).performClick();
        assertEquals("64G 2件", detail.tvProductCount.getText().toString());
        detail.btnAddCart.performClick();
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // Adding two units leaves goods_num at 3, so the tester's existing line for goods 3
        // already held one and the quantities were merged into it.
        assertEquals(3, server.state().carts.stream()
                .filter(c -> c.buyer_id == tester.member_id && c.goods_id == 3).findFirst().get().goods_num);

        Intent buy = next(detail, R.id.btn_to_buy);
        assertEquals(OrderConfirmActivity.class.getName(), buy.getComponent().getClassName());
        // The cart_id extra joins the goods id and the chosen count with a bar, as in 3 and 2
        // giving "3|2"; ifCart is 0, not the -1 default, so the extra was set.
        assertEquals("3|2", buy.getStringExtra("cart_id"));
        assertEquals(0, buy.getIntExtra("ifCart", -1));
    }

    @Test
    public void choosingAnotherSpecLoadsThatGoods() {
        // Goods 5 shares goods_commonid 3 with goods 3, so the specs popup offers its 128G as a
        // second value of the same spec.
        ShopState.Goods big = new ShopState.Goods();
        big.goods_id = 5;
        big.goods_name = "智能手机 X1 128G";
        big.gc_id = 4;
        big.store_id = 1;
        big.goods_price = "2399.00";
        big.goods_commonid = 3;
        big.goods_spec = new LinkedHashMap<>();
        big.goods_spec.put("内存", "128G");
        server.state().goods.add(big);
        ProductDetailActivity detail = open("3");
        waitFor(() -> detail.detail != null);
        next(detail, R.id.layout_choose_count);
        waitFor(() -> detail.specsPopup.isShowing());
        View popup = detail.specsPopup.getContentView();
        // The popup lists the spec name, then its values in order, then the count controls and the
        // confirm button.
        assertEquals("[内存, 64G, 128G, 数量, -, 1, +, 确定]", texts(popup).toString());

        RecyclerView group = ((RecyclerView) popup.findViewById(R.id.recycler_specs_group)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.recycler_specs);
        // Position 1 in the first spec group is 128G. Clicking it reloads the detail for goods 5,
        // resets the count label to one unit and shows the new price.
        group.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> "智能手机 X1 128G".equals(detail.tvProductName.getText().toString()));
        assertEquals("5", detail.goodsId);
        assertEquals("128G 1件", detail.tvProductCount.getText().toString());
        assertEquals("¥2399.00", detail.tvRealPrice.getText().toString());
    }

    @Test
    public void theRowsOpenTheirScreensAndTheMenuSharesTheLink() {
        // No login is needed; every row here opens its screen for a guest.
        ProductDetailActivity detail = open("3");
        waitFor(() -> detail.detail != null);
        Intent store = next(detail, R.id.layout_product_store);
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("store_id"));
        Intent comments = next(detail, R.id.layout_product_comment);
        assertEquals(AllCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("3", comments.getStringExtra("goods_id"));
        Intent consult = next(detail, R.id.layout_product_consult);
        assertEquals(GoodsConsultActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals("3", consult.getStringExtra("goods_id"));
        Intent coupons = next(detail, R.id.layout_discount_card);
        assertEquals(OrderCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // The coupon row passes the goods' vouchers as one serialized list, which holds a single
        // voucher for goods 3.
        assertEquals(1, ((java.util.List<?>) coupons.getSerializableExtra("coupon_info")).size());

        next(detail, R.id.iv_product_detail_more);
        assertTrue(detail.menuPopup.isShowing());
        // Choosing search in the menu starts the search screen and dismisses the menu popup.
        detail.menuPopup.getContentView().findViewById(R.id.iv_menu_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertFalse(detail.menuPopup.isShowing());
        next(detail, R.id.iv_product_detail_share);
        assertTrue(detail.sharePopup.isShowing());
        // Copy link puts the goods share link, ending with goods_id=3, on the clipboard as the
        // first item of the primary clip.
        detail.sharePopup.getContentView().findViewById(R.id.layout_copy_link_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://shop.example/h5/#/home/goodsdetail?goods_id=3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theServiceChatGoesOverHttps() {
        loginAsTester();
        ProductDetailActivity detail = open("3");
        waitFor(() -> detail.detail != null);
        // The chat screen gets its page address in the url extra, and it must use https.
        assertTrue(next(detail, R.id.layout_service).getStringExtra("url").startsWith("https://shop.example/h5/"));
    }

    @Test
    public void aGuestIsSentToLoginBeforeTheCartBuyingAndCollecting() {
        // The cart size is recorded first, so the check below proves that no guest tap added a
        // line.
        int lines = server.state().carts.size();
        ProductDetailActivity detail = open("3");
        waitFor(() -> detail.detail != null);
        assertEquals("收藏", detail.tvCollect.getText().toString());
        // Cart, buy and collect each start the login screen instead of acting.
        for (int id : new int[]{R.id.btn_add_cart, R.id.btn_to_buy, R.id.layout_collection}) {
            assertEquals(LoginActivity.class.getName(), next(detail, id).getComponent().getClassName());
        }
        assertEquals(lines, server.state().carts.size());
    }

    @Test
    public void anUnknownGoodsShowsTheServersMessage() {
        // No goods has id 999, so the error message the server returns is shown as a toast.
        open("999");
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
