/*
 * Callbacks through which the commission presenter shows a page of commission orders or an error
 * message.
 */
package g.w.a.k.recommend.commission;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RecommissionBean;

import app.base.BaseView;

public interface RecommissionView extends BaseView {
    void showCommissionList(BaseBean<RecommissionBean> data);
    void showError(String message);
    void showMessage(String message);
    void showCommissionStats();
}
