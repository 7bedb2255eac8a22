/*
 * showMessage carries the send-code reply whatever its code; onComplete carries the success
 * message before the screen closes.
 */
package com.dalsatro.android.module.settings.accountsettings.authentication;

import app.base.BaseView;

/**
 * Callbacks of the authentication screen: code sent, code checked, change done.
 */
public interface AuthenticationView extends BaseView {
    void showMessage(String msg);

    void showError(String msg);

    void onCodeChecked();

    void onComplete(String msg);
}
