/*
 * Callbacks through which EvaluateListPresenter delivers a page of evaluations or an error message
 * to the list screen.
 */
package app.evaluate.list;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.EvaluateListDtaBean;

import app.base.BaseView;

public interface EvaluateListView extends BaseView {
    
    void showEvaluateList(BaseBean <EvaluateListDtaBean> baseBean);
    
    void showError(String message);
    
    void showDone();
    void showWarning(String message);
}
