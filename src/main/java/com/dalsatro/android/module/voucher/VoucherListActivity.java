/*
 * Shows the member's vouchers in a paged list. initData asks the presenter for page 1, and each
 * load-more scroll increments page and asks for the next page. Results come back through
 * showVoucherList, which reads isLoadMore to choose between replacing the list and appending to
 * it. Once the first load-more starts, isLoadMore stays true for the rest of this screen's life.
 */
package com.dalsatro.android.module.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.VoucherBean;

/**
 * The member's vouchers, ten a page.
 */
public class VoucherListActivity extends BaseActivity<VoucherListPresenter> implements VoucherListView {

    public RecyclerView recyclerView;
    public VoucherListAdapter adapter;
    /**
     * The 1-based number of the last page requested. It is pre-incremented before each load-more
     * request, so the first scroll asks for page 2.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Tells showVoucherList whether the next response is a first page or an appended one.
     */
    public boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_list;
    }

    @Override
    public VoucherListPresenter createPresenter() {
        return new VoucherListPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VoucherListAdapter(null);
        recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_search_empty);
        adapter.setEmptyView(emptyView);
        // The adapter fires this when the user scrolls to the end of recyclerView while load-more
        // is still enabled.
        adapter.setOnLoadMoreListener(() -> {
            isLoadMore = true;
            presenter.loadVouchers(++page, pageSize);
        }, recyclerView);
    }

    @Override
    public void initData() {
        presenter.loadVouchers(page, pageSize);
    }

    @Override
    public void showVoucherList(BaseBean<VoucherBean> bean) {
        // First page: replace the data, then disableLoadMoreIfNotFullPage turns load-more off when
        // fewer rows arrived than fill the screen, so a short list never asks for page 2.
        if (!isLoadMore) {
            adapter.setNewData(bean.result.getVoucher_list());
            adapter.disableLoadMoreIfNotFullPage();
        } else if (bean.result.getVoucher_list() == null || bean.result.getVoucher_list().isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(bean.result.getVoucher_list());
            // loadMoreComplete re-arms the listener so the next scroll to the bottom requests the
            // following page.
            adapter.loadMoreComplete();
        }
    }
}
