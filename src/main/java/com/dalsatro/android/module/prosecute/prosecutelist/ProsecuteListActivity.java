/*
 * Shows the member's goods reports as a paged list and sends three presenter requests from it: a
 * list page, one report's details, and cancelling a report. The page counter and the loadingMore
 * flag decide whether a list reply replaces the rows or is appended to them. onInformCancelled
 * resets both so the list restarts from page 1. Details arrive through showInformDetails and are
 * written as labelled lines into textDetail, which stays visible until it is tapped.
 */
package com.dalsatro.android.module.prosecute.prosecutelist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ProsecuteListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ProsecuteDataBean;
import com.dalsatro.android.bean.ProsecuteDetailsDataBean;
import com.dalsatro.android.util.ToastUtil;

import java.util.List;

/**
 * My goods reports, paged. "查看" shows the report's details in the panel above the list (a tap on
 * the panel closes it); "取消" cancels the report and reloads the list.
 */
public class ProsecuteListActivity extends BaseActivity<ProsecuteListPresenter> implements ProsecuteListView {

    private RecyclerView recyclerProsecute;
    private TextView textDetail;
    private ProsecuteListAdapter adapter;
    /**
     * Next page to request. Each load-more raises it before the call, so the first scroll to the
     * end asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by the first load-more and cleared only by onInformCancelled. While it is set,
     * showInformList appends a reply instead of replacing the rows.
     */
    private boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prosecute_list;
    }

    @Override
    public ProsecuteListPresenter createPresenter() {
        return new ProsecuteListPresenter(this);
    }

    @Override
    public void initView() {
        recyclerProsecute = findViewById(R.id.recycler_prosecute);
        textDetail = findViewById(R.id.text_prosecute_detail);

        // Starts with no data; rows arrive through setNewData in showInformList.
        adapter = new ProsecuteListAdapter(R.layout.item_prosecute_list, null, this);
        recyclerProsecute.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_search_empty);
        ((TextView) emptyView.findViewById(R.id.tv_empty_desc)).setText("没有找到相关记录");
        adapter.setEmptyView(emptyView);
        recyclerProsecute.setAdapter(adapter);
        // Both buttons act on the row's inform_id. Any other child view that reports a click is
        // ignored.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            int informId = adapter.getItem(position).getInform_id();
            if (view.getId() == R.id.text_look) {
                presenter.getInformInfo(informId);
            } else if (view.getId() == R.id.text_cancle) {
                presenter.cancelInform(informId);
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadingMore = true;
            presenter.getInformList(page, pageSize);
        }, recyclerProsecute);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        textDetail.setOnClickListener(v -> textDetail.setVisibility(View.GONE));
    }

    @Override
    public void initData() {
        presenter.getInformList(page, pageSize);
    }

    @Override
    public void showInformList(BaseBean<ProsecuteDataBean> bean) {
        // bean.result is non-null here because the presenter forwards only code-10000 replies that
        // carry a result. The list itself may still be null.
        List<ProsecuteDataBean.InformListBean> list = bean.result.getInform_list();
        if (!loadingMore) {
            // Replaces the rows. A null or empty first page leaves the empty view with its
            // no-record message.
            adapter.setNewData(list);
        } else if (list == null || list.size() == 0) {
            // An empty follow-up page ends paging. With 23 reports in pages of 10, page 3 brings 3
            // rows and is appended, then page 4 brings none and the footer stops asking.
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showInformDetails(BaseBean<ProsecuteDetailsDataBean> bean) {
        // info is non-null because getInformInfo calls here only when inform_info is present.
        ProsecuteDetailsDataBean.InformInfoBean info = bean.result.getInform_info();
        StringBuilder text = new StringBuilder();
        // textOf turns a missing field into an empty string, so the label still appears without
        // the text null after it, which StringBuilder would otherwise append.
        text.append("举报商品:").append(textOf(info.getInform_goods_name()));
        text.append("\n举报类型:").append(textOf(info.getInformsubject_type_name()));
        text.append("\n举报主题:").append(textOf(info.getInformsubject_content()));
        text.append("\n举报内容:").append(textOf(info.getInform_content()));
        text.append("\n处理状态:").append(textOf(info.getInform_state_text()));
        // The handling-result line is added only when the report has a non-empty handle message.
        if (!TextUtils.isEmpty(info.getInform_handle_message())) {
            text.append("\n处理结果:").append(info.getInform_handle_message());
        }
        textDetail.setText(text.toString());
        textDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInformCancelled() {
        ToastUtil.showCenterToast("举报已取消");
        // Hides the details of the report that was just cancelled, then reloads from page 1 as a
        // fresh list.
        textDetail.setVisibility(View.GONE);
        page = 1;
        loadingMore = false;
        presenter.getInformList(page, pageSize);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showCenterToast(message);
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }
}
