/*
 * Callbacks the voucher claim screen implements so VoucherClaimPresenter can report to it.
 */
package app.voucher.claim;

import app.base.BaseView;

public interface VoucherClaimView extends BaseView {
    void showError(String message);

    void showMessage(String message);
  
}
