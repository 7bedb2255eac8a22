/*
 * Loads one agreement document through the presenter and renders its HTML in a WebView. When the
 * reply has a document title, that title replaces the default one.
 */
package com.dalsatro.android.module.register.agreement;

import android.webkit.WebView;
import android.widget.TextView;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.UserAgreement;

/**
 * Shows one agreement document. The optional "type" extra picks the document (e.g. the privacy
 * policy or the user agreement); without it the server's default document is shown.
 */
public class UserAgreementActivity extends BaseActivity<UserAgreementPresenter> implements UserAgreementView {

    public TextView tvTitle;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public UserAgreementPresenter createPresenter() {
        return new UserAgreementPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Fallback title, kept when the reply has no doc_title.
        tvTitle.setText("用户协议");
    }

    @Override
    public void initData() {
        // The extra is read as a plain Object so either a number or a string works, and
        // String.valueOf turns it into the text sent. A missing bundle or extra sends null.
        Object type = getIntent().getExtras() == null ? null : getIntent().getExtras().get("type");
        presenter.loadAgreement(type == null ? null : String.valueOf(type));
    }

    @Override
    public void showAgreement(BaseBean<UserAgreement> bean) {
        if (bean.result.getDoc_title() != null) {
            tvTitle.setText(bean.result.getDoc_title());
        }
        // With a null base URL, relative links in the content resolve against about:blank; the
        // content is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, bean.result.getDoc_content(), "text/html", "UTF-8", null);
    }
}
