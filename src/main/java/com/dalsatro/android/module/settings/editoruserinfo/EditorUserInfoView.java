/*
 * Four toast methods, one per outcome: showErrorToast for any failed request, showToast for a
 * refused load, showTipToast for a refused upload and showNoticeToast for a refused save.
 */
package com.dalsatro.android.module.settings.editoruserinfo;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MemberInfoData;

import app.base.BaseView;

/**
 * Callbacks of the profile editor.
 */
public interface EditorUserInfoView extends BaseView {
    void showErrorToast(String msg);

    void showToast(String msg);

    void showMemberInfo(BaseBean<MemberInfoData> memberInfoData);

    void showTipToast(String msg);

    void showNoticeToast(String msg);

    void updateAvatar(BaseBean<Object> avatar);

    void onSaveSuccess();
}
