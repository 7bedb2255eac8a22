package app.goods.list;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ClassifyBanner;
import com.dalsatro.android.bean.ClassifyDetailBean;

import java.util.Map;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class GoodsListPresenter extends BasePresenter<GoodsListView> {

    public GoodsListPresenter(GoodsListView view) {
        super(view);
    }

    /**
     * params carries the filter (b_id or gc_id) and page.
     */
    public void loadGoods(Map<String, String> params) {
        addDisposable(apiClient.create(ShopApi.class).getClassIfyDetail(params), new ApiCallback<BaseBean<ClassifyDetailBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ClassifyDetailBean> bean) {
                if (bean.code == 10000 && bean.result != null) {
                    view.showGoods(bean);
                } else {
                    view.showError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    public void loadBanners(String gcId) {
        addDisposable(apiClient.create(ShopApi.class).get_ad_bygcid(gcId), new ApiCallback<BaseBean<ClassifyBanner>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ClassifyBanner> bean) {
                if (bean.code == 10000 && bean.result != null) {
                    view.showBanners(bean);
                }
            }
        });
    }

    public void addCart(String goodsId, String quantity) {
        addDisposable(apiClient.create(ShopApi.class).cart_add(goodsId, quantity), new ApiCallback<BaseBean>(view, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showMessage(bean.code == 10000 ? "已加入购物车" : bean.message);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
