/*
 * Callbacks a complaint screen implements so ComplaintPresenter can show upload results,
 * submission success and errors.
 */
package app.complaint;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintImageBean;

import app.base.BaseView;

public interface ComplaintView extends BaseView {
    void showWarning(String message);
    void showError(String message);
    void showSuccess();
    
    void showImages(BaseBean <ComplaintImageBean> baseBean);
}
