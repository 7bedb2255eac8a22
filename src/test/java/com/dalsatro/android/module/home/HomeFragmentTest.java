/*
 * Exercises the home tab of the main screen against the fake shop server: its banner, category
 * tabs, tile grid, recommended and hot lists, pull-to-refresh, return-to-top, banner routing by
 * type, login-gated entries, the update dialog and the privacy dialog by channel. Static helpers
 * open a fresh MainActivity and take its first-tab fragment, tap banners and tiles through their
 * view holders, and read the next started intent, so each check is about the screen a tap opens.
 * Server state, channel metadata and preferences are set before openHome when the screen reads
 * them at start, and changed later only when a later request reads them.
 */
package com.dalsatro.android.module.home;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsatro.android.R;
import com.dalsatro.android.ShopTestCase;
import com.dalsatro.android.bean.FuelcardEvent;
import com.dalsatro.android.common.H5Activity;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.detail.classifytype.ClassifyDetailActivity;
import com.dalsatro.android.module.home.brand.BrandActivity;
import com.dalsatro.android.module.home.business.ZenbeNiaActivity;
import com.dalsatro.android.module.home.help.HelpCenterActivity;
import com.dalsatro.android.module.home.help.second.HelpCenterSecondActivity;
import com.dalsatro.android.module.home.poster.PosterActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.order.OrderListActivity;
import com.dalsatro.android.module.register.agreement.UserAgreementActivity;
import com.dalsatro.android.module.search.SearchActivity;
import com.dalsatro.android.module.settings.realnameauth.RealNameAuthActivity;
import com.dalsatro.android.module.store.StoreActivity;
import com.dalsatro.android.util.SpUtil;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends ShopTestCase {

    /**
     * Each call builds a new MainActivity and finds the home fragment under the tag MainActivity
     * gives tab 0, then waits for the banner adapter, the hot list and the recommended list, since
     * each comes from its own request.
     */
    static HomeFragment openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(0));
        waitFor(() -> home.banner.getAdapter() != null && home.dataListAdapter.getData().size() > 0
                && !home.recommendProducts.isEmpty());
        return home;
    }

    /** The next screen the home tab started, checked to be of that class. */
    static Intent next(HomeFragment home, Class<?> screen) {
        // getNextStartedActivity takes the intent off the queue, so each call checks a different
        // start; if nothing started, it returns null and getComponent throws.
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void tapBanner(HomeFragment home, int index) {
        Banner banner = home.banner;
        // With three real pages, real index 0 is shown at adapter position 1 and index 2 at
        // position 3; smooth scrolling is off so the move happens at once.
        banner.setCurrentItem(index + 1, false); // the loop puts a copy of the last page first
        // Idling the main looper lets the page change lay out, so the view holder at the new
        // position exists.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, and the holder at
        // the current item is the visible page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    static void tapTile(HomeFragment home, int index) {
        // findViewHolderForAdapterPosition returns null for a tile that is not laid out, so a tap
        // on one would throw.
        home.recyclerCatgory.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /**
     * adv_typedate holds the target of the banner, an id or a url depending on adv_type, as
     * bannersRouteByTheirType shows.
     */
    static ShopState.Adv banner(String type, String typedate, String title) {
        ShopState.Adv a = new ShopState.Adv();
        a.adv_position = "home_banner";
        a.adv_type = type;
        a.adv_typedate = typedate;
        a.adv_title = title;
        return a;
    }

    @Test
    public void homeShowsItsSectionsAndItsEntriesOpenTheirScreens() throws Exception {
        HomeFragment home = openHome();
        // getRealCount leaves out the loop copies, so the three seeded banners count as three.
        assertEquals(3, home.banner.getRealCount());
        assertEquals(3, home.tabLayout.getTabCount());
        assertEquals("数码家电", home.tabLayout.getTabAt(2).getText().toString());
        assertTrue(texts(home.recyclerCatgory).containsAll(Arrays.asList("零食", "扶贫", "品牌", "订单", "帮助", "推广")));
        assertEquals(10, home.categoryAdapter.getItemCount());
        assertEquals(Arrays.asList("红富士苹果 5斤装", "智能手机 X1 64G", "蓝牙耳机 B2"),
                texts(home.recyclerBusiness).stream().filter(t -> !t.startsWith("¥")).collect(Collectors.toList()));
        assertEquals("蓝牙耳机 B2", texts(home.recyclerRecommend).get(0)); // best selling first

        tapBanner(home, 0);
        assertEquals("1", next(home, ProductDetailActivity.class).getStringExtra("goods_id"));
        home.tabLayout.getTabAt(1).select();
        Intent classify = next(home, MainActivity.class);
        assertEquals(1, classify.getIntExtra("index", -1));
        assertEquals("1", classify.getStringExtra("gc_id"));
        tapTile(home, 0);
        assertEquals("food", next(home, ClassifyDetailActivity.class).getStringExtra("type"));
        tapTile(home, 6);
        next(home, BrandActivity.class);
        tapTile(home, 8);
        next(home, HelpCenterActivity.class);
        home.rela_search.performClick();
        next(home, SearchActivity.class);

        // pull to refresh reloads the recommended strip and the hot goods
        server.state().goodsById(2).goods_commend = 1;
        server.state().goodsById(2).goods_salenum = 100;
        pull(home.refreshLayout);
        // The wait also needs the spinner stopped, so a refresh that never ends fails here.
        waitFor(() -> home.recommendProducts.size() == 4 && !home.refreshLayout.isRefreshing()
                && "海南香蕉 3斤".equals(home.dataListAdapter.getData().get(0).getGoods_name()));
        assertEquals("海南香蕉 3斤", texts(home.recyclerRecommend).get(0));

        home.nest_scrollview.scrollTo(0, 400);
        assertTrue(home.nest_scrollview.getScrollY() > 0);
        home.rl_return_top.performClick();
        // Two seconds of main-looper time let the smooth scroll started by the tap run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.nest_scrollview.computeScroll(); // what drawing the next frame does
        assertEquals(0, home.nest_scrollview.getScrollY());
    }

    /**
     * A pull far enough down: the layout starts refreshing. Its spinner animation, which would
     * report the refresh when it ends, does not run without drawing here, so the report is sent as
     * the layout sends it.
     */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // Ten moves of 80 pixels take the finger from y 10 to y 810, well past the pull distance,
        // and the up event at 810 releases it.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 80, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 810, 0));
        assertTrue(layout.isRefreshing());
        // mListener is the layout's private field holding the OnRefreshListener; it is read by
        // reflection because the layout has no getter, and a rename of the field would throw
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void aFailedRefreshStopsTheSpinnerAndSaysWhy() throws Exception {
        HomeFragment home = openHome();
        server.on("api/Index/getProductList", req -> { throw new IllegalStateException("down"); }); // HTTP 500
        // Both requests that a refresh sends fail, so no partial success hides the error.
        server.on("api/index/getJingpinList", req -> { throw new IllegalStateException("down"); });
        pull(home.refreshLayout);
        // The spinner must stop on failure too, or it would spin forever.
        waitFor(() -> !home.refreshLayout.isRefreshing());
        assertEquals("网络错误：500", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannersRouteByTheirType() {
        // These four banners follow the three seeded ones, at indexes 3 to 6; seeded indexes 1 and
        // 2 lead to store 1 and to ZenbeNiaActivity.
        server.state().advs.add(banner("article", "1", "新手指南"));
        server.state().advs.add(banner("goodsclass", "3", "水果"));
        server.state().advs.add(banner("url", "http://127.0.0.1/h5/news", "资讯"));
        ShopState.Adv login = banner("url", "http://127.0.0.1/h5/fuel", "加油卡");
        login.app_is_login = "1";
        server.state().advs.add(login);
        // The login comes before openHome so the login-gated banner finds a token already stored.
        loginAsTester();
        HomeFragment home = openHome();

        tapBanner(home, 1);
        assertEquals("1", next(home, StoreActivity.class).getStringExtra("store_id"));
        tapBanner(home, 2);
        next(home, ZenbeNiaActivity.class);
        tapBanner(home, 3);
        Intent article = next(home, HelpCenterSecondActivity.class);
        assertEquals("1", article.getStringExtra("ac_id"));
        assertEquals("新手指南", article.getStringExtra("title"));
        tapBanner(home, 4);
        assertEquals("3", next(home, ClassifyDetailActivity.class).getStringExtra("gc_id"));
        tapBanner(home, 5);
        Intent page = next(home, H5Activity.class);
        // A url banner gets deviceType=Android added to its query, and a url without a query gets
        // it after "?".
        assertEquals("http://127.0.0.1/h5/news?deviceType=Android", page.getStringExtra("url"));
        assertEquals("资讯", page.getStringExtra("title"));
        tapBanner(home, 6); // logged in: straight to the page, with the token
        // When logged in, the token goes first and deviceType follows with "&".
        assertEquals("http://127.0.0.1/h5/fuel?token=" + SpUtil.getString("token")
                + "&deviceType=Android", next(home, H5Activity.class).getStringExtra("url"));
    }

    @Test
    public void aLoginFirstBannerOpensItsPageWithTheTokenAfterTheLogin() {
        ShopState.Adv login = banner("url", "http://127.0.0.1/h5/fuel", "加油卡");
        login.app_is_login = "1";
        server.state().advs.add(login);
        HomeFragment home = openHome();

        // Without the extra seeded banners this login-gated banner is at index 3.
        tapBanner(home, 3);
        assertTrue(next(home, LoginActivity.class).getBooleanExtra("needLogin", false));
        // Only the login screen starts; the page waits until the login is reported.
        assertEquals(null, shadowOf(home.getActivity()).getNextStartedActivity());

        // newToken opens a session for tester; storing it with isLogin in preferences makes the
        // app see a finished login.
        String token = server.state().newToken(server.memberByName("tester"));
        SpUtil.setString("token", token);
        SpUtil.setBoolean("isLogin", true);
        EventBus.getDefault().post(new FuelcardEvent()); // as LoginActivity does after a needLogin login
        // The fragment answers the event by opening the banner page it held back, now with the new
        // token.
        Intent page = next(home, H5Activity.class);
        assertEquals("http://127.0.0.1/h5/fuel?token=" + token + "&deviceType=Android", page.getStringExtra("url"));
        assertEquals("加油卡", page.getStringExtra("title"));
    }

    @Test
    public void ordersAndPromotionTilesAskForWhatTheyNeed() {
        HomeFragment home = openHome();
        tapTile(home, 5);
        // Tile 5 opens the class list with the gc_id the test pins, 785, and needs no login.
        assertEquals("785", next(home, ClassifyDetailActivity.class).getStringExtra("gc_id"));
        tapTile(home, 7);
        // Tiles 7 and 9 need a login, so without one each opens the login screen.
        next(home, LoginActivity.class);
        tapTile(home, 9);
        next(home, LoginActivity.class);

        ShopState.Member tester = loginAsTester();
        // A new home is opened after the login because the first one read the logged-out state.
        home = openHome();
        tapTile(home, 7);
        next(home, OrderListActivity.class);
        tapTile(home, 9); // not yet verified by real name
        next(home, RealNameAuthActivity.class);

        tester.member_auth_state = 3;
        HomeFragment verified = openHome();
        // The auth state is read when the home opens, so the tap must wait for it; tapped earlier,
        // the old state would route to real-name verification.
        waitFor(() -> verified.memberAuthState == 3);
        tapTile(verified, 9);
        // The promotion tile starts PosterActivity only after a server check answers, so the start
        // comes later; peek leaves the intent queued for next.
        waitFor(() -> shadowOf(verified.getActivity()).peekNextStartedActivity() != null);
        next(verified, PosterActivity.class);

        tester.inviter_code = ""; // the inviter check refuses: its message shows
        tapTile(verified, 9);
        waitFor(() -> "您还不是推广员".equals(ShadowToast.getTextOfLatestToast()));
        // A refused check starts nothing.
        assertEquals(null, shadowOf(verified.getActivity()).getNextStartedActivity());
    }

    static void setChannel(String channel) {
        // Writes a CHANNEL entry into the installed package's metadata, which decides whether the
        // privacy dialog shows; it has to be called before openHome.
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("CHANNEL", channel);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    /** The privacy dialog's links, in the order of the text: the user agreement, then the privacy policy. */
    static ClickableSpan[] links(HomeFragment home) {
        Spanned text = (Spanned) ((TextView) home.privacyDialog.findViewById(R.id.tv_content)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no promise of text order, so sorting by span start makes index 0 the
        // agreement link and index 1 the privacy link.
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        return links;
    }

    @Test
    public void aNewerVersionOffersTheUpdateElseThePrivacyDialogShowsUntilAgreed() {
        // A server version code above the installed one brings up the update dialog, and the
        // privacy dialog is then never created.
        server.state().app_versions.get(0).version_code = 2;
        server.state().app_versions.get(0).version_name = "2.0";
        setChannel("huawei");
        HomeFragment updating = openHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 2.0"));
        assertEquals(null, updating.privacyDialog);

        server.state().app_versions.get(0).version_code = 1; // the installed version
        HomeFragment home = openHome();
        waitFor(() -> home.privacyDialog != null && home.privacyDialog.isShowing());
        ClickableSpan[] links = links(home);
        links[0].onClick(home.getView());
        assertEquals("agreement", next(home, UserAgreementActivity.class).getStringExtra("type"));
        links[1].onClick(home.getView());
        assertEquals("privacy", next(home, UserAgreementActivity.class).getStringExtra("type"));
        home.privacyDialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(home.privacyDialog.isShowing());
        // Agreeing saves the flag in preferences, and the flag keeps the dialog from showing at
        // later starts.
        assertTrue(SpUtil.getBoolean("privacy_agreement"));

        HomeFragment again = openHome();
        // The looper is idled over and over for 1.5 real seconds, checking each time, because the
        // dialog could be shown after a delay; once agreed, it never should be.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, again.privacyDialog);
        }
    }

    @Test
    public void thePrivacyDialogShowsOnlyOnTheListedChannelsAndDisagreeingExits() {
        setChannel("googleplay");
        HomeFragment other = openHome();
        waitFor(() -> other.privacyDialog != null);
        // On a channel outside the list the dialog is still created but not shown.
        assertFalse(other.privacyDialog.isShowing());

        setChannel("xiaomi");
        HomeFragment home = openHome();
        waitFor(() -> home.privacyDialog != null && home.privacyDialog.isShowing());
        home.privacyDialog.findViewById(R.id.tv_not_agree).performClick();
        // Disagreeing kills the process and finishes the activity; the flag stays false, so the
        // dialog shows again at the next start.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(home.getActivity().isFinishing());
        assertFalse(SpUtil.getBoolean("privacy_agreement"));
    }
}
