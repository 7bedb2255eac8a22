/*
 * Fetches one page of vouchers through ShopApi.voucher_list and registers the call with
 * addDisposable. A reply with code 10000 goes to showVoucherList. Any other code, or a failed
 * call, goes to showError with its message.
 */
package com.dalsatro.android.module.voucher;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.VoucherBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class VoucherListPresenter extends BasePresenter<VoucherListView> {

    public VoucherListPresenter(VoucherListView view) {
        super(view);
    }

    public void loadVouchers(int page, int pageSize) {
        addDisposable(apiClient.create(ShopApi.class).voucher_list(page, pageSize), new ApiCallback<BaseBean<VoucherBean>>(view, false) {
            @Override
            public void onError(String msg) {
                VoucherListPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<VoucherBean> result) {
                // A completed call can still carry a business failure; only code 10000 counts as
                // success, and the server's message is shown otherwise.
                if (result.code == 10000) {
                    VoucherListPresenter.this.view.showVoucherList(result);
                } else {
                    VoucherListPresenter.this.view.showError(result.message);
                }
            }
        });
    }
}
