/*
 * Sends the refund id to ShopApi.getRefundInfoData. A 10000 reply carrying a refund is passed to
 * the view whole. Anything else, or a transport failure, becomes a toast.
 */
package com.dalsatro.android.module.aftersale.aftersalepricedetails;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSalePriceDeatilsBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Loads one refund by its id (Memberrefund/get_refund_info).
 */
public class AfterSalePriceDetailsPresenter extends BasePresenter<AfterSalePriceDetailsView> {

    public AfterSalePriceDetailsPresenter(AfterSalePriceDetailsView view) {
        super(view);
    }

    public void getRefundDetail(int refundId) {
        addDisposable(apiClient.create(ShopApi.class).getRefundInfoData(refundId), new ApiCallback<BaseBean<AfterSalePriceDeatilsBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AfterSalePriceDeatilsBean> bean) {
                // Both a null result and a null refund count as failure, so showRefundDetail can
                // read getRefund without a null check.
                if (bean.code == 10000 && bean.result != null && bean.result.getRefund() != null) {
                    view.showRefundDetail(bean);
                } else {
                    // The reply's message is shown as is; it may be whatever the server sent for a
                    // non-10000 code.
                    view.showToast(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }
        });
    }
}
