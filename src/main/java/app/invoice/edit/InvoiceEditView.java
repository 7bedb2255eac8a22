/*
 * Result callbacks for the invoice add and edit requests, with one success and one error method
 * for each.
 */
package app.invoice.edit;

import app.base.BaseView;

public interface InvoiceEditView extends BaseView {

    void showAddError(String msg);

    void showAddSuccess();

    void showEditSuccess();

    void showEditError(String msg);
}
