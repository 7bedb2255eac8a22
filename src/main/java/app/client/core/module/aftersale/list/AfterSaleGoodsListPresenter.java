/*
 * Loads one page of return records for the after-sale list. A code-10000 reply goes to
 * showReturnList, while server refusals and transport failures both go to showErrorMessage.
 */
package app.client.core.module.aftersale.list;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleGoodsDataBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Pages through the member's return records (Memberreturn/get_return_list).
 */
public class AfterSaleGoodsListPresenter extends BasePresenter<AfterSaleGoodsListView> {

    public AfterSaleGoodsListPresenter(AfterSaleGoodsListView view) {
        super(view);
    }

    public void loadList(int page, int pageSize) {
        // page and pageSize go to getReturnPage unchanged. Each call is a separate request, and
        // detachView cancels it if it is still pending.
        addDisposable(apiClient.create(ShopApi.class).getReturnPage(page, pageSize), new ApiCallback<BaseBean<AfterSaleGoodsDataBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AfterSaleGoodsDataBean> bean) {
                if (bean.code == 10000) {
                    view.showReturnList(bean);
                } else {
                    view.showErrorMessage(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showErrorMessage(msg);
            }
        });
    }
}
