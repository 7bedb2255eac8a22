/*
 * Lists and deletes invoices for an InvoiceView, each through its own ShopApi call and callback.
 * Deletion errors go to showDeleteError while list errors go to showError, so the screen can tell
 * the two apart.
 */
package app.invoice;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.InvoiceBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class InvoicePresenter extends BasePresenter<InvoiceView> {

    public InvoicePresenter(InvoiceView view) {
        super(view);
    }

    /**
     * inv_id is passed on unchecked, and the callback uses raw BaseBean, so the reply body is not
     * read.
     */
    public void deleteInvoice(String inv_id) {

        addDisposable(apiClient.create(ShopApi.class).deleteInvoice(inv_id), new ApiCallback<BaseBean>(view) {
            @Override
            public void onError(String msg) {
                InvoicePresenter.this.view.showDeleteError(msg);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Success only shows a fixed message and the invoice list is not reloaded here, so
                // a caller wanting a fresh list calls loadInvoice afterwards.
                InvoicePresenter.this.view.showMessage("删除成功");
            }
        });

    }

    public void loadInvoice() {
        addDisposable(apiClient.create(ShopApi.class).getInvoiceList(), new ApiCallback<BaseBean<InvoiceBean>>(view) {
            @Override
            public void onError(String msg) {
                InvoicePresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<InvoiceBean> invoiceBeanBaseBean) {
                InvoicePresenter.this.view.showInvoice(invoiceBeanBaseBean);
            }
        });
    }

}
