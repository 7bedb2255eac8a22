/*
 * Callbacks for PayPresenter, which calls showPayResult for accepted pay content and showError for
 * failures.
 */
package app.order.pay;

import app.base.BaseView;

import java.util.Map;

public interface PayView extends BaseView {
    void onPayFinished();

    void showPayResult(Map<String, String> result);

    void showStatusError(String error);

    void showError(String error);
}
