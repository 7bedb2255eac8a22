/*
 * These are the callbacks ProductDetailPresenter drives; each request's result reaches the page
 * only through them.
 */
package com.dalsatro.android.module.detail;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AllCommentBean;
import com.dalsatro.android.bean.ProductDetailBean;

import app.base.BaseView;

/**
 * The product page: the goods, a preview of its comments, the collect state after a change, and
 * short messages (cart, failures).
 */
public interface ProductDetailView extends BaseView {
    /**
     * This is called only with code 10000 and a non-null result.
     */
    void showDetail(BaseBean<ProductDetailBean> bean);

    void showComments(BaseBean<AllCommentBean> bean);

    /**
     * The value is true after a successful collect and false after a successful uncollect; it is
     * never sent on failure.
     */
    void showCollect(boolean collected);

    void showMessage(String msg);
}
