/*
 * Callbacks for HelpArticlePresenter: either a failure message or the single article response
 * wrapped in BaseBean.
 */
package app.helpcenter.article;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterDetail;

import app.base.BaseView;

public interface HelpArticleView extends BaseView {

    void showError(String msg);

    void showArticle(BaseBean<HelpCenterDetail.ArticleListBean> baseBean);

}
