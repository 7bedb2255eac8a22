/*
 * Each action sends one request for a single order through addDisposable and reports to
 * OrderDetailsView on the main thread. Loading takes the order id as a String, while cancel,
 * confirm and remind take an int. Failures are handled differently per action: loading reports
 * without a message, cancel passes one, confirm shows the message and then reports failure, and
 * remind only shows the message.
 */
package app.mvp.core.module.orderdetails;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderDetailsDataBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * One order: its details (order_info), cancelling it, confirming receipt and reminding the seller
 * to ship. Only code 10000 reaches a success callback.
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    public void getOrderDetails(String orderId) {
        addDisposable(apiClient.create(ShopApi.class).getOrderInfoData(orderId), new ApiCallback<BaseBean<OrderDetailsDataBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<OrderDetailsDataBean> bean) {
                // A code-10000 reply still counts as failed when result or its order_info is null,
                // so the success callback always gets an order to show.
                if (bean.code == 10000 && bean.result != null && bean.result.getOrder_info() != null) {
                    view.onGetOrderDetailsSuccess(bean);
                } else {
                    view.onGetOrderDetailsFailed();
                }
            }

            @Override
            public void onError(String msg) {
                // The failure callback has no message parameter, so the transport error text is
                // not passed on.
                view.onGetOrderDetailsFailed();
            }
        });
    }

    public void cancelOrder(int orderId) {
        addDisposable(apiClient.create(ShopApi.class).cancelOrder(orderId), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    // The server's message is passed on success as well as on failure.
                    view.onCancelOrderSuccess(bean.message);
                } else {
                    view.onCancelOrderFailed(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onCancelOrderFailed(msg);
            }
        });
    }

    public void confirmReceipt(int orderId) {
        addDisposable(apiClient.create(ShopApi.class).confirmOrderReceive(orderId), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onConfirmReceiptSuccess();
                } else {
                    // On both failure paths showError runs before onConfirmReceiptFailed, so the
                    // message is already shown when the failure handling runs.
                    view.showError(bean.message);
                    view.onConfirmReceiptFailed();
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
                view.onConfirmReceiptFailed();
            }
        });
    }

    public void remindDelivery(int orderId) {
        addDisposable(apiClient.create(ShopApi.class).saveOrderAppeal(orderId), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    // A failed reminder has no failure callback of its own and only goes through
                    // showError.
                    view.onRemindDeliverySuccess();
                } else {
                    view.showError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
