/*
 * The presenter loads the region list and saves an address. Save builds one callback and chooses
 * add or edit from the address id. Code 10000 counts as success, any other code shows the reply's
 * message, and transport errors show their text.
 */
package com.dalsatro.android.module.address.addaddress;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AreaDataBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

/**
 * The regions to pick from (area_app), and saving an address: address_add for a new one,
 * address_edit for an existing one.
 */
public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    public AddAddressPresenter(AddAddressView view) {
        super(view);
    }

    public void loadAreas() {
        addDisposable(apiClient.create(ShopApi.class).getAreaData(), new ApiCallback<BaseBean<AreaDataBean>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AreaDataBean> bean) {
                // A 10000 reply without a result is reported as an error, so showAreas never gets
                // data from a null result.
                if (bean.code == 10000 && bean.result != null) {
                    view.showAreas(bean.result.getArea_list());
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

    /** addressId null or empty adds a new address. */
    public void saveAddress(String addressId, String name, String cityId, String areaId, String areaInfo,
                            String detail, String phone, String isDefault) {
        ShopApi api = apiClient.create(ShopApi.class);
        // Shared by both calls, so add and edit report success and failure the same way.
        ApiCallback<BaseBean<Object>> callback = new ApiCallback<BaseBean<Object>>(view, true) {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                if (bean.code == 10000) {
                    view.onSaved(bean.message);
                } else {
                    view.showError(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        };
        // Tracing: "" or null goes to address_add without an id, while "12" goes to address_edit
        // with id "12".
        if (addressId == null || addressId.isEmpty()) {
            addDisposable(api.address_add(name, cityId, areaId, areaInfo, detail, phone, isDefault), callback);
        } else {
            addDisposable(api.address_edit(addressId, name, cityId, areaId, areaInfo, detail, phone, isDefault), callback);
        }
    }
}
