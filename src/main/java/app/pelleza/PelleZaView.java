/*
 * Receives either a failure message or the store class response from PelleZaPresenter.
 */
package app.pelleza;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PelleZaBean;

import app.base.BaseView;

public interface PelleZaView extends BaseView {

    void showError(String msg);

    void showPelleZa(BaseBean<PelleZaBean> baseBean);

}
