package app.goods.list;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ClassifyBanner;
import com.dalsatro.android.bean.ClassifyDetailBean;

import app.base.BaseView;

/**
 * The goods of one brand or one goods class, the class banner, and the add-to-cart outcome.
 */
public interface GoodsListView extends BaseView {
    void showGoods(BaseBean<ClassifyDetailBean> bean);

    void showBanners(BaseBean<ClassifyBanner> bean);

    void showMessage(String msg);

    void showError(String msg);
}
