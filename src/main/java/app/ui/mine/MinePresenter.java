/*
 * Loads data for the profile screen through ShopApi as three independent requests: account counts,
 * member info and an inviter check, each registered with addDisposable. A response with code 10000
 * counts as success; for counts and member info, selected fields are cached through SpUtil under
 * string keys such as available_predeposit and username before the MineView callback runs. Other
 * codes pass the server message to an error callback. The loads share no state, so they can be
 * called in any order.
 */
package app.ui.mine;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.CountAggregateBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.util.LogUtil;
import com.dalsatro.android.util.SpUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import java.text.DecimalFormat;

public class MinePresenter extends BasePresenter<MineView> {
    public static final String TAG = "MinePresenter";

    public MinePresenter(MineView baseView) {
        super(baseView);
    }

    public void loadCountAggregate() {
        addDisposable(apiClient.create(ShopApi.class).getCountAggregate(), new ApiCallback<BaseBean<CountAggregateBean>>(view, false) {
            @Override
            public void onError(String msg) {
                MinePresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<CountAggregateBean> result) {
                if (result.code == 10000) {
                    // The available predeposit arrives as a string, is parsed as a double and
                    // formatted to two decimals, so 12.5 becomes 12.50.
                    Double available_rc_balance = Double.parseDouble(result.result.getAggregate().getAvailable_predeposit());
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The formatted balance is cached under available_predeposit before the view
                    // is notified.
                    SpUtil.setString("available_predeposit", df.format(available_rc_balance) + "");
                    MinePresenter.this.view.showCountAggregate(result);
                } else {
                    MinePresenter.this.view.showError(result.message);
                }
            }
        });
    }

    /**
     * Failures from member info, whether transport errors or non-10000 codes, go to
     * showMemberError rather than showError.
     */
    public void loadMemberInfo() {
        addDisposable(apiClient.create(ShopApi.class).getMemberInfo(), new ApiCallback<BaseBean<MemberInfoData>>(view, false) {
            @Override
            public void onError(String msg) {
                MinePresenter.this.view.showMemberError(msg);
            }

            @Override
            public void onSuccess(BaseBean<MemberInfoData> result) {
                LogUtil.i(TAG, "onSuccess: " + JSON.toJSON(result));
                if (result.code == 10000) {
                    // Caches the pay-password flag, member name, nickname and avatar.
                    // Concatenating with an empty string turns a null value into the text null.
                    SpUtil.setString("is_setting_paypwd", result.result.getMember_info().getIs_setting_paypwd());
                    SpUtil.setString("username", result.result.getMember_info().getMember_name() + "");
                    SpUtil.setString("nickname", result.result.getMember_info().getMember_nickname() + "");
                    SpUtil.setString("member_avatar", result.result.getMember_info().getMember_avatar() + "");
                    MinePresenter.this.view.showMemberInfo(result);
                } else {
                    MinePresenter.this.view.showMemberError(result.message);
                }

            }
        });
    }

    /**
     * onInviterChecked is called only for code 10000; any other code
     * shows the server message.
     */
    public void checkInviter() {
        // Beyond its code and message, the response body is not read.
        addDisposable(apiClient.create(ShopApi.class)
                .checkInviter(), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String msg) {
                MinePresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                LogUtil.i(TAG, "onSuccess: " + JSON.toJSON(result));
                if (result.code == 10000) {
                    MinePresenter.this.view.onInviterChecked();
                } else {
                    MinePresenter.this.view.showError(result.message);
                }
            }
        });
    }
}
