/*
 * Callbacks for DeliveredPresenter: showOrders for loaded pages, showMessage for an accepted
 * reminder, onRefundSuccess after a refund, and showError for failures.
 */
package app.order.delivered;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;

import app.base.BaseView;

public interface DeliveredView extends BaseView {
    void onRefreshFinished();

    void showMessage(String s);

    void showError(String s);

    void showOrders(BaseBean<OrderListDataBean> orderListBeanBaseBean);

    void onRefundSuccess();
}
