/*
 * Callbacks of the complaint list screen: three carry loaded data, three report that an action on
 * the open complaint succeeded, and showError takes every failure.
 */
package com.dalsatro.android.module.complaint.complaintlist;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintListDataBean;
import com.dalsatro.android.bean.ComplaintListDetailsDataBean;
import com.dalsatro.android.bean.ProsecuteChatListBean;

import app.base.BaseView;

/**
 * Callbacks of the member's complaint list, with one complaint's details and talk.
 */
public interface ComplaintListView extends BaseView {

    /** One page of complaints (code 10000 only). */
    void showComplaintList(BaseBean<ComplaintListDataBean> bean);

    /** One complaint (code 10000 only). */
    void showComplaintDetails(BaseBean<ComplaintListDetailsDataBean> bean);

    /** The complaint's talk (code 10000 only). */
    void showTalkList(BaseBean<ProsecuteChatListBean> bean);

    void onTalkSent();

    void onHandleApplied();

    void onComplaintCancelled();

    /**
     * Also called when a load-more page fails, which is how the screen steps its page back.
     */
    void showError(String message);
}
