/*
 * Fetches the search keys with no parameters and reports them to SearchView. showSearchKeys gets
 * the reply, and showSearchError gets the message on failure.
 */
package app.store.search;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.SearchBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        super(view);
    }

    public void loadSearchKeys() {
        addDisposable(apiClient.create(ShopApi.class).getSearchKeys(), new ApiCallback<BaseBean<SearchBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<SearchBean> bean) {
                // The reply is passed through whole, with its code, and nothing is filtered here.
                view.showSearchKeys(bean);
            }

            @Override
            public void onError(String msg) {
                view.showSearchError(msg);
            }
        });
    }
}
