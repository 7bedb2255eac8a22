/*
 * Callbacks for SearchPresenter.loadSearchKeys: the wrapped reply or a failure message.
 */
package app.store.search;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.SearchBean;

import app.base.BaseView;

public interface SearchView extends BaseView {
    void showSearchKeys(BaseBean<SearchBean> bean);

    void showSearchError(String msg);
}
