/*
 * Fetches store info as a string-keyed map of ZenbeNia values and passes the response or the error
 * text to a ZenbeNiaView.
 */
package app.zenbenia;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ZenbeNia;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import java.util.Map;

public class ZenbeNiaPresenter extends BasePresenter<ZenbeNiaView> {
    public ZenbeNiaPresenter(ZenbeNiaView view) {
        super(view);
    }

    public void loadZenbeNia() {
        // The map reaches the view exactly as delivered to onSuccess, still wrapped in BaseBean,
        // with no filtering or reordering here.
        ApiCallback<BaseBean<Map<String, ZenbeNia>>> callback = new
                ApiCallback<BaseBean<Map<String, ZenbeNia>>>(view) {
            @Override
            public void onError(String msg) {
                ZenbeNiaPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<Map<String, ZenbeNia>> mapBaseBean) {
                ZenbeNiaPresenter.this.view.showZenbeNia(mapBaseBean);
            }
        };
        addDisposable(apiClient.create(ShopApi.class).getStoreInfoMap(),callback);
    }
}
