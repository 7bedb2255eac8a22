/*
 * Loads a page of stores for a category and sends the response or the error text to a
 * PelleZaDetailView. The request also carries a fixed descending order and the saved token.
 */
package app.pelleza.detail;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PelleZaDetail;
import com.dalsatro.android.util.SpUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class PelleZaDetailPresenter extends BasePresenter<PelleZaDetailView> {
    public PelleZaDetailPresenter(PelleZaDetailView view) {
        super(view);
    }

    /**
     * cat_id, curPage and sortKey are passed through without checks, and each call sends one
     * request.
     */
    public void loadPelleZaDetail(String cat_id, int curPage, String sortKey) {
        ApiCallback<BaseBean<PelleZaDetail>> callback = new ApiCallback<BaseBean<PelleZaDetail>>(view) {
            @Override
            public void onError(String msg) {
                PelleZaDetailPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<PelleZaDetail> baseBean) {
                PelleZaDetailPresenter.this.view.showPelleZaDetail(baseBean);
            }
        };
        // The token is read from SpUtil on every call, so a newly saved token is used by the next
        // request. The order direction is always desc, so only sortKey changes the sort.
        addDisposable(apiClient.create(ShopApi.class).getStoreList(cat_id, curPage, sortKey, "desc", SpUtil.getString("token")), callback);
    }

}
