/*
 * Sends the three report requests through ShopApi and turns each outcome into one view callback. A
 * reply that passes its checks goes to the matching show or confirm method; any other reply or
 * error goes to showError. Each request is registered with addDisposable, and the requests need no
 * order among themselves. The view decides what a reply means for its paging state.
 */
package com.dalsatro.android.module.prosecute.prosecutelist;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ProsecuteDataBean;
import com.dalsatro.android.bean.ProsecuteDetailsDataBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * The member's goods reports (memberinform/index), one report (inform_info) and cancelling one
 * (inform_cancel).
 */
public class ProsecuteListPresenter extends BasePresenter<ProsecuteListView> {

    public ProsecuteListPresenter(ProsecuteListView view) {
        super(view);
    }

    /**
     * Asks for one page of the member's reports, using the page number the activity keeps, which
     * starts at 1.
     */
    public void getInformList(int page, int pageSize) {
        addDisposable(apiClient.create(ShopApi.class).inform_index(page, pageSize), new ApiCallback<BaseBean<ProsecuteDataBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ProsecuteDataBean> bean) {
                // Requiring a non-null result lets showInformList read bean.result without its own
                // check. Any other code, or a missing result, shows the server's message instead.
                if (bean.code == 10000 && bean.result != null) {
                    view.showInformList(bean);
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

    public void getInformInfo(int informId) {
        addDisposable(apiClient.create(ShopApi.class).inform_info(informId), new ApiCallback<BaseBean<ProsecuteDetailsDataBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ProsecuteDetailsDataBean> bean) {
                // All three levels are checked so that showInformDetails can use inform_info
                // directly.
                if (bean.code == 10000 && bean.result != null && bean.result.getInform_info() != null) {
                    view.showInformDetails(bean);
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

    public void cancelInform(int informId) {
        // Cancelling brings back no payload that is used, so the result type is Object and the
        // callback checks only the code.
        addDisposable(apiClient.create(ShopApi.class).inform_cancel(informId), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onInformCancelled();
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
