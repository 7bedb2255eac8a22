/*
 * Requests one page of articles for an article class and passes the result or the error message to
 * a HelpCenterDetailView.
 */
package app.helpcenter.detail;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterDetail;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class HelpCenterDetailPresenter extends BasePresenter<HelpCenterDetailView> {
    public HelpCenterDetailPresenter(HelpCenterDetailView view) {
        super(view);
    }

    /**
     * ac_id and curpage go straight to getArticleList and no paging state is kept here, so the
     * caller tracks curpage and calls again for each page, for example 1 and then 2.
     */
    public void loadHelpCenterDetail(String ac_id,int curpage){
        ApiCallback<BaseBean<HelpCenterDetail>> callback = new ApiCallback<BaseBean<HelpCenterDetail>>(view,false) {
            @Override
            public void onError(String msg) {
                HelpCenterDetailPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<HelpCenterDetail> baseBean) {
                HelpCenterDetailPresenter.this.view.showHelpCenterDetail(baseBean);
            }
        };
        addDisposable(apiClient.create(ShopApi.class).getArticleList(ac_id,curpage),callback);
    }
}
