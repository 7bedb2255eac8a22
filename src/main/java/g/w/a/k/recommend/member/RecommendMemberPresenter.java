/*
 * Loads one page of users brought in by the inviter through ShopApi and passes the result to a
 * RecommendMemberView. The request is registered with addDisposable. A successful response is
 * logged as JSON and given to showMemberList whatever its code, and request failures go to
 * showError.
 */
package g.w.a.k.recommend.member;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RecomemberBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class RecommendMemberPresenter extends BasePresenter<RecommendMemberView>{
    public static final String TAG = "RecommendMemberPresenter";

    public RecommendMemberPresenter(RecommendMemberView view) {
        super(view);
    }

    public void loadMembers(Integer page, Integer pageSize) {
        addDisposable(apiClient.create(ShopApi.class).getInviterUsers(page, pageSize), new ApiCallback<BaseBean<RecomemberBean>>(view, false) {
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<RecomemberBean> data) {
                LogUtil.i(TAG, "onSuccess: " + JSON.toJSON(data));
                view.showMemberList(data);
            }
        });

    }
}
