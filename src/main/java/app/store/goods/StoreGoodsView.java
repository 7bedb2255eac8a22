package app.store.goods;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.StoreAllGoods;
import com.dalsatro.android.bean.StoreBean;

import app.base.BaseView;

/**
 * Each request has its own success callback. Failures of the unfollow request arrive at
 * showUnfollowError.
 */
public interface StoreGoodsView extends BaseView {
    void showStoreInfo(BaseBean<StoreBean> data);
    void showRecommend(BaseBean<StoreBean> data);
    void showAllGoods(BaseBean<StoreAllGoods> data);
    void showUnfollowed(BaseBean<String> data);
    void showFollowed(BaseBean<String> data);

    void showStoreError(String msg);
    void showRecommendError(String msg);
    void showAllGoodsError(String msg);
    void showFollowError(String msg);
    void showUnfollowError(String msg);
}
