/*
 * Fetches the agreement document from ShopApi and passes it to UserAgreementView: a reply with
 * code 10000 is shown, and any other code or a failed request goes to showError with the message.
 */
package com.dalsatro.android.module.register.agreement;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.UserAgreement;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class UserAgreementPresenter extends BasePresenter<UserAgreementView> {

    public UserAgreementPresenter(UserAgreementView view) {
        super(view);
    }

    /**
     * A null type asks the server for its default document.
     */
    public void loadAgreement(String type) {
        addDisposable(apiClient.create(ShopApi.class).agreement(type), new ApiCallback<BaseBean<UserAgreement>>(view, false) {
            @Override
            public void onError(String msg) {
                UserAgreementPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<UserAgreement> result) {
                // The whole BaseBean goes to the view, not just its result, so the view reads the
                // agreement out of it itself.
                if (result.code == 10000) {
                    UserAgreementPresenter.this.view.showAgreement(result);
                } else {
                    UserAgreementPresenter.this.view.showError(result.message);
                }
            }
        });
    }
}
