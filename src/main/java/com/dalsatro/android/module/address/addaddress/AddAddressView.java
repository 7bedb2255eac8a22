/*
 * The add-address screen implements these. The regions arrive as one flat list, and onSaved
 * follows a code-10000 reply.
 */
package com.dalsatro.android.module.address.addaddress;

import com.dalsatro.android.bean.AreaDataBean;

import java.util.List;

import app.base.BaseView;

/**
 * Callbacks of the address editor.
 */
public interface AddAddressView extends BaseView {

    void showAreas(List<AreaDataBean.AreaBean> areas);

    void onSaved(String message);

    void showError(String msg);
}
