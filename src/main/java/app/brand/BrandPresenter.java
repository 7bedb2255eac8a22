/*
 * Fetches the brand list through ShopApi and forwards either the error message or the whole
 * response to a BrandView. Each loadBrands call builds a fresh API proxy and callback and hands
 * both to addDisposable.
 */
package app.brand;

import android.util.Log;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.BrandBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class BrandPresenter extends BasePresenter<BrandView> {
    public BrandPresenter(BrandView view) {
        super(view);
    }

    public void loadBrands() {
        ShopApi api = apiClient.create(ShopApi.class);
        ApiCallback<BaseBean<BrandBean>> callback = new ApiCallback<BaseBean<BrandBean>>(view) {
            @Override
            public void onError(String msg) {
                BrandPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<BrandBean> brandBeanBaseBean) {
                // The response goes to the view unwrapped and unfiltered, and the log line after
                // it only records it under a fixed tag.
                BrandPresenter.this.view.showBrands(brandBeanBaseBean);
                Log.i("000000", "onSuccess: "+brandBeanBaseBean);
            }
        };
        addDisposable(api.getBrandList(), callback);
    }
}
