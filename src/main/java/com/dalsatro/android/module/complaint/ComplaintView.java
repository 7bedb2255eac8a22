/*
 * Callbacks of the complaint subject screen; its presenter calls showSubjects or showError.
 */
package com.dalsatro.android.module.complaint;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintBean;

import app.base.BaseView;

/**
 * Callbacks of the complaint subject list.
 */
public interface ComplaintView extends BaseView {

    /** The complaint subjects (code 10000 only). */
    void showSubjects(BaseBean<ComplaintBean> data);

    void showMessage(String message);

    /**
     * Receives either the server's message or the request's failure text.
     */
    void showError(String message);

    void onSuccess();
}
