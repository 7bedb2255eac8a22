/*
 * Displays a disclaimer article. initData asks the presenter for the article with id 44.
 * showContent, the view callback for the loaded article, renders its HTML in the WebView. The back
 * button only finishes the screen.
 */
package com.dalsatro.android.module.settings.disclaimer;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.DisClaimerDataBean;
import com.dalsatro.android.util.ToastUtil;

public class DisClaimerActivity extends BaseActivity<DisClaimerPresenter> implements DisClaimerView {


  @BindView(R.id.webview)
  public WebView webView;
  @BindView(R.id.iv_back)
  public ImageView iv_back;

  @Override
  public void onSuccess() {

  }

  @Override
  public void showContent(BaseBean<DisClaimerDataBean> bean) {
    // Settings are reapplied each time content arrives: JavaScript and file access on, zoom
    // allowed, and text scaled to 90 percent of normal.
    WebSettings webSettings = webView.getSettings();
    // 允许加载js
    webSettings.setJavaScriptEnabled(true);
    // 编码
    webView.getSettings().setDefaultTextEncodingName("utf-8");
    // 允许访问文件
    webSettings.setAllowFileAccess(true);
    //开启缩放功能
    webSettings.setSupportZoom(true);
    //调整字体大小
    webSettings.setTextZoom(90);

    // bean.result must be non-null. With a null base URL the page gets about:blank as its origin.
    // The plain WebViewClient set below keeps link taps inside this WebView instead of handing
    // them to a browser.
    String html = bean.result.getArticle_content();
    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    // 支持内部跳转（不打开外部浏览器，直接在自己应用内跳转）
    webView.setWebViewClient(new WebViewClient());

  }

  //初始化布局
  @Override
  public void initViews() {

  }

  //接收数据
  @Override
  public void initData() {
    // Fetching starts here because initViews does nothing.
    presenter.loadArticle(44);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_disclaimer;
  }

  @Override
  public DisClaimerPresenter createPresenter() {
    return new DisClaimerPresenter(this);
  }

  @Override
  public void showMessage(String message) {
    ToastUtil.showCenterToast(message);
  }

  @Override
  public void showError(String errorMsg) {
    ToastUtil.showCenterToast(errorMsg);
  }

  @OnClick({R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
