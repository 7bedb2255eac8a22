/*
 * Loads pages of orders under the filter string state_noeval through a ShopApi call from the
 * inherited apiClient, registered via addDisposable. Each response is logged as JSON under TAG.
 * Then code 10000 passes the whole BaseBean to showOrders, and any other code sends its message to
 * showError; transport errors also go to showError.
 */
package app.order.evaluated;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.OrderListDataBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class EvaluatedPresenter extends BasePresenter<EvaluatedView> {

    public static final String TAG = "ToBeEvaluatedPresenter";

    public EvaluatedPresenter(EvaluatedView view) {
        super(view);
    }

    public void loadOrders(Integer page, Integer pageSize) {
        addDisposable(apiClient.create(ShopApi.class).getOrderList(page, pageSize, "state_noeval"), new ApiCallback<BaseBean<OrderListDataBean>>(view, false) {
            @Override
            public void onError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<OrderListDataBean> orderListBeanBaseBean) {
                LogUtil.i(TAG, "onSuccess444444444: "+ JSON.toJSON(orderListBeanBaseBean));
                if (orderListBeanBaseBean.code == 10000) {
                    view.showOrders(orderListBeanBaseBean);
                }else {
                    view.showError(orderListBeanBaseBean.message);
                }
            }
        });
    }
}
