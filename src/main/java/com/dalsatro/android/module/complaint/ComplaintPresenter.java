/*
 * Asks the shop API for the complaint subjects of one order line. It passes the answer to the
 * view, or its message on any failure.
 */
package com.dalsatro.android.module.complaint;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Loads the complaint subjects for one order line (membercomplain/get_common_data).
 */
public class ComplaintPresenter extends BasePresenter<ComplaintView> {

    public ComplaintPresenter(ComplaintView view) {
        super(view);
    }

    public void loadSubjects(int orderId, int goodsId) {
        addDisposable(apiClient.create(ShopApi.class).getCommonData(orderId, goodsId), new ApiCallback<BaseBean<ComplaintBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ComplaintBean> bean) {
                // The view gets the bean only when the code is 10000 and both the result and its
                // subject list are present; anything else shows the server message.
                if (bean.code == 10000 && bean.result != null && bean.result.getSubject_list() != null) {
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
}
