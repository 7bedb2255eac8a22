package app.helpcenter;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterBean;

import mall.client.app.mvp.BaseView;

/**
 * Help center contract: an error message or the article class response.
 */
public interface HelpCenterView extends BaseView {

    void showError(String msg);

    void showHelpCenter(BaseBean<HelpCenterBean> baseBean);

}
