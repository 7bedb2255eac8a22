/*
 * The presenter fetches the courier list and sends a return's courier id and waybill number. Only
 * the reply code decides success. The list's failures and any transport errors go to showToast,
 * while a refused submission shows its message through showMessage. Each request is tracked
 * through addDisposable.
 */
package com.dalsatro.android.module.aftersale.returngoods;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ReturnGoodsBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Loads the couriers (Memberreturn/get_express) and sends the waybill of a return
 * (Memberreturn/ship_post).
 */
public class ReturnGoodsPresenter extends BasePresenter<ReturnGoodsView> {

    public ReturnGoodsPresenter(ReturnGoodsView view) {
        super(view);
    }

    public void getExpressList() {
        addDisposable(apiClient.create(ShopApi.class).getExpressData(), new ApiCallback<BaseBean<ReturnGoodsBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ReturnGoodsBean> bean) {
                // Only the code is checked, so the view may get a reply whose result is null and
                // must handle that itself.
                if (bean.code == 10000) {
                    view.showExpressData(bean);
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

    /**
     * The courier id and waybill number go as strings, together with the numeric refund id.
     */
    public void submitReturnGoods(int refundId, String expressId, String invoiceNo) {
        addDisposable(apiClient.create(ShopApi.class).submitShipping(refundId, expressId, invoiceNo), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    // Success carries no message, so the view decides what to show.
                    view.onReturnSuccess();
                } else {
                    // A refused submission goes to showMessage rather than showToast, so the
                    // screen can show the server's reason its own way.
                    view.showMessage(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }
        });
    }
}
