/*
 * Loads one article by id for the disclaimer screen. The numeric id comes from the caller, so the
 * same presenter can load any article.
 */
package com.dalsatro.android.module.settings.disclaimer;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.DisClaimerDataBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class DisClaimerPresenter extends BasePresenter<DisClaimerView> {

    public DisClaimerPresenter(DisClaimerView view) {
        super(view);
    }

    public void loadArticle(int articleId) {
        addDisposable(apiClient.create(ShopApi.class).getDisClaimerData(articleId), new ApiCallback<BaseBean<DisClaimerDataBean>>(view, false) {
            @Override
            public void onError(String msg) {
                DisClaimerPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<DisClaimerDataBean> result) {
                // On success the view gets the content first and then onSuccess. A refusal goes to
                // showMessage, and only a failed request reaches showError.
                if (result.code == 10000) {
                    DisClaimerPresenter.this.view.showContent(result);
                    DisClaimerPresenter.this.view.onSuccess();
                } else {
                    DisClaimerPresenter.this.view.showMessage(result.message);
                }
            }
        });
    }
}
