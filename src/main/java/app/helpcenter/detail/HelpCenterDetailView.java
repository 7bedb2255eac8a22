/*
 * Receives either an error message or one page of HelpCenterDetail from HelpCenterDetailPresenter.
 */
package app.helpcenter.detail;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterDetail;

import app.base.BaseView;

public interface HelpCenterDetailView extends BaseView {

    void showError(String msg);

    void showHelpCenterDetail(BaseBean<HelpCenterDetail> baseBean);

}
