/*
 * Presenter bound to OrderView that adds nothing beyond what BasePresenter supplies.
 */
package app.order;

import app.base.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderView> {
    public OrderPresenter(OrderView view) {
        super(view);
    }
}
