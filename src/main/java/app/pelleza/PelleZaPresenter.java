/*
 * Fetches the store class list and forwards the outcome to a PelleZaView: the error text goes to
 * showError and the response goes to showPelleZa.
 */
package app.pelleza;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PelleZaBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class PelleZaPresenter extends BasePresenter<PelleZaView> {
    public PelleZaPresenter(PelleZaView view) {
        super(view);
    }

    /**
     * Loads the store categories with no parameters and passes the response to showPelleZa
     * unchanged.
     */
    public void loadPelleZa() {
        // The callback is built with the one-argument ApiCallback constructor, unlike the help
        // center and points presenters, which pass an explicit boolean.
        ApiCallback<BaseBean<PelleZaBean>> callback = new ApiCallback<BaseBean<PelleZaBean>>(view) {
            @Override
            public void onError(String msg) {
                PelleZaPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<PelleZaBean> baseBean) {
                PelleZaPresenter.this.view.showPelleZa(baseBean);
            }
        };
        addDisposable(apiClient.create(ShopApi.class).getStoreClassList(),callback);
    }
}
