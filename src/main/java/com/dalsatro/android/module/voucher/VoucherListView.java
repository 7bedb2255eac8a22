/*
 * Callbacks through which VoucherListPresenter hands the voucher screen either a fetched page or
 * an error message.
 */
package com.dalsatro.android.module.voucher;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.VoucherBean;

import app.base.BaseView;

/**
 * Callbacks of the member's voucher list.
 */
public interface VoucherListView extends BaseView {
    void showVoucherList(BaseBean<VoucherBean> bean);

    void showError(String msg);
}
