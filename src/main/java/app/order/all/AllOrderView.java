/*
 * Callbacks that AllOrderPresenter drives: one success hook per order action, showOrders for a
 * loaded page, and showError for transport errors and for any response code other than 10000.
 */
package app.order.all;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;

import app.base.BaseView;

public interface AllOrderView extends BaseView {
    void onPayOrderSuccess();

    void onRemindDeliverySuccess();

    void onRefundSuccess();

    void onConfirmReceiptSuccess();

    void onCancelSuccess();

    void showMessage(String msg);

    void showError(String msg);

    void showOrders(BaseBean<OrderListDataBean> orderListBean);
}
