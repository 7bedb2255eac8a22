/*
 * Each method sends one cart request through addDisposable and maps the reply to a pair of
 * CartView callbacks, one for success and one that takes a message. Server refusals and transport
 * failures reach the same failure callback.
 */
package app.mall.core.module.cart;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.CartDataBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Cart requests of CartFragment: the cart (cart_list), deleting goods, clearing invalid goods and
 * claiming a store voucher. Only code 10000 reaches a success callback.
 */
public class CartPresenter extends BasePresenter<CartView> {

    public CartPresenter(CartView view) {
        super(view);
    }

    public void getCartData() {
        // A code-10000 reply goes to onCartDataSuccess as it is, without checking result.
        addDisposable(apiClient.create(ShopApi.class).cart_list(), new ApiCallback<BaseBean<CartDataBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<CartDataBean> bean) {
                if (bean.code == 10000) {
                    view.onCartDataSuccess(bean);
                } else {
                    view.onCartError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onCartError(msg);
            }
        });
    }

    public void deleteGoods(String cartId) {
        // cartId goes to cart_del as given. Success carries no cart data and only calls
        // onCartChanged.
        addDisposable(apiClient.create(ShopApi.class).cart_del(cartId), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onCartChanged();
                } else {
                    view.onDeleteError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onDeleteError(msg);
            }
        });
    }

    public void clearInvalidGoods() {
        // Shares onCartChanged and onDeleteError with deleteGoods, so the view cannot tell which
        // of the two finished.
        addDisposable(apiClient.create(ShopApi.class).cart_invalid_del(), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onCartChanged();
                } else {
                    view.onDeleteError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onDeleteError(msg);
            }
        });
    }

    public void receiveVoucher(String templateId) {
        // Uses the raw BaseBean type; only code and message are read from the reply.
        addDisposable(apiClient.create(ShopApi.class).getVoucherPoint(templateId), new ApiCallback<BaseBean>(view, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 10000) {
                    // Success passes nothing, while a refused claim passes the server's message to
                    // onVoucherError.
                    view.onReceiveVoucherSuccess();
                } else {
                    view.onVoucherError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onVoucherError(msg);
            }
        });
    }
}
