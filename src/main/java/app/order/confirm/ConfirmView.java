/*
 * ConfirmPresenter callbacks come in pairs: showOrderConfirm and showConfirmError for
 * loadOrderConfirm, showPayment and showPaymentError for loadPayment, and showPayParams and
 * showPayError for submitOrder; each success method receives an unchecked BaseBean.
 */
package app.order.confirm;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderConfirm;
import com.dalsatro.android.bean.PaymentBean;

import app.base.BaseView;

import java.util.Map;

public interface ConfirmView extends BaseView {
    void showPayParams(BaseBean<Map<String, String>> mapBaseBean);

    void showPayError(String errorMsg);

    void showPayment(BaseBean<PaymentBean> paymentBeanBaseBean);

    void showOrderConfirm(BaseBean<OrderConfirm> orderConfirmBaseBean);

    void showConfirmError(String errorMsg);

    void showPaymentError(String errorMsg);
}
