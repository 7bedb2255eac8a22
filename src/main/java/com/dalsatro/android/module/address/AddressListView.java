/*
 * The presenter reports through these callbacks. The list arrives whole each time, and a change
 * only signals that it must be fetched again.
 */
package com.dalsatro.android.module.address;

import com.dalsatro.android.bean.ShipAddressListBean;

import java.util.List;

import app.base.BaseView;

/**
 * Callbacks of the address list.
 */
public interface AddressListView extends BaseView {

    /**
     * Replaces the whole list shown, not a page of it.
     */
    void showAddresses(List<ShipAddressListBean.AddressListBean> addresses);

    /** An address was deleted or made the default; the list is stale. */
    void onAddressChanged(String message);

    void showError(String msg);
}
