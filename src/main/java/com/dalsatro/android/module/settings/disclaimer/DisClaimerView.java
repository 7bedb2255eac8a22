/*
 * Errors are split by source: showMessage for a server refusal, showError for a failed request.
 * onSuccess always follows showContent.
 */
package com.dalsatro.android.module.settings.disclaimer;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.DisClaimerDataBean;

import app.base.BaseView;

/**
 * Callbacks of the disclaimer screen.
 */
public interface DisClaimerView extends BaseView {
    void onSuccess();

    void showContent(BaseBean<DisClaimerDataBean> bean);

    void showMessage(String message);

    void showError(String errorMsg);
}
