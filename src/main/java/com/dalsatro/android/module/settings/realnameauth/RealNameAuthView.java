/*
 * Five toast methods keep outcomes apart: showErrorToast for failed requests, showToast for
 * refused loads and deletes, showTipToast for refused uploads, showNoticeToast for a refused
 * submit and showSystemToast for a successful one.
 */
package com.dalsatro.android.module.settings.realnameauth;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AuthImageBean;
import com.dalsatro.android.bean.MemberInfoData;

import app.base.BaseView;

/**
 * Callbacks of the real-name authentication screen.
 */
public interface RealNameAuthView extends BaseView {
    void showErrorToast(String msg);

    void showToast(String msg);

    void showAuthInfo(BaseBean<MemberInfoData> memberInfoData);

    void showTipToast(String msg);

    void showNoticeToast(String msg);

    void showSystemToast(String msg);

    void onSubmitSuccess();

    void showUploadedImage(BaseBean<AuthImageBean> uploadedImage);
}
