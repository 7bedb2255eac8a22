/*
 * The presenter wraps three ShopApi calls, each tracked through addDisposable, and reports to
 * AddressListView. Code 10000 with a result counts as success. Any other code shows the reply's
 * message, and transport failures show the error text. Delete and set-default share one callback,
 * which only tells the view that something changed.
 */
package com.dalsatro.android.module.address;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ShipAddressListBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * The member's addresses: the list (address_list), deleting one (address_del) and making one the
 * default (address_edit with all its fields and address_is_default 1).
 */
public class AddressListPresenter extends BasePresenter<AddressListView> {

    public AddressListPresenter(AddressListView view) {
        super(view);
    }

    public void loadAddresses() {
        addDisposable(apiClient.create(ShopApi.class).getShipAddressListData(), new ApiCallback<BaseBean<ShipAddressListBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<ShipAddressListBean> bean) {
                // A 10000 reply with no result is treated as a failure and shows its message, so
                // showAddresses never receives output from a null result.
                if (bean.code == 10000 && bean.result != null) {
                    view.showAddresses(bean.result.getAddress_list());
                } else {
                    view.showError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    public void deleteAddress(String addressId) {
        addDisposable(apiClient.create(ShopApi.class).address_del(addressId), changeCallback());
    }

    public void setDefault(ShipAddressListBean.AddressListBean address) {
        // The edit call needs every field, so the row's current values are re-sent unchanged. Only
        // the last argument, "1", alters anything. The ids are numbers turned into strings.
        addDisposable(apiClient.create(ShopApi.class).address_edit(String.valueOf(address.getAddress_id()),
                address.getAddress_realname(), String.valueOf(address.getCity_id()), String.valueOf(address.getArea_id()),
                address.getArea_info(), address.getAddress_detail(), address.getAddress_mob_phone(), "1"), changeCallback());
    }

    /**
     * A new callback per call. Success hands the server's message to onAddressChanged, so the
     * toast text comes from the reply.
     */
    private ApiCallback<BaseBean<Object>> changeCallback() {
        return new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onAddressChanged(bean.message);
                } else {
                    view.showError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        };
    }
}
