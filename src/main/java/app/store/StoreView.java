/*
 * Callbacks for StorePresenter.loadStore: the store reply or a failure message.
 */
package app.store;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.StoreBean;

import app.base.BaseView;

public interface StoreView extends BaseView {
    void showStore(BaseBean<StoreBean> data);

    void showError(String msg);
}
