/*
 * Implemented by CartFragment3. Failures of the cart load and of quantity changes come through
 * onRequestFailed, deletes and clears report through the delete pair, and voucher claims have
 * their own pair.
 */
package app.shared.core.module.cart;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.CartDataBean;
import com.dalsatro.android.bean.CartListData3;

import app.base.BaseView;

/**
 * Callbacks of the cart tab (CartFragment3), which reads app_cart_list.
 */
public interface CartView extends BaseView {

    void onCartListSuccess(BaseBean<CartListData3> data);

    void onRequestFailed(String msg);

    void onUpdateNumSuccess();

    void onDeleteSuccess();

    void onDeleteFailed(String msg);

    void onReceiveVoucherSuccess();

    void onReceiveVoucherFailed(String msg);

    void onCartDataSuccess(BaseBean<CartDataBean> data);
}
