/*
 * Callbacks for the top-up record list: one for a successful page and one for an error message.
 */
package com.dalsatro.android.module.recharge;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RechargeBean;

import app.base.BaseView;

/**
 * Callbacks of the top-up records.
 */
public interface RechargeDetailView extends BaseView {
    void showRechargeList(BaseBean<RechargeBean> bean);

    void showError(String msg);
}
