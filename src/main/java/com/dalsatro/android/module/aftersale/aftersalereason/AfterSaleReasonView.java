/*
 * The reason list screen implements these. AfterSaleReasonPresenter calls showReasonList with the
 * whole reply, and showToast on any failure.
 */
package com.dalsatro.android.module.aftersale.aftersalereason;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;

import app.base.BaseView;

/**
 * Callbacks of the reason list screen.
 */
public interface AfterSaleReasonView extends BaseView {

    /** The refund form's reasons (code 10000 only). */
    void showReasonList(BaseBean<AfterSaleReasonBean> reasonData);

    void showToast(String msg);

    void showMessage(String message);

    void hideLoading();
}
