/*
 * Serves a store page with five independent requests: store info, recommended new goods, the full
 * goods list, follow and unfollow. Each request has its own success and error callback on
 * StoreGoodsView, so replies can arrive in any order and one failure does not hide the others. The
 * calls can be made in any order. Nothing is shared between them except the view and the api
 * client.
 */
package app.store.goods;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.StoreAllGoods;
import com.dalsatro.android.bean.StoreBean;
import com.dalsatro.android.util.SpUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import java.util.Map;

public class StoreGoodsPresenter extends BasePresenter<StoreGoodsView> {

    public StoreGoodsPresenter(StoreGoodsView view) {
        super(view);
    }

    public void followStore(String storeId) {
        addDisposable(apiClient.create(ShopApi.class).addStoreFavorite(storeId), new ApiCallback<BaseBean<String>>(view, false) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                view.showFollowed(bean);
            }

            @Override
            public void onError(String msg) {
                view.showFollowError(msg);
            }
        });
    }

    /**
     * params is handed to getStoreGoods unchanged. The presenter adds no keys, so every query key
     * must already be in the map.
     */
    public void loadAllGoods(Map<String, String> params) {
        addDisposable(apiClient.create(ShopApi.class).getStoreGoods(params), new ApiCallback<BaseBean<StoreAllGoods>>(view, false) {
            @Override
            public void onSuccess(BaseBean<StoreAllGoods> bean) {
                view.showAllGoods(bean);
            }

            @Override
            public void onError(String msg) {
                view.showAllGoodsError(msg);
            }
        });
    }

    public void loadStore(String storeId) {
        // Unlike the other four requests, this one also sends the token, which is read from SpUtil
        // at call time.
        addDisposable(apiClient.create(ShopApi.class).getStoreInfo(storeId, SpUtil.getString("token")), new ApiCallback<BaseBean<StoreBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<StoreBean> bean) {
                view.showStoreInfo(bean);
            }

            @Override
            public void onError(String msg) {
                view.showStoreError(msg);
            }
        });
    }

    public void loadRecommend(String storeId) {
        // The store id is sent with a fixed "60" as the second argument. The reply is typed as
        // StoreBean, like loadStore's, but goes to showRecommend.
        addDisposable(apiClient.create(ShopApi.class).getStoreNewGoods(storeId, "60"), new ApiCallback<BaseBean<StoreBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<StoreBean> bean) {
                view.showRecommend(bean);
            }

            @Override
            public void onError(String msg) {
                view.showRecommendError(msg);
            }
        });
    }

    public void unfollowStore(String storeId) {
        addDisposable(apiClient.create(ShopApi.class).deleteStoreFavoriteById(storeId), new ApiCallback<BaseBean<String>>(view, false) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                view.showUnfollowed(bean);
            }

            @Override
            public void onError(String msg) {
                view.showUnfollowError(msg);
            }
        });
    }
}
