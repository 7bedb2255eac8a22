/*
 * Display callbacks for the points screen, covering a loading state, warning and error text, and
 * the points response.
 */
package app.integral;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.IntegralBean;

import app.base.BaseView;

public interface IntegralView extends BaseView {

    void showLoading();

    void showWarning(String msg);

    void showError(String msg);

    void showIntegral(BaseBean<IntegralBean> integralBean);

}
