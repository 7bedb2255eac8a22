/*
 * Requests a page of points log entries and hands the response, or the error text, to an
 * IntegralView. Successful responses are first logged as JSON.
 */
package app.integral;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.IntegralBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class IntegralPresenter extends BasePresenter<IntegralView> {

    /**
     * Tag under which LogUtil writes the success output.
     */
    public static final String TAG = "IntegralPresenter";

    public IntegralPresenter(IntegralView view) {
        super(view);
    }
    public void loadIntegral(Integer page_size,Integer page) {
        ApiCallback<BaseBean<IntegralBean>> callback = new ApiCallback<BaseBean<IntegralBean>>(view,false) {
            @Override
            public void onError(String msg) {
                IntegralPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<IntegralBean> integralBean) {
                    LogUtil.i(TAG,"onSuccess:-------88888------------- "+ JSON.toJSON(integralBean));
                        IntegralPresenter.this.view.showIntegral(integralBean);
            }

        };
        // The arguments reach getPointsLog as page and then page_size, the reverse of
        // loadIntegral's own order, so a call to loadIntegral(20, 1) sends 1 and then 20.
        addDisposable(apiClient.create(ShopApi.class).getPointsLog(page, page_size), callback);
    }

}
