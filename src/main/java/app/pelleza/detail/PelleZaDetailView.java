/*
 * Receives either an error message or one page of store results from PelleZaDetailPresenter.
 */
package app.pelleza.detail;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PelleZaDetail;

import app.base.BaseView;

public interface PelleZaDetailView extends BaseView {

    void showError(String msg);

    void showPelleZaDetail(BaseBean<PelleZaDetail> baseBean);

}
