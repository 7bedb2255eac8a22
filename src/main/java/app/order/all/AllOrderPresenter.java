/*
 * Sends order list and order action requests for one AllOrderView. Each public method builds a
 * ShopApi call from the inherited apiClient and registers it through addDisposable with an
 * ApiCallback bound to the view. Transport errors go to showError. On a response, code 10000
 * counts as success and calls the matching view method, while any other code sends the server
 * message to showError. The methods share no state of their own, so they can be called in any
 * order, and results reach the caller only through AllOrderView.
 */
package app.order.all;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class AllOrderPresenter extends BasePresenter<AllOrderView> {

    public static final String TAG = "AllOrderPresenter";

    public AllOrderPresenter(AllOrderView view) {
        super(view);
    }

    /**
     * Passes an empty string as the third getOrderList argument, where DeliveredPresenter,
     * EvaluatedPresenter and UnpaidPresenter pass a non-empty filter string; on code 10000 the
     * whole BaseBean, not just its payload, goes to showOrders.
     */
    public void loadOrders(Integer page, Integer pageSize) {
        addDisposable(apiClient.create(ShopApi.class).getOrderList(page, pageSize, ""), new ApiCallback<BaseBean<OrderListDataBean>>(view, false) {
            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onSuccess(BaseBean<OrderListDataBean> orderList) {
                if (orderList.code == 10000) {
                    view.showOrders(orderList);
                } else {
                    view.showError(orderList.message);
                }
            }
        });
    }

    /**
     * Sends saveOrderAppeal for the order and reports success through onRemindDeliverySuccess; the
     * response body is typed Object and only its code and message are read.
     */
    public void remindDelivery(Integer orderId) {
        addDisposable(apiClient.create(ShopApi.class).saveOrderAppeal(orderId), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onSuccess(BaseBean<Object> orderList) {
                if (orderList.code == 10000) {
                    view.onRemindDeliverySuccess();
                } else {
                    view.showError(orderList.message);
                }
            }
        });
    }

    /**
     * Calls cancelOrder for the id; nothing in the loaded list is changed here, so what follows a
     * cancel is up to the view's onCancelSuccess.
     */
    public void cancelOrder(Integer orderId) {
        addDisposable(apiClient.create(ShopApi.class).cancelOrder(orderId), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onSuccess(BaseBean<Object> orderList) {
                if (orderList.code == 10000) {
                    view.onCancelSuccess();
                } else {
                    view.showError(orderList.message);
                }
            }
        });
    }

    /**
     * Same shape as cancelOrder, but calls confirmOrderReceive and reports
     * onConfirmReceiptSuccess.
     */
    public void confirmReceipt(Integer orderId) {
        addDisposable(apiClient.create(ShopApi.class).confirmOrderReceive(orderId), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onSuccess(BaseBean<Object> orderList) {
                if (orderList.code == 10000) {
                    view.onConfirmReceiptSuccess();
                } else {
                    view.showError(orderList.message);
                }
            }
        });
    }

    /**
     * Takes the pay_sn as a String, while the other actions here take an Integer order id.
     */
    public void payOrder(String paySn) {
        // Calls payBuyOrder; code 10000 triggers onPayOrderSuccess, and no payment data from the
        // response is passed on.
        addDisposable(apiClient.create(ShopApi.class).payBuyOrder(paySn), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onSuccess(BaseBean<Object> orderList) {
                if (orderList.code == 10000) {
                    view.onPayOrderSuccess();
                } else {
                    view.showError(orderList.message);
                }
            }
        });
    }

    /**
     * reason and refundPic are passed to submitRefundAll unchanged and in this order.
     */
    public void applyRefund(Integer orderId,String reason,String refundPic) {
        // Code 10000 calls onRefundSuccess without the server message, and any refusal message
        // reaches showError.
        addDisposable(apiClient.create(ShopApi.class).submitRefundAll(orderId,reason,refundPic), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onSuccess(BaseBean<Object> orderList) {
                if (orderList.code == 10000) {
                    view.onRefundSuccess();

                } else {
                    view.showError(orderList.message);
                }
            }
        });
    }
}
