/*
 * Drives the change-phone screen's two ShopApi requests: mobileStep1 sends a code to the entered
 * number, and bind_mobile_step2 submits that code. A failed request always goes to showError. Only
 * the second call checks the reply code, and on 10000 it shows the message before asking the view
 * to return to account security.
 */
package com.dalsatro.android.module.settings.accountsettings.updatephone;

import com.dalsatro.android.base.BaseBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {

    public UpdatePhonePresenter(UpdatePhoneView view) {
        super(view);
    }

    /**
     * Sends a code to the new phone; success and refusal both show the server message.
     */
    public void sendVerificationCode(String mobile) {
        addDisposable(apiClient.create(ShopApi.class).mobileStep1(mobile), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String msg) {
                UpdatePhonePresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                // Shows the message and nothing else, so the view gets no separate signal that
                // tells a sent code apart from a refusal.
                UpdatePhonePresenter.this.view.showMessage(result.message);
            }
        });
    }

    /**
     * Binds the new phone with the code sent to it; only code 10000 returns to account security.
     */
    public void updatePhone(String code) {
        addDisposable(apiClient.create(ShopApi.class).bind_mobile_step2(code), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String msg) {
                UpdatePhonePresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (result.code == 10000) {
                    // The message is shown before navigation, so it still appears as the screen
                    // leaves.
                    UpdatePhonePresenter.this.view.showMessage(result.message);
                    UpdatePhonePresenter.this.view.goToAccountSettings();
                } else {
                    UpdatePhonePresenter.this.view.showError(result.message);
                }
            }
        });
    }
}
