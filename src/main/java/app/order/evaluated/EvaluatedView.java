/*
 * Callbacks for EvaluatedPresenter, which calls showOrders for a page with code 10000 and
 * showError otherwise.
 */
package app.order.evaluated;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;

import app.base.BaseView;

public interface EvaluatedView extends BaseView {
    void onRefreshFinished();

    void showMessage(String s);

    void showError(String s);

    void showOrders(BaseBean<OrderListDataBean> orderListBeanBaseBean);
}
