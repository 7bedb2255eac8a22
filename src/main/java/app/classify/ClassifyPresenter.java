/*
 * Fetches the goods class list through the shared client and routes the reply to the classify
 * screen. A code-10000 reply goes to showClasses, and every other outcome goes to showError.
 */
package app.classify;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ClassifyBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class ClassifyPresenter extends BasePresenter<ClassifyView> {

    public ClassifyPresenter(ClassifyView view) {
        super(view);
    }

    /**
     * Loads every goods class; a code other than 10000 reaches the view as its message.
     */
    public void loadClasses() {
        addDisposable(apiClient.create(ShopApi.class).getGoodsClassList(), new ApiCallback<BaseBean<ClassifyBean>>(view) {
            @Override
            public void onError(String msg) {
                ClassifyPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<ClassifyBean> baseBean) {
                // Only code 10000 counts as success here; any other code shows the reply's
                // message.
                if (baseBean.code == 10000) {
                    ClassifyPresenter.this.view.showClasses(baseBean);
                } else {
                    ClassifyPresenter.this.view.showError(baseBean.message);
                }
            }
        });
    }
}
