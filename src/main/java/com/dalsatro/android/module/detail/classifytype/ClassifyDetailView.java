/*
 * These are the callbacks of ClassifyDetailPresenter. showError serves the list request, while
 * showToast and showTip serve the cart request.
 */
package com.dalsatro.android.module.detail.classifytype;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ClassifyBanner;
import com.dalsatro.android.bean.ClassifyDetailTypeBean;

import app.base.BaseView;

/**
 * The goods list of a type, class or search: the list, its banner, and the add-to-cart outcome
 * (showToast on success, showTip with the server's message otherwise).
 */
public interface ClassifyDetailView extends BaseView {
    void showGoodsList(BaseBean<ClassifyDetailTypeBean> bean);

    /**
     * This is called only with code 10000 and a non-null result. A failed banner request never
     * reaches it.
     */
    void showBanners(BaseBean<ClassifyBanner> banners);

    void showTip(String msg);

    void showToast(String msg);

    void showError(String errMsg);
}
