/*
 * Display callbacks for the invite poster screen: error text, a general message, and the poster
 * response.
 */
package app.poster;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PosterBean;

import app.base.BaseView;

public interface PosterView extends BaseView{

    void showError(String msg);

    void showMessage(String msg);

    void showPoster(BaseBean<PosterBean> posterBeanBaseBean);
}
