/*
 * Implemented by the classify screen; ClassifyPresenter calls exactly one of these for each
 * loadClasses request.
 */
package app.classify;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ClassifyBean;

import app.base.BaseView;

/**
 * Classify tab contract: the goods classes or an error message.
 */
public interface ClassifyView extends BaseView {

    void showClasses(BaseBean<ClassifyBean> baseBean);

    void showError(String msg);
}
