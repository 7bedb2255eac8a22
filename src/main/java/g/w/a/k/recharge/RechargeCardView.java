/*
 * Callbacks the recharge card presenter uses to hand card records, redemption results and error
 * messages to the screen.
 */
package g.w.a.k.recharge;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RechargeCardBean;

import app.base.BaseView;

public interface RechargeCardView extends BaseView {
    void showCardList(BaseBean<RechargeCardBean> data);
    void showError(String message);

    void showCardRecords(BaseBean<RechargeCardBean> data);

    void onCardRedeemed();
    void showRedeemMessage(String message);


}
