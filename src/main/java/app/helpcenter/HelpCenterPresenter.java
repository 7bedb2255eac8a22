/*
 * Loads the article class list and routes the outcome to a HelpCenterView: an error string goes to
 * showError and the untouched response goes to showHelpCenter.
 */
package app.helpcenter;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class HelpCenterPresenter extends BasePresenter<HelpCenterView> {
    public HelpCenterPresenter(HelpCenterView view) {
        super(view);
    }

    public void loadHelpCenter(){
        // Unlike the article and detail presenters, this callback is built with true as its second
        // argument; apiClient and view are inherited from BasePresenter.
        ApiCallback<BaseBean<HelpCenterBean>> callback = new ApiCallback<BaseBean<HelpCenterBean>>(view,true) {
            @Override
            public void onError(String msg) {
                HelpCenterPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<HelpCenterBean> baseBean) {
                HelpCenterPresenter.this.view.showHelpCenter(baseBean);
            }
        };
        addDisposable(apiClient.create(ShopApi.class).getArticleClassList(),callback);
    }
}
