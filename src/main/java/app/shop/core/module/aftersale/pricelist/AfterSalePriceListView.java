/*
 * Implemented by the refund list screen. AfterSalePriceListPresenter sends pages to showRefundList
 * and every failure message to showErrorToast.
 */
package app.shop.core.module.aftersale.pricelist;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSalePriceDataBean;

import app.base.BaseView;

/**
 * Callbacks of the refund record list.
 */
public interface AfterSalePriceListView extends BaseView {

    /** One page of refund records (code 10000 only). */
    void showRefundList(BaseBean<AfterSalePriceDataBean> bean);

    void showToast(String msg);

    void showErrorToast(String msg);

    void hideLoading();
}
