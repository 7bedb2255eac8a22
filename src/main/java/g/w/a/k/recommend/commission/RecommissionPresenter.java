/*
 * Loads one page of the inviter's commission orders through ShopApi and hands the response to a
 * RecommissionView. The request is registered with addDisposable. A successful response is logged
 * as JSON and passed to showCommissionList without any check of its code, while request failures
 * go to showError.
 */
package g.w.a.k.recommend.commission;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RecommissionBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class RecommissionPresenter extends BasePresenter<RecommissionView> {
    public static final String TAG = "RecommissionPresenter";

    public RecommissionPresenter(RecommissionView view) {
        super(view);
    }

    public void loadCommissions(Integer page, Integer pageSize) {
        addDisposable(apiClient.create(ShopApi.class).getInviterOrders(page, pageSize), new ApiCallback<BaseBean<RecommissionBean>>(this.view, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<RecommissionBean> data) {
                LogUtil.i(TAG, "onSuccess: " + JSON.toJSON(data));
                view.showCommissionList(data);
            }
        });
    }
}
