/*
 * Sends the product page's requests through ShopApi and routes each answer to ProductDetailView.
 * The requests are the goods detail, the first comment page, adding to cart, and collecting or
 * uncollecting. Each method builds a fresh ShopApi service from apiClient and hands the request
 * and its callback to addDisposable. The methods share no state and may be called in any order;
 * each reports back only through the view.
 */
package com.dalsatro.android.module.detail;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AllCommentBean;
import com.dalsatro.android.bean.ProductDetailBean;
import com.dalsatro.android.util.SpUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {

    public ProductDetailPresenter(ProductDetailView view) {
        super(view);
    }

    /**
     * The token goes along so the answer says whether this member collected the goods.
     */
    public void loadDetail(String goodsId) {
        addDisposable(apiClient.create(ShopApi.class).getPoductDetailInfo(goodsId, SpUtil.getString("token")), new ApiCallback<BaseBean<ProductDetailBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ProductDetailBean> bean) {
                // showDetail needs both code 10000 and a non-null result, so the view can read
                // bean.result without a null check. Any other answer shows the server's message
                // instead.
                if (bean.code == 10000 && bean.result != null) {
                    view.showDetail(bean);
                } else {
                    view.showMessage(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * The first page of all comments (type 0), for the preview.
     */
    public void loadComments(String goodsId) {
        // The call asks for type 0, page 1. The whole bean goes to showComments without a check of
        // its code or result. Only onSuccess is overridden here, so a failed request is left to
        // ApiCallback's own onError.
        addDisposable(apiClient.create(ShopApi.class).getAllComment(goodsId, 0, 1), new ApiCallback<BaseBean<AllCommentBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AllCommentBean> bean) {
                view.showComments(bean);
            }
        });
    }

    public void addCart(String goodsId, String quantity) {
        addDisposable(apiClient.create(ShopApi.class).cart_add(goodsId, quantity), new ApiCallback<BaseBean>(view, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                // One message covers both outcomes: the fixed cart text on code 10000, otherwise
                // the server's message.
                view.showMessage(bean.code == 10000 ? "已加入购物车" : bean.message);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void collect(String goodsId) {
        addDisposable(apiClient.create(ShopApi.class).goodsCollect(goodsId), new ApiCallback<BaseBean>(view, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 10000) {
                    // Only code 10000 turns the view to collected, and then the success text is
                    // shown. A refused request or a network error leaves the collect state as it
                    // was and only shows a message.
                    view.showCollect(true);
                    view.showMessage("收藏成功");
                } else {
                    view.showMessage(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * The goods' id is sent as fav_id.
     */
    public void uncollect(String goodsId) {
        addDisposable(apiClient.create(ShopApi.class).favorites_del(goodsId), new ApiCallback<BaseBean>(view, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                // This is the mirror of collect, using showCollect(false). Any other code, or a
                // network error, leaves the collect state unchanged and shows only the message.
                if (bean.code == 10000) {
                    view.showCollect(false);
                    view.showMessage("已取消收藏");
                } else {
                    view.showMessage(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
