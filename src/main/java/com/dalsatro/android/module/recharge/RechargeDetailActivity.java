/*
 * Lists the member's top-up records in pages of ten and opens OrderPayActivity for a tapped
 * record, passing its serial and amount with the channel "recharge". Loading starts in onResume
 * rather than once at creation. Every return to the screen, for example back from paying, resets
 * to page 1 and replaces the list. The isLoadMore flag is set by the load-more listener and
 * cleared by onResume, and showRechargeList uses it to choose between replacing and extending the
 * rows.
 */
package com.dalsatro.android.module.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.RechargeDetailAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RechargeBean;
import com.dalsatro.android.module.order.pay.OrderPayActivity;

/**
 * The member's top-up records, ten a page. An unpaid record's status button continues to the
 * payment screen in recharge mode; the list reloads when the screen shows again.
 */
public class RechargeDetailActivity extends BaseActivity<RechargeDetailPresenter> implements RechargeDetailView {

    public RecyclerView recyclerView;
    public RechargeDetailAdapter adapter;
    public int page = 1;
    public int pageSize = 10;
    public boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_detail;
    }

    @Override
    public RechargeDetailPresenter createPresenter() {
        return new RechargeDetailPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("充值记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeDetailAdapter(null);
        recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_search_empty);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(() -> {
            isLoadMore = true;
            // The pre-increment sends the next page: with page at 1 the call asks for page 2, and
            // page keeps that value.
            presenter.loadRechargeList(++page, pageSize);
        }, recyclerView);
        // Any child click the adapter reports opens payment for that row, carrying the row's
        // serial and amount.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            RechargeBean.ListBean item = adapter.getItem(position);
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("pay_sn", item.getPdr_sn());
            intent.putExtra("pay_amount", item.getPdr_amount());
            intent.putExtra("pay_channel", "recharge");
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first makes the page-1 reply replace the rows instead of being treated
        // as a follow-up page.
        isLoadMore = false;
        page = 1;
        presenter.loadRechargeList(page, pageSize);
    }

    @Override
    public void showRechargeList(BaseBean<RechargeBean> bean) {
        if (!isLoadMore) {
            adapter.setNewData(bean.result.getList());
            // When the first page cannot fill the screen, load-more is switched off so the footer
            // does not fetch page 2 by itself.
            adapter.disableLoadMoreIfNotFullPage();
        } else if (bean.result.getList() == null || bean.result.getList().isEmpty()) {
            // An empty follow-up page ends paging; a non-empty one is appended and lets the next
            // scroll fetch again.
            adapter.loadMoreEnd();
        } else {
            adapter.addData(bean.result.getList());
            adapter.loadMoreComplete();
        }
    }
}
