/*
 * Callbacks a presenter of the send-goods-back screen uses to hand over the courier list, report
 * an accepted waybill, and show short texts.
 */
package com.dalsatro.android.module.aftersale.returngoods;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ReturnGoodsBean;

import app.base.BaseView;

/**
 * Callbacks of the send-goods-back screen.
 */
public interface ReturnGoodsView extends BaseView {

    /** The couriers (code 10000 only). */
    void showExpressData(BaseBean<ReturnGoodsBean> returnGoodsData);

    /** The waybill was accepted. */
    void onReturnSuccess();

    void showToast(String msg);

    void showMessage(String message);
}
