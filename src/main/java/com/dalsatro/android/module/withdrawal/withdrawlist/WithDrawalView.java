/*
 * Callbacks from WithDrawalPresenter to the withdrawal screen: a fetched page of records, a
 * completed request with its message, or an error message.
 */
package com.dalsatro.android.module.withdrawal.withdrawlist;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.WithDrawalBean;

import app.base.BaseView;

/**
 * Callbacks of the withdrawal screen.
 */
public interface WithDrawalView extends BaseView {
    void showWithDrawalList(BaseBean<WithDrawalBean> bean);

    void onApplySuccess(String msg);

    void showError(String msg);
}
