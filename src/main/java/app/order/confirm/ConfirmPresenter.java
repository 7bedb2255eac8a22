/*
 * Backs order confirmation with three independent requests built from ShopApi through the
 * inherited apiClient: confirmation data for a cart, payment info for a pay_sn, and order
 * submission. Unlike the order list presenters, it never checks the response code. Every response
 * that reaches onSuccess is handed whole to the view, and each request reports errors through its
 * own view method.
 */
package app.order.confirm;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderConfirm;
import com.dalsatro.android.bean.PaymentBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import java.util.Map;

public class ConfirmPresenter extends BasePresenter<ConfirmView> {

    public ConfirmPresenter(ConfirmView view) {
        super(view);
    }

    /**
     * cartId and ifCart go to getOrderConfirm unchanged, and the full BaseBean reaches
     * showOrderConfirm, so the view has to check its code.
     */
    public void loadOrderConfirm(String cartId, int ifCart) {
        // The callback flag is true here and in submitOrder, but false in loadPayment.
        addDisposable(apiClient.create(ShopApi.class).getOrderConfirm(cartId, ifCart), new ApiCallback<BaseBean<OrderConfirm>>(view, true) {
            @Override
            public void onError(String error) {
                view.showConfirmError(error);
            }

            @Override
            public void onSuccess(BaseBean<OrderConfirm> orderConfirmBaseBean) {
                view.showOrderConfirm(orderConfirmBaseBean);
            }
        });
    }

    public void loadPayment(String paySn) {
        addDisposable(apiClient.create(ShopApi.class).fetchBuyPaymentInfo(paySn), new ApiCallback<BaseBean<PaymentBean>>(view, false) {
            @Override
            public void onError(String error) {
                view.showPaymentError(error);
            }

            @Override
            public void onSuccess(BaseBean<PaymentBean> paymentBeanBaseBean) {
                view.showPayment(paymentBeanBaseBean);
            }
        });
    }

    /**
     * The map is forwarded as it stands to submitBuyStep2, and the returned map goes, still
     * wrapped in its BaseBean, to showPayParams.
     */
    public void submitOrder(Map<String, String> map) {
        addDisposable(apiClient.create(ShopApi.class).submitBuyStep2(map), new ApiCallback<BaseBean<Map<String, String>>>(view, true) {
            @Override
            public void onError(String error) {
                view.showPayError(error);
            }

            @Override
            public void onSuccess(BaseBean<Map<String, String>> mapBaseBean) {
                view.showPayParams(mapBaseBean);
            }
        });
    }

}
