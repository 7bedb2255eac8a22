/*
 * Fetches a page of recharge card records and redeems a card code through ShopApi, passing the
 * results to a RechargeCardView. Each request is registered with addDisposable together with an
 * ApiCallback. A response whose body code is 10000 goes to the view's success methods, while any
 * other code and request failures both end in showError.
 */
package g.w.a.k.recharge;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RechargeCardBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class RechargeCardPresenter extends BasePresenter<RechargeCardView> {
    public RechargeCardPresenter(RechargeCardView view) {
        super(view);
    }

    /**
     * 加载充值卡记录
     */
    public void loadCards(Integer page, Integer pageSize) {
        addDisposable(apiClient.create(ShopApi.class).getRechargeCardLog(page, pageSize), new ApiCallback<BaseBean<RechargeCardBean>>(view, true) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<RechargeCardBean> data) {
                // A successful request is not enough here: the body code must also be 10000, or
                // its message is shown as an error.
                if (data.code == 10000) {
                    view.showCardList(data);
                } else {
                    view.showError(data.message);
                }
            }
        });
    }

    /**
     * 充值兑换
     */
    public void redeemCard(String code) {
        addDisposable(apiClient.create(ShopApi.class).addRechargeCard(code), new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                if (data.code == 10000) {
                    // onCardRedeemed runs before showRedeemMessage, so the view learns of the
                    // redemption before the server's message appears.
                    view.onCardRedeemed();
                    view.showRedeemMessage(data.message);
                } else {
                    view.showError(data.message);
                }
            }
        });
    }
}
