/*
 * Asks ShopApi.getRefundForm for the form of one order line, given its rec id and order id. A
 * 10000 reply with a reason list goes to the view whole. Anything else becomes a toast of the
 * reply's message or of the error text.
 */
package com.dalsatro.android.module.aftersale.aftersalereason;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Loads the refund reasons of one order line (Memberrefund/refund_form).
 */
public class AfterSaleReasonPresenter extends BasePresenter<AfterSaleReasonView> {

    public AfterSaleReasonPresenter(AfterSaleReasonView view) {
        super(view);
    }

    public void getReasonList(int recId, int orderId) {
        addDisposable(apiClient.create(ShopApi.class).getRefundForm(recId, orderId), new ApiCallback<BaseBean<AfterSaleReasonBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AfterSaleReasonBean> bean) {
                // A missing result or a null reason list is a failure. An empty list still counts
                // as success.
                if (bean.code == 10000 && bean.result != null && bean.result.getReason_list() != null) {
                    view.showReasonList(bean);
                } else {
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
