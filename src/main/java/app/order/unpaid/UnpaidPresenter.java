/*
 * Loads order pages under the filter string state_new and sends cancel and pay requests. Each goes
 * through a ShopApi call from the inherited apiClient, registered via addDisposable. Transport
 * errors go to showError. cancelOrder and payOrder treat code 10000 as success and route any other
 * code's message to showError, while loadOrders checks no code.
 */
package app.order.unpaid;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class UnpaidPresenter extends BasePresenter<UnpaidView> {

    public static final String TAG = "ToBePaidPresenter";

    public UnpaidPresenter(UnpaidView view) {
        super(view);
    }


    public void loadOrders(Integer page, Integer pageSize) {
        addDisposable(apiClient.create(ShopApi.class).getOrderList(page, pageSize, "state_new"), new ApiCallback<BaseBean<OrderListDataBean>>(view, false) {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<OrderListDataBean> orderListBeanBaseBean) {
                // Logs the response as JSON under TAG, then passes every response to showOrders
                // whatever its code, so the view has to handle code and message itself.
                LogUtil.i(TAG, "onSuccess444444444: "+ JSON.toJSON(orderListBeanBaseBean));
                view.showOrders(orderListBeanBaseBean);

            }
        });
    }

    /**
     * Calls cancelOrder with the id and reports code 10000 through onCancelSuccess; the list is
     * not reloaded here.
     */
    public void cancelOrder(Integer orderId) {
        addDisposable(apiClient.create(ShopApi.class).cancelOrder(orderId), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> orderListBeanBaseBean) {
                if (orderListBeanBaseBean.code == 10000) {
                    view.onCancelSuccess();
                }else {
                    view.showError(orderListBeanBaseBean.message);
                }
            }
        });
    }

    /**
     * Takes the pay_sn as a String, while cancelOrder takes an Integer order id.
     */
    public void payOrder(String paySn) {
        // Calls payBuyOrder with paySn; success gives onPayOrderSuccess without any payment data.
        addDisposable(apiClient.create(ShopApi.class).payBuyOrder(paySn), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> orderListBeanBaseBean) {
                if (orderListBeanBaseBean.code == 10000) {
                    view.onPayOrderSuccess();
                }else {
                    view.showError(orderListBeanBaseBean.message);
                }
            }
        });
    }
}
