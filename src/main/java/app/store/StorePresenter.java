/*
 * Loads one store's info for StoreView. showStore gets the reply, and showError gets a failure
 * message.
 */
package app.store;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.StoreBean;
import com.dalsatro.android.util.SpUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class StorePresenter extends BasePresenter<StoreView> {

    public StorePresenter(StoreView view) {
        super(view);
    }

    public void loadStore(String storeId) {
        // The token is read from SpUtil on every call rather than held by the presenter, so a
        // token saved after construction is still sent.
        addDisposable(apiClient.create(ShopApi.class).getStoreInfo(storeId, SpUtil.getString("token")), new ApiCallback<BaseBean<StoreBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<StoreBean> bean) {
                view.showStore(bean);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
