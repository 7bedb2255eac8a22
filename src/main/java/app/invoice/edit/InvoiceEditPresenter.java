/*
 * Sends add and edit requests for an invoice and reports each outcome to an InvoiceEditView
 * through its own success and error methods, so one presenter serves both forms.
 */
package app.invoice.edit;

import com.dalsatro.android.base.BaseBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import java.util.Map;

public class InvoiceEditPresenter extends BasePresenter<InvoiceEditView> {
    public InvoiceEditPresenter(InvoiceEditView view) {
        super(view);
    }

    /**
     * params is a raw Map passed straight to addInvoice; its keys and values are not checked here,
     * and the reply body is ignored on success.
     */
    public void addInvoice(Map params) {
        addDisposable(apiClient.create(ShopApi.class).addInvoice(params), new ApiCallback<BaseBean>(view) {
            @Override
            public void onError(String msg) {
                InvoiceEditPresenter.this.view.showAddError(msg);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                InvoiceEditPresenter.this.view.showAddSuccess();
            }
        });
    }

    /**
     * Follows the same flow as addInvoice but calls editInvoice, reporting to showEditError or
     * showEditSuccess.
     */
    public void editInvoice(Map params) {
        addDisposable(apiClient.create(ShopApi.class).editInvoice(params), new ApiCallback<BaseBean>(view) {
            @Override
            public void onError(String msg) {
                InvoiceEditPresenter.this.view.showEditError(msg);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                InvoiceEditPresenter.this.view.showEditSuccess();
            }
        });
    }
}
