/*
 * Runs the complaint screen's six requests against the shop API, one method per request, each
 * ending in one success callback or showError. The three reads pass the bean on only with code
 * 10000 and a result present. The three actions need only code 10000 and then call a bean-less
 * callback. Every server message and transport failure goes to the same showError, which the view
 * also uses to roll back a failed page.
 */
package com.dalsatro.android.module.complaint.complaintlist;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintListDataBean;
import com.dalsatro.android.bean.ComplaintListDetailsDataBean;
import com.dalsatro.android.bean.ProsecuteChatListBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * The member's complaints (Membercomplain/index), one complaint (complain_show) and its talk
 * (get_complain_talk, publish_complain_talk), asking the platform to handle it (apply_handle) and
 * cancelling it (complain_cancel).
 */
public class ComplaintListPresenter extends BasePresenter<ComplaintListView> {

    public ComplaintListPresenter(ComplaintListView view) {
        super(view);
    }

    /**
     * page counts from 1 and pageSize sets how many rows each page holds, both sent as they are.
     */
    public void getComplaintList(int page, int pageSize) {
        addDisposable(apiClient.create(ShopApi.class).getComplaintListData(page, pageSize), new ApiCallback<BaseBean<ComplaintListDataBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ComplaintListDataBean> bean) {
                // A result is required because the view reads its complaint list straight from it.
                if (bean.code == 10000 && bean.result != null) {
                    view.showComplaintList(bean);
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

    public void getComplaintDetails(int complainId) {
        addDisposable(apiClient.create(ShopApi.class).getComplaintDatailListData(complainId), new ApiCallback<BaseBean<ComplaintListDetailsDataBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ComplaintListDetailsDataBean> bean) {
                // complain_info is checked too, since the view reads every detail field from it
                // without a null test.
                if (bean.code == 10000 && bean.result != null && bean.result.getComplain_info() != null) {
                    view.showComplaintDetails(bean);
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

    public void getTalkList(int complainId) {
        addDisposable(apiClient.create(ShopApi.class).getComplaintDChatListData(complainId), new ApiCallback<BaseBean<ProsecuteChatListBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ProsecuteChatListBean> bean) {
                // Only the result is checked; an absent talk list reaches the view as null.
                if (bean.code == 10000 && bean.result != null) {
                    view.showTalkList(bean);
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

    public void sendTalk(int complainId, String talk) {
        // The actions pass true as the callback's second argument, the reads false.
        addDisposable(apiClient.create(ShopApi.class).complain_talk(complainId, talk), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                // Any other code shows the server message; the typed text stays in the input
                // because only onTalkSent clears it.
                if (bean.code == 10000) {
                    view.onTalkSent();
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

    public void applyHandle(int complainId) {
        addDisposable(apiClient.create(ShopApi.class).apply_handle(complainId), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                // On success the view refreshes both the details and the list; on failure nothing
                // is reloaded.
                if (bean.code == 10000) {
                    view.onHandleApplied();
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

    public void cancelComplaint(int complainId) {
        addDisposable(apiClient.create(ShopApi.class).complain_cancel(complainId), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                // On success the view closes the detail panel; otherwise the panel stays open with
                // the server message shown.
                if (bean.code == 10000) {
                    view.onComplaintCancelled();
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
