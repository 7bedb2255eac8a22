/*
 * Checks the message tab of MainActivity, opened through the "index" extra. Its WebView must load
 * the chat page with the stored token, and its RecyclerView must list each chat partner with an
 * unread badge. Its WebViewClient must keep same-site links inside and hand other sites to an
 * ACTION_VIEW intent. Its JsBridge methods must toggle the tab bar and start the goods and login
 * screens. Every test finds the fragment by the tag MainActivity.tag gives for TAB_MESSAGE.
 */
package com.dalsatro.android.module.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalsatro.android.MemberTestCase;
import com.dalsatro.android.R;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageFragmentTest extends MemberTestCase {

    private static MainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", MainActivity.TAB_MESSAGE);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The number the badge over target shows (the badge stand-in has no getter). */
    private static int badge(View target) throws ReflectiveOperationException {
        // QBadgeView keeps a static map named BOUND from target view to badge, and badgeNumber is
        // read from the badge found there. A target with no bound badge yields null, and getInt
        // then throws, so even a zero count proves a badge was bound.
        Field bound = QBadgeView.class.getDeclaredField("BOUND");
        bound.setAccessible(true);
        QBadgeView view = (QBadgeView) ((Map<?, ?>) bound.get(null)).get(target);
        Field number = QBadgeView.class.getDeclaredField("badgeNumber");
        number.setAccessible(true);
        return number.getInt(view);
    }

    /** A link the page follows (only its URL is read). */
    private static WebResourceRequest link(String url) {
        // The handler returns the same Uri for every interface method, including those with other
        // return types, so a client that called a method other than getUrl would fail with a
        // ClassCastException.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void showsTheChatPageWithTheTokenAndEachPartnersUnreadCount() throws ReflectiveOperationException {
        loginAsTester();
        // Removing every chat of member 1 except those with partners 2 and 3 leaves exactly two
        // rows, which the wait below counts on.
        server.state().chats.removeIf(c -> c.member_id == 1 && c.u_id != 2 && c.u_id != 3);
        MainActivity main = open();
        MessageFragment messages = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(MainActivity.TAB_MESSAGE));
        waitFor(() -> messages.messageAdapter.getData().size() == 2 && messages.recyclerMessage.findViewHolderForAdapterPosition(1) != null);
        assertTrue(shadowOf(messages.webview).getLastLoadedUrl().contains("AppChat?token=" + SpUtil.getString("token")));

        View alice = messages.recyclerMessage.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(alice).contains("Alice"));
        // The first row, Alice, must carry 2 unread and the second row 0, so a partner with
        // nothing unread still gets a badge holding zero.
        assertEquals(2, badge(alice.findViewById(R.id.tv_message_count)));
        View store = messages.recyclerMessage.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(0, badge(store.findViewById(R.id.tv_message_count)));
    }

    @Test
    public void theChatPageGoesOverHttpsAndOpensOtherSitesOutsideTheApp() {
        loginAsTester();
        MainActivity main = open();
        WebView web = ((MessageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(MainActivity.TAB_MESSAGE))).webview;
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://shop.example/h5/#/home/AppChat?token="));
        assertFalse(web.getSettings().getAllowFileAccess());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // Calling the client's shouldOverrideUrlLoading directly plays the page following a link;
        // a same-site link is loaded into this WebView and becomes its last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link("https://shop.example/h5/#/member/chat_info"));
        assertEquals("https://shop.example/h5/#/member/chat_info", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link("http://other.example/"));
        // The other-site link leaves the last loaded URL unchanged and is instead started as an
        // ACTION_VIEW intent with that URL as its data.
        assertEquals("https://shop.example/h5/#/member/chat_info", shadowOf(web).getLastLoadedUrl());
        Intent out = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://other.example/", out.getDataString());
    }

    @Test
    public void thePagesBridgeHidesTheTabBarOpensGoodsAndAsksForALogin() {
        loginAsTester();
        MainActivity main = open();
        MessageFragment messages = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.tag(MainActivity.TAB_MESSAGE));
        // JsBridge is an inner class, so it is built on the fragment instance that owns it; its
        // methods are called here directly rather than through the page's JavaScript.
        MessageFragment.JsBridge bridge = messages.new JsBridge();
        bridge.hiddenTabBar();
        assertEquals(View.GONE, main.tabBar.getVisibility());
        bridge.showTabBar();
        assertEquals(View.VISIBLE, main.tabBar.getVisibility());

        bridge.homeGoodsDetails("3");
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3", goods.getStringExtra("goods_id"));
        bridge.login();
        assertEquals(LoginActivity.class.getName(), started(main));
    }
}
