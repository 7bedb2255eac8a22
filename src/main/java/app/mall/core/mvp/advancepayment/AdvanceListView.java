/*
 * Implemented by the balance log screen. The presenter reports pages through showAdvanceList,
 * server refusals through showWarning and transport failures through showError.
 */
package app.mall.core.mvp.advancepayment;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AdvanceListBean;

import app.base.BaseView;

/**
 * Callbacks of the balance (advance deposit) log.
 */
public interface AdvanceListView extends BaseView {
    void onSuccess();

    void showWarning(String warning);

    void showError(String error);

    void showAdvanceList(BaseBean<AdvanceListBean> listBeanBaseBean);
}
