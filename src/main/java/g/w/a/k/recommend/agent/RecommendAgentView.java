/*
 * Callbacks the agent presenter uses to deliver the agent list, error text and the result of the
 * inviter check.
 */
package g.w.a.k.recommend.agent;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RecomageagerBean;

import app.base.BaseView;

public interface RecommendAgentView extends BaseView {
    void showAgentList(BaseBean<RecomageagerBean> data);
    void showError(String message);
    void showMessage(String message);
    void onInviterChecked();//code == 10000时，调用此接口
}
