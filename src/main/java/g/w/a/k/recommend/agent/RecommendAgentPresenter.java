/*
 * Loads the agent list and checks the inviter through ShopApi, and reports the results to a
 * RecommendAgentView. Each call pairs its request with an ApiCallback through addDisposable, and
 * every successful response is logged as JSON under TAG. The agent list reaches showAgentList
 * whatever its code. The inviter check sends code 10000 to onInviterChecked and any other code to
 * showError.
 */
package g.w.a.k.recommend.agent;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RecomageagerBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class RecommendAgentPresenter extends BasePresenter<RecommendAgentView> {
    public static final String TAG = "RecomanagerPresenter";

    public RecommendAgentPresenter(RecommendAgentView view) {
        super(view);
    }

    public void loadAgentList() {
        addDisposable(apiClient.create(ShopApi.class).getAgentList(), new ApiCallback<BaseBean<RecomageagerBean>>(view, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<RecomageagerBean> data) {
                LogUtil.i(TAG, "onSuccess: " + JSON.toJSON(data));
                // No code check is made here, so a body with any code, including an error code, is
                // passed straight to showAgentList.
                view.showAgentList(data);
            }
        });
    }

    public void checkInviter() {
        addDisposable(apiClient.create(ShopApi.class).checkInviter(), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                LogUtil.i(TAG, "onSuccess: " + JSON.toJSON(data));
                // Only code 10000 reaches onInviterChecked. That call carries no data, so the view
                // gets no payload from this response.
                if (data.code == 10000) {
                    view.onInviterChecked();
                }else{
                    view.showError(data.message);
                }
            }
        });
    }
}
