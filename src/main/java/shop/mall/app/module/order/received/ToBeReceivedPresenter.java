/*
 * Drives the to-receive order screen through two requests, loading a page of shipped orders and
 * confirming receipt of one. Each call registers its request with addDisposable. Results are
 * routed to the view, with server code 10000 as success and any other code shown as the server's
 * message.
 */
package shop.mall.app.module.order.received;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Orders shipped and waiting for the member to receive them (state_send), and confirming receipt.
 */
public class ToBeReceivedPresenter extends BasePresenter<ToBeReceivedView> {

    public ToBeReceivedPresenter(ToBeReceivedView view) {
        super(view);
    }

    /**
     * page and pageSize pass straight to getOrderList with the state_send filter; paging bounds
     * are up to the server.
     */
    public void loadOrders(int page, int pageSize) {
        addDisposable(apiClient.create(ShopApi.class).getOrderList(page, pageSize, "state_send"), new ApiCallback<BaseBean<OrderListDataBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<OrderListDataBean> bean) {
                // Any code other than 10000 counts as failure, even when a result body is present.
                if (bean.code == 10000) {
                    view.showOrders(bean);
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

    /**
     * On success only onConfirmReceiptSuccess is called; refreshing the list is left to the view.
     */
    public void confirmReceipt(int orderId) {
        addDisposable(apiClient.create(ShopApi.class).confirmOrderReceive(orderId), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onConfirmReceiptSuccess();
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
