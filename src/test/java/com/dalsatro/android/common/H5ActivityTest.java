/*
 * Tests the in-app web page screen through Robolectric's WebView shadow, which records loaded
 * URLs, history entries and goBack calls without rendering. The first test checks that the url
 * extra is loaded under the title extra and that back steps through the page's history before the
 * screen closes; the second hands the page's WebViewClient a link to another site while in the
 * chat channel and checks that the link leaves the app.
 */
package com.dalsatro.android.common;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.dalsatro.android.ShopTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class H5ActivityTest extends ShopTestCase {

    /** A link the page follows (only its URL is read). */
    private static WebResourceRequest link(String url) {
        // Every method called on the proxy returns the parsed Uri, so only getUrl gives a value of
        // the type it declares.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void opensTheUrlUnderItsTitleAndBackGoesBackInThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", "http://127.0.0.1/h5/news?deviceType=Android").putExtra("title", "资讯");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("资讯", page.tvTitle.getText().toString());
        assertEquals("http://127.0.0.1/h5/news?deviceType=Android", shadowOf(page.webview).getLastLoadedUrl());

        // the page, then a link followed in it
        shadowOf(page.webview).pushEntryToHistory("http://127.0.0.1/h5/news?deviceType=Android");
        // With two history entries, the first back press goes back inside the page and keeps the
        // screen open; the second finishes the activity.
        shadowOf(page.webview).pushEntryToHistory("http://127.0.0.1/h5/news/1");
        page.onBackPressed();
        assertEquals(1, shadowOf(page.webview).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aChatPageOpensOtherSitesOutsideTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", "https://shop.example/h5/#/member/friend_list").putExtra("channel", "chat");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // The link goes straight to the client, the way the WebView hands over a link the page
        // follows.
        shadowOf(page.webview).getWebViewClient().shouldOverrideUrlLoading(page.webview, link("http://other.example/"));
        // The loaded URL is still the chat page, so the link was not opened in the WebView; the
        // started activity's data carries it for another app instead.
        assertEquals("https://shop.example/h5/#/member/friend_list", shadowOf(page.webview).getLastLoadedUrl());
        assertEquals("http://other.example/", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
