/*
 * Shows one help article as HTML. loadData takes the title and article id from the launching
 * intent and asks the presenter for the article. showArticle then renders its content in the
 * WebView, and showError shows a toast. initView is empty because the layout needs no setup.
 */
package com.dalsatro.android.module.home.help.third;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterDetail;
import com.dalsatro.android.util.ToastUtil;
import app.helpcenter.article.HelpArticlePresenter;
import app.helpcenter.article.HelpArticleView;

/**
 * 帮助中心 文章详情
 */
public class HelpCenterThirdActivity extends BaseActivity<HelpArticlePresenter>
        implements HelpArticleView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.webview)
    public WebView webview;

    /**
     * Starts empty and is replaced by null if the intent has no article_id extra.
     */
    public String articleId = "";

    @Override
    public void showArticle(BaseBean<HelpCenterDetail.ArticleListBean> response) {
        // The content is passed as HTML text in utf-8 with an empty base URL and history URL.
        // Unlike loadData, this call takes the markup without percent-encoding.
        webview.loadDataWithBaseURL("", response.result.getArticle_content(),
                "text/html", "utf-8", "");
    }

    @Override
    public void loadData() {
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            // Needs tvTitle bound before loadData runs.
            tvTitle.setText(title);
            articleId = getIntent().getStringExtra("article_id");
        }

        // Requests the article even when no intent was present, using the default empty id.
        presenter.loadArticle(articleId);
    }

    @Override
    public void initView() {
    }

    @Override
    public HelpArticlePresenter createPresenter() {
        return new HelpArticlePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center_third;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
