/*
 * Each method sends one cart request through addDisposable and reports to CartView on the main
 * thread, and only code 10000 counts as success. Loading the cart and changing a quantity share
 * onRequestFailed, deleting and clearing share onDeleteSuccess and onDeleteFailed, and the voucher
 * claim has its own pair. confirmCartOrder only sends buy_step1 and reports nothing back.
 */
package app.shared.core.module.cart;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.CartListData3;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * Cart requests of the cart tab: the cart by store (app_cart_list), quantity changes, deletes,
 * clearing invalid goods, claiming a store voucher and the first checkout step. Only code 10000
 * reaches a success callback.
 */
public class CartPresenter extends BasePresenter<CartView> {

    public CartPresenter(CartView view) {
        super(view);
    }

    public void getCartList() {
        addDisposable(apiClient.create(ShopApi.class).app_cart_list(), new ApiCallback<BaseBean<CartListData3>>(view, false) {
            @Override
            public void onSuccess(BaseBean<CartListData3> bean) {
                // Unlike the other calls, this one also needs a non-null result, so
                // onCartListSuccess never gets a reply without one.
                if (bean.code == 10000 && bean.result != null) {
                    view.onCartListSuccess(bean);
                } else {
                    view.onRequestFailed(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onRequestFailed(msg);
            }
        });
    }

    /**
     * cartId and count go to cart_edit_quantity as given. Success carries no data and only calls
     * onUpdateNumSuccess.
     */
    public void updateGoodsNum(int cartId, int count) {
        addDisposable(apiClient.create(ShopApi.class).cart_edit_quantity(cartId, count), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onUpdateNumSuccess();
                } else {
                    // Quantity failures use the same onRequestFailed as the cart load, so the view
                    // has one message path for both.
                    view.onRequestFailed(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onRequestFailed(msg);
            }
        });
    }

    public void deleteCartGoods(String cartId) {
        // cartId goes to cart_del as given, for example a single id or the comma-joined ids that
        // the cart list's delete button builds.
        addDisposable(apiClient.create(ShopApi.class).cart_del(cartId), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onDeleteSuccess();
                } else {
                    view.onDeleteFailed(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onDeleteFailed(msg);
            }
        });
    }

    public void clearInvalidGoods() {
        // Uses the same success and failure callbacks as deleteCartGoods, so the view handles both
        // the same way.
        addDisposable(apiClient.create(ShopApi.class).cart_invalid_del(), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onDeleteSuccess();
                } else {
                    view.onDeleteFailed(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onDeleteFailed(msg);
            }
        });
    }

    public void receiveVoucher(String voucherTemplateId) {
        // Uses the raw BaseBean type; only the reply's code and message are read.
        addDisposable(apiClient.create(ShopApi.class).getVoucherPoint(voucherTemplateId), new ApiCallback<BaseBean>(view, false) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 10000) {
                    view.onReceiveVoucherSuccess();
                } else {
                    view.onReceiveVoucherFailed(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.onReceiveVoucherFailed(msg);
            }
        });
    }

    /**
     * The screen opens checkout at once and checkout asks buy_step1 itself, so this answer is not
     * used.
     */
    public void confirmCartOrder(String cartId, String ifCart) {
        // The callback overrides only onSuccess, with an empty body, and the inherited
        // onError(String) does nothing, so neither the reply nor a failure reaches the view. The
        // request is still cancelled by detachView.
        addDisposable(apiClient.create(ShopApi.class).buy_step1(cartId, ifCart), new ApiCallback<BaseBean<Object>>(view, false) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
            }
        });
    }
}
