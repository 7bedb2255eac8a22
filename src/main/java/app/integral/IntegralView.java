package app.integral;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.IntegralBean;

import mall.client.app.mvp.BaseView;

/**
 * Points log contract; the presenter below sends only showError and showIntegral.
 */
public interface IntegralView extends BaseView {

    void showLoading();

    void showWarning(String msg);

    void showError(String msg);

    void showIntegral(BaseBean<IntegralBean> integralBean);

}
