/*
 * These are the callbacks of AllCommentPresenter: one page of comments, or a message for a failed
 * or refused page.
 */
package com.dalsatro.android.module.detail.comment;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AllCommentBean;

import app.base.BaseView;

public interface AllCommentView extends BaseView {
    void showComments(BaseBean<AllCommentBean> bean);

    void showError(String msg);
}
