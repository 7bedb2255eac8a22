/*
 * Binds the entry screen to BasePresenter, so it gets the shared client and a detachView with
 * nothing pending.
 */
package app.shop.core.module.aftersale.manager;

import app.base.BasePresenter;

/**
 * The after-sale entry screen sends no request.
 */
public class AfterSaleManagerPresenter extends BasePresenter<AfterSaleManagerView> {

    public AfterSaleManagerPresenter(AfterSaleManagerView view) {
        super(view);
    }
}
