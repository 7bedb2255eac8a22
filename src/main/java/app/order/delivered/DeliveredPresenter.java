/*
 * Loads order pages under the filter string state_pay and sends reminder and full-refund requests.
 * Each goes through a ShopApi call from the inherited apiClient, registered via addDisposable.
 * Transport errors go to showError. A response with code 10000 reaches a success callback, while
 * any other code sends its message to showError.
 */
package app.order.delivered;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class DeliveredPresenter extends BasePresenter<DeliveredView> {

    public static final String TAG = "ToBeDeliveredPresenter";

    public DeliveredPresenter(DeliveredView view) {
        super(view);
    }

    /**
     * Logs the whole response, serialized with JSON.toJSON under TAG, before checking the code, so
     * refused responses are logged too.
     */
    public void loadOrders(Integer page, Integer pageSize) {
        addDisposable(apiClient.create(ShopApi.class).getOrderList(page, pageSize, "state_pay"), new ApiCallback<BaseBean<OrderListDataBean>>(view, false) {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<OrderListDataBean> orderListBeanBaseBean) {
                LogUtil.i(TAG, "onSuccess444444444: "+ JSON.toJSON(orderListBeanBaseBean));
                if (orderListBeanBaseBean.code == 10000) {
                    view.showOrders(orderListBeanBaseBean);
                }else {
                    view.showError(orderListBeanBaseBean.message);
                }
            }
        });
    }

    /**
     * Calls saveOrderAppeal with the order id; the response body is typed Object, and only its
     * code and message are read.
     */
    public void remindDelivery(Integer orderId) {
        addDisposable(apiClient.create(ShopApi.class).saveOrderAppeal(orderId), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> orderListBeanBaseBean) {
                if (orderListBeanBaseBean.code == 10000) {
                    // On success it shows the server message instead of a dedicated callback,
                    // unlike AllOrderPresenter.remindDelivery.
                    view.showMessage(orderListBeanBaseBean.message);
                }else {
                    view.showError(orderListBeanBaseBean.message);
                }
            }
        });
    }

    /**
     * 申请退款
     */
    public void applyRefund(Integer order_id,String buyer_message,String refund_pic) {
        // order_id, buyer_message and refund_pic are passed to submitRefundAll in this order.
        addDisposable(apiClient.create(ShopApi.class).submitRefundAll(order_id,buyer_message,refund_pic), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> orderListBeanBaseBean) {
                // Only the success hook fires; unlike remindDelivery, the server message is
                // dropped on code 10000.
                if (orderListBeanBaseBean.code == 10000) {
                     view.onRefundSuccess();
                }else {
                    view.showError(orderListBeanBaseBean.message);
                }
            }
        });
    }
}
