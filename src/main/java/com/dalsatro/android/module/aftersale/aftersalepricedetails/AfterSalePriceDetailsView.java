/*
 * The refund details screen implements these. Only showRefundDetail and showToast are called by
 * AfterSalePriceDetailsPresenter, and its success case passes the whole reply, not just the
 * refund.
 */
package com.dalsatro.android.module.aftersale.aftersalepricedetails;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSalePriceDeatilsBean;

import app.base.BaseView;

/**
 * Callbacks of the refund details screen.
 */
public interface AfterSalePriceDetailsView extends BaseView {

    /** The refund (code 10000 only). */
    void showRefundDetail(BaseBean<AfterSalePriceDeatilsBean> refundDetail);

    void showToast(String msg);

    void showMessage(String message);

    void hideLoading();
}
