/*
 * Loads a goods list for a type, class or search, and the banner for a class, and adds goods to
 * the cart. Each result is reported to ClassifyDetailView. Each method builds its ShopApi call on
 * the spot and registers it with addDisposable. No state is kept between calls, so paging and
 * filters live entirely in the params map the caller passes.
 */
package com.dalsatro.android.module.detail.classifytype;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ClassifyBanner;
import com.dalsatro.android.bean.ClassifyDetailTypeBean;

import java.util.Map;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class ClassifyDetailPresenter extends BasePresenter<ClassifyDetailView> {

    public ClassifyDetailPresenter(ClassifyDetailView view) {
        super(view);
    }

    /**
     * params is sent as it is (type, gc_id, keyword, sort_key, sort_order, page).
     */
    public void loadGoodsList(Map<String, String> params) {
        addDisposable(apiClient.create(ShopApi.class).goods_three_list(params), new ApiCallback<BaseBean<ClassifyDetailTypeBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ClassifyDetailTypeBean> bean) {
                // A list is shown only with code 10000 and a result. Otherwise showError gets the
                // server's message, the same method that network errors reach.
                if (bean.code == 10000 && bean.result != null) {
                    view.showGoodsList(bean);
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
                // The banner is optional: a non-10000 code, a null result or a network error (the
                // empty onError) all leave the view untouched, with no message.
                if (bean.code == 10000 && bean.result != null) {
                    view.showBanners(bean);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void addCart(String goodsId, String quantity) {
        addDisposable(apiClient.create(ShopApi.class).cart_add(goodsId, quantity), new ApiCallback<BaseBean>(view, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                // Success and failure go to different view methods: showToast with the fixed text
                // on code 10000, or showTip with the server's or the error message otherwise.
                if (bean.code == 10000) {
                    view.showToast("已加入购物车");
                } else {
                    view.showTip(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showTip(msg);
            }
        });
    }
}
