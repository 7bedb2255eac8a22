/*
 * Callbacks of the complaint form, which its presenter calls for the subjects, each uploaded
 * image, the saved complaint, and errors.
 */
package com.dalsatro.android.module.complaint.complaintdetails;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintBean;
import com.dalsatro.android.bean.ComplaintImageBean;

import app.base.BaseView;

/**
 * Callbacks of the complaint form.
 */
public interface ComplaintDetailsView extends BaseView {

    /** The complaint subjects (code 10000 only). */
    void showSubjects(BaseBean<ComplaintBean> data);

    /** One uploaded image (code 10000 only). */
    void onImageUploaded(BaseBean<ComplaintImageBean> data);

    /** The complaint was saved. */
    void onSubmitSuccess();

    void showWarning(String message);

    void showMessage(String message);

    /**
     * Gets the server message on any non-10000 code, or the request's failure text.
     */
    void showError(String message);
}
