/*
 * Hosts one WebView under a back arrow and a title. onCreate reads the extras and configures the
 * view. It installs a client that keeps navigation inside the view, except for off-site links on
 * chat pages. It then loads "url". Back and onDestroy both act on that same webview field, so it
 * must be set before either runs.
 */
package com.dalsatro.android.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsatro.android.R;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.login.LoginActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A web page under a title bar. Extras: "url" (the page), "title" (the bar's text; without it the
 * page's own title shows) and "channel" ("chat" pages call the "android" bridge, as the message
 * tab's chat page does). Back goes back in the page history first.
 */
public class H5Activity extends AppCompatActivity {

    public TextView tvTitle;
    public WebView webview;
    public String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // White status bar with dark icons, to match the white title bar of the layout.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        tvTitle = findViewById(R.id.tv_title);
        webview = findViewById(R.id.webview);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        // Kept in a field because the chrome client checks it on every page title. An absent extra
        // leaves it null, which the empty check treats the same as "".
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        WebSettings settings = webview.getSettings();
        // Scripts and DOM storage are enabled because the pages, and the chat bridge calls, rely
        // on them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // These two lay wide pages out to the screen width instead of a fixed desktop width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // a chat page keeps its "android" bridge only on the shop's own https pages; other links go to the system
                if ("chat".equals(getIntent().getStringExtra("channel"))
                        && !("https".equals(request.getUrl().getScheme()) && "shop.example".equals(request.getUrl().getHost()))) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (ActivityNotFoundException e) {
                        // no app opens such a link: it stays unopened
                    }
                    return true;
                }
                // Loading in this same view records each page in its history, which is what lets
                // onBackPressed step back through them.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A non-empty "title" extra wins over every page title. Without it, the bar
                // follows each page that loads.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // The bridge is attached only for chat, so other pages get no "android" object to call.
        if ("chat".equals(getIntent().getStringExtra("channel"))) {
            webview.addJavascriptInterface(new JsBridge(), "android");
        }
        String url = getIntent().getStringExtra("url");
        // With no "url" extra the screen stays blank and never loads anything.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back one page while history exists, and only closes the screen from the first
        // page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super so the view stops loading and running scripts while the activity
        // is still intact.
        webview.destroy();
        super.onDestroy();
    }

    /**
     * What the chat pages ask of the app. There is no tab bar here, so its two calls do nothing.
     */
    public class JsBridge {

        @JavascriptInterface
        public void hiddenTabBar() {
        }

        @JavascriptInterface
        public void showTabBar() {
        }

        /**
         * Empty or null ids are ignored. Otherwise the id goes to the product screen as
         * "goods_id".
         */
        @JavascriptInterface
        public void homeGoodsDetails(String proID) {
            if (!TextUtils.isEmpty(proID)) {
                Intent intent = new Intent(H5Activity.this, ProductDetailActivity.class);
                intent.putExtra("goods_id", proID);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void login() {
            startActivity(new Intent(H5Activity.this, LoginActivity.class));
        }
    }
}
