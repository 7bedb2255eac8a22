/*
 * Backs the complaint form: it loads the subjects of one order line, uploads each picked image on
 * its own request, and saves the complaint with the names of the uploaded images. Every request
 * sends code 10000 to its view callback and anything else, server message or transport failure, to
 * showError.
 */
package com.dalsatro.android.module.complaint.complaintdetails;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintBean;
import com.dalsatro.android.bean.ComplaintImageBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import okhttp3.MultipartBody;

/**
 * Files a complaint on one order line: its subjects (membercomplain/get_common_data), image
 * uploads (Membercomplain/upload_pic) and the save (Membercomplain/complain_save).
 */
public class ComplaintDetailsPresenter extends BasePresenter<ComplaintDetailsView> {

    public ComplaintDetailsPresenter(ComplaintDetailsView view) {
        super(view);
    }

    /**
     * recId fills the same second argument of getCommonData that ComplaintPresenter fills with
     * goodsId.
     */
    public void loadSubjects(int orderId, int recId) {
        addDisposable(apiClient.create(ShopApi.class).getCommonData(orderId, recId), new ApiCallback<BaseBean<ComplaintBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ComplaintBean> bean) {
                // Only the code is checked, so showSubjects may get a bean whose result or subject
                // list is null.
                if (bean.code == 10000) {
                    view.showSubjects(bean);
                } else {
                    view.showError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * One multipart part per call; several images mean several requests, each answered by its own
     * onImageUploaded.
     */
    public void uploadImage(MultipartBody.Part part) {
        addDisposable(apiClient.create(ShopApi.class).complain_pic(part), new ApiCallback<BaseBean<ComplaintImageBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ComplaintImageBean> bean) {
                // A 10000 answer without a result goes to showError with the server message.
                if (bean.code == 10000 && bean.result != null) {
                    view.onImageUploaded(bean);
                } else {
                    view.showError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * subject is "id,title"; picName names the uploaded images.
     */
    public void submitComplaint(String orderId, String recId, String picName, String subject, String content) {
        // The save passes true as the callback's second argument, where the subject and image
        // requests pass false.
        addDisposable(apiClient.create(ShopApi.class).complain_save(orderId, recId, picName, subject, content), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onSubmitSuccess();
                } else {
                    view.showError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
