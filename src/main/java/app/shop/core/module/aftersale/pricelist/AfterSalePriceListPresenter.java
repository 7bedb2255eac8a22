/*
 * Loads one page of refund records through the shared client and passes a code-10000 reply to
 * showRefundList. A refusal or a transport failure becomes an error toast message.
 */
package app.shop.core.module.aftersale.pricelist;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSalePriceDataBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Pages through the member's refund records (Memberrefund/get_refund_list).
 */
public class AfterSalePriceListPresenter extends BasePresenter<AfterSalePriceListView> {

    public AfterSalePriceListPresenter(AfterSalePriceListView view) {
        super(view);
    }

    public void getRefundList(int page, int pageSize) {
        // page and pageSize go to getRefundPage unchanged, and detachView cancels a pending
        // request.
        addDisposable(apiClient.create(ShopApi.class).getRefundPage(page, pageSize), new ApiCallback<BaseBean<AfterSalePriceDataBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AfterSalePriceDataBean> bean) {
                if (bean.code == 10000) {
                    view.showRefundList(bean);
                } else {
                    view.showErrorToast(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                // Receives the text built by ApiCallback, for example the connection failure text
                // for an IOException.
                view.showErrorToast(msg);
            }
        });
    }
}
