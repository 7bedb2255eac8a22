/*
 * Callbacks a text-input screen implements to report input errors, show toasts and signal
 * completion.
 */
package app.ui.input;

import app.base.BaseView;

public interface InputView extends BaseView {
    void showInputError(String message);

    void showToast(String s);

    void onComplete();
}
