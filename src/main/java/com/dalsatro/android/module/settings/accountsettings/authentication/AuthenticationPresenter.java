/*
 * Turns AuthenticationActivity's steps into ShopApi calls: sendCode, then checkCode, then one of
 * three change requests. All three changes go through complete, so they share one reply rule. Code
 * 10000 advances the screen through onCodeChecked or onComplete, and any other code or a failed
 * request goes to showError with the message.
 */
package com.dalsatro.android.module.settings.accountsettings.authentication;

import com.dalsatro.android.base.BaseBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;
import io.reactivex.Observable;

public class AuthenticationPresenter extends BasePresenter<AuthenticationView> {

    public AuthenticationPresenter(AuthenticationView view) {
        super(view);
    }

    /**
     * Sends a code to the member's bound phone; type tells the server what it is for.
     */
    public void sendCode(String type) {
        // Unlike the other calls, the reply code is not checked here: whatever message comes back
        // is shown as a plain message.
        addDisposable(apiClient.create(ShopApi.class).send_auth_code(type), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String msg) {
                AuthenticationPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                AuthenticationPresenter.this.view.showMessage(result.message);
            }
        });
    }

    public void checkCode(String code) {
        addDisposable(apiClient.create(ShopApi.class).check_auth_code(code), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String msg) {
                AuthenticationPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (result.code == 10000) {
                    AuthenticationPresenter.this.view.onCodeChecked();
                } else {
                    AuthenticationPresenter.this.view.showError(result.message);
                }
            }
        });
    }

    /**
     * Both entries go to the server, with password1 as the repeated entry.
     */
    public void modifyPassword(String password, String password1) {
        complete(apiClient.create(ShopApi.class).modifyPassword(password, password1));
    }

    public void modifyPayPassword(String password, String password1) {
        complete(apiClient.create(ShopApi.class).modifyPaypwd(password, password1));
    }

    public void bindEmail(String email) {
        // A success here is handled like a password change and closes the screen through
        // onComplete.
        complete(apiClient.create(ShopApi.class).bind_email_step1(email));
    }

    /**
     * One callback serves all three changes, so success always means onComplete with the server
     * message and a refusal always means showError. A further change type needs only a new ShopApi
     * observable passed here.
     */
    private void complete(Observable<BaseBean<Object>> request) {
        addDisposable(request, new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String msg) {
                AuthenticationPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (result.code == 10000) {
                    AuthenticationPresenter.this.view.onComplete(result.message);
                } else {
                    AuthenticationPresenter.this.view.showError(result.message);
                }
            }
        });
    }
}
