/*
 * Requests pay content for a payment code and pay_sn from three ShopApi endpoints. Each call is
 * built from the inherited apiClient and registered via addDisposable with an ApiCallback on the
 * view. Transport errors go to showError in every case. payOrder and payRecharge read the
 * response: code 10000 hands the result map to showPayResult, and anything else sends the message
 * to showError. payRechargeByWeChat expects a PayResponBean instead of a string map.
 */
package app.order.pay;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PayResponBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import java.util.Map;

public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(PayView view) {
        super(view);
    }

    public void release() {

    }

    /**
     * 查询支付信息
     *
     * @param payment_code 支付方式
     * @param pay_sn       支付单号
     */
    public void payOrder(String payment_code, String pay_sn) {
        // payment_code and pay_sn go to getPayNewApp in that order, and only the inner result map,
        // not the BaseBean, reaches the view.
        addDisposable(apiClient.create(ShopApi.class).getPayNewApp(payment_code, pay_sn), new ApiCallback<BaseBean<Map<String, String>>>(view, false) {
            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onSuccess(BaseBean<Map<String, String>> payresult) {
                // A refusal (any code but 10000) shows the server's message; otherwise the pay
                // content goes to showPayResult.
                if (payresult.code != 10000) {
                    view.showError(payresult.message);
                    return;
                }
                view.showPayResult(payresult.result);
                }
        });
    }

    /**
     * Sends the same two arguments as payOrder, but to getPdPayApp. It reports the result
     * the same way.
     */
    public void payRecharge(String payment_code, String pay_sn) {
        addDisposable(apiClient.create(ShopApi.class).getPdPayApp(payment_code, pay_sn), new ApiCallback<BaseBean<Map<String, String>>>(view, false) {
            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onSuccess(BaseBean<Map<String, String>> payresult) {
                // The early return keeps showPayResult from running with the result of a refused
                // response.
                if (payresult.code != 10000) {
                    view.showError(payresult.message);
                    return;
                }
                view.showPayResult(payresult.result);

            }
        });
    }

    public void payRechargeByWeChat(String payment_code, String pay_sn) {
        // Sends the same two arguments to getWeChatPayApp, but the response is typed PayResponBean
        // rather than a string map.
        addDisposable(apiClient.create(ShopApi.class).getWeChatPayApp(payment_code, pay_sn), new ApiCallback<BaseBean<PayResponBean>>(view, false) {
            @Override
            public void onError(String error) {
                view.showError(error);
            }

            @Override
            public void onSuccess(BaseBean<PayResponBean> payresult) {


            }
        });
    }
}
