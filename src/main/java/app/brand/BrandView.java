/*
 * Callbacks through which BrandPresenter reports either a failure message or the full brand
 * response.
 */
package app.brand;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.BrandBean;

import app.base.BaseView;

public interface BrandView extends BaseView {

    void showError(String msg);

    void showBrands(BaseBean<BrandBean> brandBeanBaseBean);

}
