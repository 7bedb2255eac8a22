/*
 * Callbacks for UnpaidPresenter: showOrders for every loaded page, onCancelSuccess and
 * onPayOrderSuccess for accepted actions, and showError for failures.
 */
package app.order.unpaid;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;

import app.base.BaseView;

public interface UnpaidView extends BaseView {
    void onCancelSuccess();

    void showMessage(String s);

    void showError(String s);

    void showOrders(BaseBean<OrderListDataBean> orderListBeanBaseBean);

    void onPayOrderSuccess();
}
