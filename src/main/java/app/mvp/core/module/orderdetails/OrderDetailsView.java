/*
 * Implemented by the order details screen. Each presenter action has its own success method, and
 * failures arrive through a dedicated method, through showError, or through both.
 */
package app.mvp.core.module.orderdetails;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderDetailsDataBean;

import app.base.BaseView;

/**
 * Callbacks of the order details screen.
 */
public interface OrderDetailsView extends BaseView {

    void onGetOrderDetailsSuccess(BaseBean<OrderDetailsDataBean> bean);

    void onGetOrderDetailsFailed();

    void onCancelOrderSuccess(String message);

    void onCancelOrderFailed(String message);

    void onConfirmReceiptSuccess();

    void onConfirmReceiptFailed();

    void onRemindDeliverySuccess();

    void showError(String msg);

    void showLoading();

    void hideLoading();
}
