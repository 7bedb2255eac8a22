/*
 * Implemented by the settings screen. SettingsPresenter calls showMemberInfo with a code-10000
 * profile reply and showError with any failure message.
 */
package app.core.mvp.module.settings;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MemberInfoData;

import app.base.BaseView;

/**
 * Callbacks of the settings screen.
 */
public interface SettingsView extends BaseView {
    void showErrorToast(String msg);

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void showMemberInfo(BaseBean<MemberInfoData> baseBean);

    void showSuccess(String msg);

    void showError(String errorMsg);
}
