/*
 * Talks to ShopApi for the withdrawal screen. loadWithDrawals fetches one page of records, and
 * applyWithDrawal submits a request. Both register their call with addDisposable and treat only
 * code 10000 as success; any other code, or a failed call, goes to showError with its message. A
 * successful request passes the server's message to onApplySuccess, where the view shows it and
 * reloads the list.
 */
package com.dalsatro.android.module.withdrawal.withdrawlist;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.WithDrawalBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class WithDrawalPresenter extends BasePresenter<WithDrawalView> {

    public WithDrawalPresenter(WithDrawalView view) {
        super(view);
    }

    public void loadWithDrawals(int page, int pageSize) {
        // pdcashlist takes pageSize first and page second, the reverse of this method's own
        // parameter order.
        addDisposable(apiClient.create(ShopApi.class).pdcashlist(pageSize, page), new ApiCallback<BaseBean<WithDrawalBean>>(view, false) {
            @Override
            public void onError(String msg) {
                WithDrawalPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<WithDrawalBean> result) {
                // Only code 10000 hands the page to the view; any other code is shown as an error
                // and leaves the list as it was.
                if (result.code == 10000) {
                    WithDrawalPresenter.this.view.showWithDrawalList(result);
                } else {
                    WithDrawalPresenter.this.view.showError(result.message);
                }
            }
        });
    }

    /**
     * password is the member's pay password.
     */
    public void applyWithDrawal(String bankName, String bankNo, String bankUser, String password, String mobile, Float amount) {
        // This call passes true to ApiCallback, where the list load passes false; what that flag
        // switches lies inside ApiCallback.
        addDisposable(apiClient.create(ShopApi.class).pd_cash_add(bankName, bankNo, bankUser, password, mobile, amount), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String msg) {
                WithDrawalPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (result.code == 10000) {
                    // The server's message doubles as the success text the view shows in its
                    // toast.
                    WithDrawalPresenter.this.view.onApplySuccess(result.message);
                } else {
                    WithDrawalPresenter.this.view.showError(result.message);
                }
            }
        });
    }
}
