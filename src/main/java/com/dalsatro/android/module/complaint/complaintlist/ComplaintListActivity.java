/*
 * Lists the member's complaints ten at a time and opens one of them in a detail panel on the same
 * screen. The presenter answers into the show and on callbacks, and page, loadingMore and
 * complainId are the state shared by the taps, the load-more footer and those answers. Opening a
 * complaint fires the details and talk requests together, and each action on it refreshes what it
 * changed.
 */
package com.dalsatro.android.module.complaint.complaintlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ProsecuteChatListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintListDataBean;
import com.dalsatro.android.bean.ComplaintListDetailsDataBean;
import com.dalsatro.android.bean.ProsecuteChatListBean;
import com.dalsatro.android.util.ToastUtil;

import java.util.List;

/**
 * My complaints, paged. Tapping one shows its details and talk in the panel above the list, where
 * a talk message can be sent, platform handling asked for, or the complaint cancelled.
 */
public class ComplaintListActivity extends BaseActivity<ComplaintListPresenter> implements ComplaintListView {

    private RecyclerView recyclerComplaint;
    private LinearLayout linearDetail;
    private TextView textDetail;
    private RecyclerView recyclerTalk;
    private EditText edTalk;

    private ComplaintRecordAdapter adapter;
    private ProsecuteChatListAdapter talkAdapter;
    /**
     * Next page to ask for; counts from 1 and is reset by reloadList.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by the first load-more and kept until reloadList, so showComplaintList knows whether to
     * replace the list or append to it.
     */
    private boolean loadingMore;
    /** The complaint shown in the detail panel. */
    private int complainId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_list;
    }

    @Override
    public ComplaintListPresenter createPresenter() {
        return new ComplaintListPresenter(this);
    }

    @Override
    public void initView() {
        recyclerComplaint = findViewById(R.id.recycler_complaint_list);
        linearDetail = findViewById(R.id.linear_complaint_detail);
        textDetail = findViewById(R.id.text_complaint_detail);
        recyclerTalk = findViewById(R.id.recycler_complaint_talk);
        edTalk = findViewById(R.id.ed_complaint_talk);

        adapter = new ComplaintRecordAdapter();
        recyclerComplaint.setLayoutManager(new LinearLayoutManager(this));
        // Shown by the adapter when it holds no rows, including a first page that comes back empty
        // or null.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_search_empty);
        ((TextView) emptyView.findViewById(R.id.tv_empty_desc)).setText("没有找到相关记录");
        adapter.setEmptyView(emptyView);
        recyclerComplaint.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openComplaint(adapter.getItem(position).getComplain_id()));
        // The page is bumped before the request, so a failure must step it back, which showError
        // does.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadingMore = true;
            presenter.getComplaintList(page, pageSize);
        }, recyclerComplaint);

        talkAdapter = new ProsecuteChatListAdapter(R.layout.item_prosecute_chat, null, this);
        recyclerTalk.setLayoutManager(new LinearLayoutManager(this));
        recyclerTalk.setAdapter(talkAdapter);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.text_complaint_send).setOnClickListener(v -> {
            String talk = edTalk.getText().toString().trim();
            // Trimmed first, so a message of only spaces is refused with a toast and never sent.
            if (TextUtils.isEmpty(talk)) {
                ToastUtil.showCenterToast("请输入对话内容");
                return;
            }
            // The talk goes to the complaint last opened; complainId stays 0 until a row is
            // tapped.
            presenter.sendTalk(complainId, talk);
        });
        // Apply and cancel act on complainId too, and their results arrive in onHandleApplied or
        // onComplaintCancelled.
        findViewById(R.id.text_complaint_apply).setOnClickListener(v -> presenter.applyHandle(complainId));
        findViewById(R.id.text_complaint_cancel).setOnClickListener(v -> presenter.cancelComplaint(complainId));
    }

    @Override
    public void initData() {
        // The first page uses page 1 with loadingMore false, so its answer replaces the adapter
        // data.
        presenter.getComplaintList(page, pageSize);
    }

    /** A shown detail panel is closed first; otherwise the screen closes. */
    @Override
    public void onBackPressed() {
        if (linearDetail.getVisibility() == View.VISIBLE) {
            linearDetail.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void openComplaint(int id) {
        complainId = id;
        // The earlier complaint's text, talk and typed message are cleared first, so none of it
        // shows while the two new requests load.
        textDetail.setText("");
        talkAdapter.setNewData(null);
        edTalk.setText("");
        linearDetail.setVisibility(View.VISIBLE);
        // Details and talk are requested in parallel and fill their own views as each answer
        // arrives, in either order.
        presenter.getComplaintDetails(id);
        presenter.getTalkList(id);
    }

    private void reloadList() {
        page = 1;
        loadingMore = false;
        presenter.getComplaintList(page, pageSize);
    }

    @Override
    public void showComplaintList(BaseBean<ComplaintListDataBean> bean) {
        List<ComplaintListDataBean.ComplainListBean> list = bean.result.getComplain_list();
        // The first page, or a reload, replaces the rows; a later page with no rows ends
        // load-more, and any other later page is appended.
        if (!loadingMore) {
            adapter.setNewData(list);
        } else if (list == null || list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showComplaintDetails(BaseBean<ComplaintListDetailsDataBean> bean) {
        ComplaintListDetailsDataBean.ComplainInfoBean info = bean.result.getComplain_info();
        StringBuilder text = new StringBuilder();
        // textOf turns a missing field into an empty string, so the label still shows, e.g.
        // "投诉状态:" with nothing after it.
        text.append("投诉主题:").append(textOf(info.getComplain_subject_content()));
        text.append("\n投诉内容:").append(textOf(info.getComplain_content()));
        text.append("\n投诉状态:").append(textOf(info.getComplain_state_text()));
        if (!TextUtils.isEmpty(info.getAppeal_message())) {
            text.append("\n商家申诉:").append(info.getAppeal_message());
        }
        if (!TextUtils.isEmpty(info.getFinal_handle_message())) {
            text.append("\n处理结果:").append(info.getFinal_handle_message());
        }
        textDetail.setText(text.toString());
    }

    @Override
    public void showTalkList(BaseBean<ProsecuteChatListBean> bean) {
        talkAdapter.setNewData(bean.result.getTalk_list());
    }

    @Override
    public void onTalkSent() {
        edTalk.setText("");
        // The talk is reloaded instead of adding the sent text locally, so the list matches what
        // the server stored.
        presenter.getTalkList(complainId);
    }

    @Override
    public void onHandleApplied() {
        ToastUtil.showCenterToast("已申请平台处理");
        // Both the open details and the list are refreshed, so the panel and the rows show the
        // state after applying.
        presenter.getComplaintDetails(complainId);
        reloadList();
    }

    @Override
    public void onComplaintCancelled() {
        ToastUtil.showCenterToast("投诉已取消");
        // The panel closes and the list starts again from page 1, so it shows whatever the server
        // now reports for the complaint.
        linearDetail.setVisibility(View.GONE);
        reloadList();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showCenterToast(message);
        // A failed later page is asked for again when the footer's retry is tapped.
        if (adapter.isLoading()) {
            // Example: page 3 fails, page goes back to 2, and the retry bumps it to 3 again.
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Null becomes an empty string, so appending to the detail text never prints "null".
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    /** One complaint row: subject, state, content and date. */
    private static class ComplaintRecordAdapter extends BaseQuickAdapter<ComplaintListDataBean.ComplainListBean, BaseViewHolder> {

        ComplaintRecordAdapter() {
            super(R.layout.item_complaint_record, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ComplaintListDataBean.ComplainListBean item) {
            helper.setText(R.id.text_complaint_subject, textOf(item.getComplain_subject_content()));
            helper.setText(R.id.text_complaint_state, textOf(item.getComplain_state_text()));
            helper.setText(R.id.text_complaint_content, textOf(item.getComplain_content()));
            // complain_datetime is taken as seconds; 1000L makes the product a long in
            // milliseconds, e.g. 1000 becomes 1000000, printed as year-month-day.
            helper.setText(R.id.text_complaint_time, "投诉于:" + TimeUtils.millis2String(item.getComplain_datetime() * 1000L, "yyyy-MM-dd"));
        }
    }
}
