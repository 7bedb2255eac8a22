/*
 * goToAccountSettings is called only after a successful bind, right after showMessage.
 */
package com.dalsatro.android.module.settings.accountsettings.updatephone;

import app.base.BaseView;

/**
 * Callbacks of the change-phone screen.
 */
public interface UpdatePhoneView extends BaseView {
    void showMessage(String message);

    void showError(String errorMsg);

    void goToAccountSettings();
}
