/*
 * Display callbacks for the invoice list screen, with separate error paths for loading and for
 * deletion.
 */
package app.invoice;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.InvoiceBean;

import app.base.BaseView;

public interface InvoiceView extends BaseView {
    void showError(String msg);

    void showInvoice(BaseBean<InvoiceBean> invoiceBeanBaseBean);

    void showMessage(String msg);

    void showDeleteError(String msg);
}
