/*
 * Fetches one help article by id and hands the result to a HelpArticleView, so a screen shows
 * either the error text or the article.
 */
package app.helpcenter.article;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterDetail;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class HelpArticlePresenter extends BasePresenter<HelpArticleView> {
    public HelpArticlePresenter(HelpArticleView view) {
        super(view);
    }

    /**
     * article_id goes to getArticleDetail without checks, and the response is typed as the nested
     * HelpCenterDetail.ArticleListBean rather than as a separate article bean.
     */
    public void loadArticle(String article_id){
        ApiCallback<BaseBean<HelpCenterDetail.ArticleListBean>> callback = new
                ApiCallback<BaseBean<HelpCenterDetail.ArticleListBean>>(view,false) {
            @Override
            public void onError(String msg) {
                HelpArticlePresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<HelpCenterDetail.ArticleListBean> baseBean) {
                HelpArticlePresenter.this.view.showArticle(baseBean);
            }
        };
        addDisposable(apiClient.create(ShopApi.class).getArticleDetail(article_id),callback);
    }
}
