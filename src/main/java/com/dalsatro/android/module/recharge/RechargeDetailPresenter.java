/*
 * Fetches one page of top-up records through ShopApi.pdrechargelist. A code-10000 reply goes to
 * showRechargeList; the message of any other code, and any request error, go to showError.
 */
package com.dalsatro.android.module.recharge;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RechargeBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class RechargeDetailPresenter extends BasePresenter<RechargeDetailView> {

    public RechargeDetailPresenter(RechargeDetailView view) {
        super(view);
    }

    public void loadRechargeList(int page, int pageSize) {
        addDisposable(apiClient.create(ShopApi.class).pdrechargelist(page, pageSize), new ApiCallback<BaseBean<RechargeBean>>(view, false) {
            @Override
            public void onError(String msg) {
                // The qualified this names the presenter's view field, whatever members the
                // anonymous ApiCallback has.
                RechargeDetailPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<RechargeBean> result) {
                if (result.code == 10000) {
                    RechargeDetailPresenter.this.view.showRechargeList(result);
                } else {
                    RechargeDetailPresenter.this.view.showError(result.message);
                }
            }
        });
    }
}
