/*
 * Fetches the after-sale record for one return id and reports it to AfterSalePriceDetailsView. The
 * reply is logged as JSON and then passed whole to showDetails. A failed request sends its message
 * to showDetailsError. No code check is made here, so the view must judge the wrapper it receives.
 */
package app.aftersale.details;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleGoodsDetailsBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class AfterSalePriceDetailsPresenter extends BasePresenter<AfterSalePriceDetailsView> {
    public static final String TAG = "AfterSalePriceDetailsPresenter";

    public AfterSalePriceDetailsPresenter(AfterSalePriceDetailsView view) {
        super(view);
    }

    public void loadDetails(Integer returnId) {
        addDisposable(apiClient.create(ShopApi.class).getReturnInfo(returnId), new ApiCallback<BaseBean<AfterSaleGoodsDetailsBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AfterSaleGoodsDetailsBean> bean) {
                LogUtil.i(TAG, "onSuccess44444444: " + JSON.toJSON(bean));
                view.showDetails(bean);
            }

            @Override
            public void onError(String msg) {
                view.showDetailsError(msg);
            }
        });
    }
}
