/*
 * Fetches one page of a goods item's comments and sorts the answer into AllCommentView's
 * showComments or showError. It keeps no paging state: the caller passes type and page on each
 * call.
 */
package com.dalsatro.android.module.detail.comment;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AllCommentBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class AllCommentPresenter extends BasePresenter<AllCommentView> {

    public AllCommentPresenter(AllCommentView view) {
        super(view);
    }

    /**
     * One page of a goods item's comments; type 0 is all of them.
     */
    public void loadComments(String goodsId, int type, int page) {
        addDisposable(apiClient.create(ShopApi.class).getAllComment(goodsId, type, page), new ApiCallback<BaseBean<AllCommentBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AllCommentBean> bean) {
                // showComments needs both code 10000 and a non-null result, which lets the
                // activity read the result directly. Anything else, including a network error,
                // goes to showError.
                if (bean.code == 10000 && bean.result != null) {
                    view.showComments(bean);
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
