/*
 * Empty view contract for OrderPresenter that declares nothing beyond BaseView.
 */
package app.order;

import app.base.BaseView;

public interface OrderView extends BaseView {
}
