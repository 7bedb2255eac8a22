/*
 * Shows a paged vertical list of advance-payment records fetched through AdvanceListPresenter.
 * initData requests page 1, and the adapter's load-more callback moves to the next page and
 * requests it. The presenter hands each answer back to showAdvanceList, which reads isLoadMore to
 * decide whether to replace the rows or append them.
 */
package com.dalsatro.android.module.advancepayment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.AdavnceListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AdvanceListBean;
import com.dalsatro.android.bean.RecomemberBean;
import com.dalsatro.android.util.ToastUtil;

import app.mall.core.mvp.advancepayment.AdvanceListPresenter;
import app.mall.core.mvp.advancepayment.AdvanceListView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceListActivity extends BaseActivity<AdvanceListPresenter> implements AdvanceListView {

    @BindView(R.id.recycler_recomember)
    public RecyclerView recycler_recomember;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    public List<RecomemberBean.ListBean> recomemberList = new ArrayList<>();

    public AdavnceListAdapter adapter;

    /**
     * 1-based page number sent to the presenter; only the load-more callback advances it.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Once the load-more callback sets this, every later answer is treated as an appended page.
     */
    public boolean isLoadMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_list;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void initData() {
        presenter.loadList(page, pageSize);
    }

    @Override
    public void initView() {
        // Created with null data, so the empty view set below is what shows until showAdvanceList
        // supplies rows.
        adapter = new AdavnceListAdapter(R.layout.item_avance_list, null, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_recomember.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_recomember.setAdapter(adapter);

        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.icon_search_empty);
        adapter.setEmptyView(emptyView);

        // The flag is set before the request so the answer goes to the append branch: page 1
        // followed by two scrolls to the end requests pages 2 and 3.
        adapter.setOnLoadMoreListener(() -> {
            isLoadMore = true;
            page = page + 1;
            presenter.loadList(page, pageSize);
        }, recycler_recomember);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public AdvanceListPresenter createPresenter() {
        return new AdvanceListPresenter(this);
    }

    @Override
    public void showWarning(String warning) {
        ToastUtil.showCenterToast(warning);
    }

    @Override
    public void showError(String error) {
        ToastUtil.showCenterToast(error);
    }

    @Override
    public void showAdvanceList(BaseBean<AdvanceListBean> listBeanBaseBean) {
        // A first load replaces the rows. disableLoadMoreIfNotFullPage turns paging off when those
        // rows don't fill the list, so a short first page never triggers a request for page 2.
        if (!isLoadMore) {
            adapter.setNewData(listBeanBaseBean.result.getList());
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            // A null or empty page marks the end of the data and stops further load-more calls;
            // otherwise the rows are appended and the loading footer is released for the next
            // scroll.
            if (listBeanBaseBean.result.getList() == null || listBeanBaseBean.result.getList().size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(listBeanBaseBean.result.getList());
                adapter.loadMoreComplete();
            }
        }
    }
}
