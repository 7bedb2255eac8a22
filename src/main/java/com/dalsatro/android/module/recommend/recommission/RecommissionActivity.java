/*
 * Lists the promoter's commission orders in pages of ten. initData loads page 1 and the adapter's
 * load-more listener fetches each next page. showCommissionList keeps only replies with code 10000
 * and sends the others to showError. isLoadMore, once the first load-more sets it, stays set for
 * the rest of the screen's life and decides whether rows are replaced, extended, or paging ends.
 */
package com.dalsatro.android.module.recommend.recommission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.RecommissionListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RecommissionBean;
import com.dalsatro.android.util.ToastUtil;

import g.w.a.k.recommend.commission.RecommissionPresenter;
import g.w.a.k.recommend.commission.RecommissionView;

/**
 * The promoter's commission orders, ten a page.
 */
public class RecommissionActivity extends BaseActivity<RecommissionPresenter> implements RecommissionView {

    public RecyclerView recyclerView;
    public RecommissionListAdapter adapter;
    public int page = 1;
    public int pageSize = 10;
    public boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommission;
    }

    @Override
    public RecommissionPresenter createPresenter() {
        return new RecommissionPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("推广业绩");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommissionListAdapter(R.layout.item_recommission_list, null, this);
        recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_search_empty);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(() -> {
            isLoadMore = true;
            // The pre-increment raises page from 1 to 2 before the call, so page always holds the
            // last page asked for.
            presenter.loadCommissions(++page, pageSize);
        }, recyclerView);
    }

    @Override
    public void initData() {
        presenter.loadCommissions(page, pageSize);
    }

    @Override
    public void showCommissionList(BaseBean<RecommissionBean> data) {
        // Rejected before result is touched; the server message goes to showError.
        if (data.code != 10000) {
            showError(data.message);
            return;
        }
        if (!isLoadMore) {
            adapter.setNewData(data.result.getList());
            // If the first page cannot fill the screen, load-more is turned off so no second page
            // is fetched.
            adapter.disableLoadMoreIfNotFullPage();
        } else if (data.result.getList() == null || data.result.getList().isEmpty()) {
            // A follow-up page with no rows marks the end of the list.
            adapter.loadMoreEnd();
        } else {
            // Rows from a follow-up page are added after the existing ones, and the footer is made
            // ready for the next fetch.
            adapter.addData(data.result.getList());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showCommissionStats() {
    }
}
