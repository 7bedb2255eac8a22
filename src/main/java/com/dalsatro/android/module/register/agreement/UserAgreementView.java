/*
 * Implemented by the agreement screen; UserAgreementPresenter calls showAgreement only for code
 * 10000 and showError otherwise.
 */
package com.dalsatro.android.module.register.agreement;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.UserAgreement;

import app.base.BaseView;

/**
 * Callbacks of the agreement screen.
 */
public interface UserAgreementView extends BaseView {
    void showAgreement(BaseBean<UserAgreement> bean);

    void showError(String msg);
}
