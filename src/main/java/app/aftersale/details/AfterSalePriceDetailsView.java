/*
 * Callbacks for AfterSalePriceDetailsPresenter: loadDetails reports to showDetails on a reply and
 * to showDetailsError on failure.
 */
package app.aftersale.details;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleGoodsDetailsBean;

import app.base.BaseView;

public interface AfterSalePriceDetailsView extends BaseView {
    void showDetails(BaseBean<AfterSaleGoodsDetailsBean> data);
    void onDetailsSubmitSuccess();

    void showDetailsWarning(String msg);
    void showDetailsError(String msg);
}
