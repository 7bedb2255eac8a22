/*
 * Implemented by the return list screen. The presenter reports a page through showReturnList and
 * every failure, from the server or the network, through showErrorMessage.
 */
package app.client.core.module.aftersale.list;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleGoodsDataBean;

import app.base.BaseView;

/**
 * Callbacks of the return record list.
 */
public interface AfterSaleGoodsListView extends BaseView {

    /** One page of return records (code 10000 only). */
    void showReturnList(BaseBean<AfterSaleGoodsDataBean> data);

    void showErrorMessage(String message);

    void showWarningMessage(String message);

    void hideLoading();
}
