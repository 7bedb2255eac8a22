/*
 * Callbacks FavorStorePresenter uses to show the favorite store list, a finished removal or an
 * error message.
 */
package app.favor.store;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.FavorStoreListBean;

import app.base.BaseView;

public interface FavorStoreView extends BaseView {
    void showFavorStores(BaseBean<FavorStoreListBean> favorStoreListBeanBaseBean);
  
    void showSuccess();
    
    void showError(String message);
    void showWarning(String message);
    
    void showRemoveDone();
}
