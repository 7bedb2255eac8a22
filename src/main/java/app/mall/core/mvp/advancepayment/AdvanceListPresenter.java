/*
 * Loads one page of the balance log for the advance payment screen through the shared client. The
 * request is cancelled along with the screen's other requests on detachView.
 */
package app.mall.core.mvp.advancepayment;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AdvanceListBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class AdvanceListPresenter extends BasePresenter<AdvanceListView> {

    public AdvanceListPresenter(AdvanceListView view) {
        super(view);
    }

    /**
     * One page of the balance log; any code other than 10000 shows the server message.
     */
    public void loadList(int page, int pageSize) {
        addDisposable(apiClient.create(ShopApi.class).predepositlog(page, pageSize), new ApiCallback<BaseBean<AdvanceListBean>>(view, false) {
            @Override
            public void onError(String msg) {
                // Network and parse failures go to showError, while a server reply with any other
                // code goes to showWarning, so the two reach the view through different methods.
                AdvanceListPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<AdvanceListBean> result) {
                if (result.code == 10000) {
                    AdvanceListPresenter.this.view.showAdvanceList(result);
                } else {
                    AdvanceListPresenter.this.view.showWarning(result.message);
                }
            }
        });
    }
}
