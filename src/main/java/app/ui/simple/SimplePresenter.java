/*
 * Presenter for SimpleView that adds nothing beyond its BasePresenter constructor.
 */
package app.ui.simple;

import app.base.BasePresenter;

public class SimplePresenter extends BasePresenter<SimpleView> {
    public SimplePresenter(SimpleView baseView) {
        super(baseView);
    }

}
