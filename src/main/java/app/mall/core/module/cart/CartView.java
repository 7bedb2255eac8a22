/*
 * Implemented by CartFragment. The cart_list reply, deletes and voucher claims each report through
 * their own success and error methods here.
 */
package app.mall.core.module.cart;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.CartDataBean;
import com.dalsatro.android.bean.CartListData3;

import app.base.BaseView;

/**
 * Callbacks of the cart screen that reads cart_list (CartFragment).
 */
public interface CartView extends BaseView {

    void onCartDataSuccess(BaseBean<CartDataBean> data);

    void onCartError(String msg);

    /**
     * Called after a delete or an invalid-goods clear succeeds; it carries no data.
     */
    void onCartChanged();

    void onDeleteError(String msg);

    void onReceiveVoucherSuccess();

    void onVoucherError(String msg);

    void onCartListSuccess(BaseBean<CartListData3> data);

    void onCartListError();

    void onCartUpdated();
}
