package app.shop.core.module.aftersale.manager;

import app.base.BaseView;

/**
 * The after-sale entry screen only opens other screens, so it has no callbacks of its own.
 */
public interface AfterSaleManagerView extends BaseView {
}
