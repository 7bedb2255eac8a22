/*
 * Callbacks the report presenter sends to the list screen, one for each request outcome, with
 * showError shared by all three requests.
 */
package com.dalsatro.android.module.prosecute.prosecutelist;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ProsecuteDataBean;
import com.dalsatro.android.bean.ProsecuteDetailsDataBean;

import app.base.BaseView;

/**
 * Callbacks of the member's goods report list.
 */
public interface ProsecuteListView extends BaseView {

    /** One page of reports (code 10000 only). */
    void showInformList(BaseBean<ProsecuteDataBean> bean);

    /** One report (code 10000 only). */
    void showInformDetails(BaseBean<ProsecuteDetailsDataBean> bean);

    /**
     * Called after a cancel reply with code 10000.
     */
    void onInformCancelled();

    void showError(String message);
}
