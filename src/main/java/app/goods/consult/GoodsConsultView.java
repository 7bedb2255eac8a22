package app.goods.consult;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.GoodsConsult;

import app.base.BaseView;

/**
 * showHint carries input-check text and the server's reason for a refused save, and showError
 * carries request failures from the presenter.
 */
public interface GoodsConsultView extends BaseView {
    void showConsults(BaseBean<GoodsConsult> goodsConsultBaseBean);

    void showError(String message);

    void showSuccess(String message);

    void showHint(String message);
}
