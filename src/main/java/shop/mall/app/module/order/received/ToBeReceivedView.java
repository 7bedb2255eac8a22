/*
 * The contract ToBeReceivedPresenter reports to: a page of orders, a confirmed receipt, or an
 * error message.
 */
package shop.mall.app.module.order.received;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;

import app.base.BaseView;

/**
 * Callbacks of the to-receive order list.
 */
public interface ToBeReceivedView extends BaseView {

    /**
     * Receives the whole response, including its code and message, not just the order data.
     */
    void showOrders(BaseBean<OrderListDataBean> bean);

    /** Receipt confirmed. */
    void onConfirmReceiptSuccess();

    /**
     * Receives either the server's message for a non-10000 code or the callback's error text.
     */
    void showError(String message);

    void showMessage(String message);
}
