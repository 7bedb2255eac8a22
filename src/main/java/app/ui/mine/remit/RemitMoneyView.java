/*
 * Callbacks RemitMoneyPresenter uses to report certificate upload and deletion, upgrade
 * submission, member info and errors. Local form-check failures arrive through
 * showValidationError.
 */
package app.ui.mine.remit;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.bean.RemitBean;

import app.base.BaseView;

public interface RemitMoneyView extends BaseView {
    void showMessage(String s);

    void showMemberInfo(BaseBean<MemberInfoData> result);

    void showMemberError(String error);

    void showError(String s);

    void showToast(String s);

    void onSubmitSuccess();

    void showRemitResult(BaseBean<RemitBean> result);

    void showValidationError(String msg);
}
