package app.ui.mine;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.CountAggregateBean;
import com.dalsatro.android.bean.MemberInfoData;

import app.base.BaseView;

/**
 * Callbacks for the profile screen: counts, member info, the inviter check and messages.
 */
public interface MineView extends BaseView {
    void showCountAggregate(BaseBean<CountAggregateBean> bean);

    void showMemberInfo(BaseBean<MemberInfoData> result);

    void showMemberError(String error);

    void onInviterChecked();

    void showError(String s);

    void showTip(String s);

    void showWarning(String msg);

    void showAggregateError(String msg);

    void showRequestError(String msg);
}
