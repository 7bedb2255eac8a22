/*
 * Receives either the failure message or the article class response from HelpCenterPresenter.
 */
package app.helpcenter;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterBean;

import app.base.BaseView;

public interface HelpCenterView extends BaseView {

    void showError(String msg);

    void showHelpCenter(BaseBean<HelpCenterBean> baseBean);

}
