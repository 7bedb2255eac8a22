package app.store.goods;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.StoreAllGoods;
import com.dalsatro.android.bean.StoreBean;

import app.base.BaseView;

/**
 * Each request has its own success callback. Failures of the coupons request arrive at
 * showListError.
 */
public interface StoreGoodsView extends BaseView {
    void showStoreInfo(BaseBean<StoreBean> data);
    void showRecommend(BaseBean<StoreBean> data);
    void showAllGoods(BaseBean<StoreAllGoods> data);
    void showCoupons(BaseBean<String> data);
    void showTotal(BaseBean<String> data);

    void showStoreError(String msg);
    void showRecommendError(String msg);
    void showAllGoodsError(String msg);
    void showTotalError(String msg);
    void showListError(String msg);
}
