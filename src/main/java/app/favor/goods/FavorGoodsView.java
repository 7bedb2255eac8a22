/*
 * Callbacks FavorGoodsPresenter uses to show the favorite goods list, a completed removal or an
 * error message.
 */
package app.favor.goods;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.FavorGoodsListBean;

import app.base.BaseView;

public interface FavorGoodsView extends BaseView {
    void showFavorGoods(BaseBean<FavorGoodsListBean> favorGoodsListBeanBaseBean);
  
    void showSuccess();
    void showRemoveSuccess();
    void showError(String message);
    void showWarning(String message);
}
