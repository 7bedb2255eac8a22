/*
 * Shows a paged list of after-sale refund records and opens a details screen for the tapped one.
 * initView builds the adapter, the empty view and the listeners, then initData asks the presenter
 * for the first page. The presenter answers through showRefundList or showErrorToast. The page
 * counter and the loadingMore flag are shared between the load-more listener and those callbacks,
 * and the flag decides whether a result replaces the list or is appended to it.
 */
package com.dalsatro.android.module.aftersale.aftersalelist;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.AfterSalePriceListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSalePriceDataBean;
import com.dalsatro.android.module.aftersale.aftersalepricedetails.AfterSalePriceDetailsActivity;
import com.dalsatro.android.util.ToastUtil;

import app.shop.core.module.aftersale.pricelist.AfterSalePriceListPresenter;
import app.shop.core.module.aftersale.pricelist.AfterSalePriceListView;

import java.util.ArrayList;
import java.util.List;

public class AfterSalePriceListActivity extends BaseActivity<AfterSalePriceListPresenter> implements AfterSalePriceListView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recycler_complaint)
    RecyclerView recycler_complaint;
    @BindView(R.id.mrlv_kb)
    RelativeLayout mrlv_kb;
    /**
     * 1-based page number sent to the presenter; the load-more listener raises it and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * False until the first load-more request. While false, results replace the list; once true,
     * results are appended.
     */
    private boolean loadingMore;
    private List<AfterSalePriceDataBean.RefundListBean> refundList = new ArrayList<>();
    private AfterSalePriceListAdapter adapter;

    @Override
    public void initData() {
        // page is still 1 here, so this asks for the first 15 rows.
        presenter.getRefundList(page, pageSize);
    }

    @Override
    public void showRefundList(BaseBean<AfterSalePriceDataBean> bean) {
        // First load: the returned list becomes both this field and the adapter's data, replacing
        // whatever was shown.
        if (!loadingMore) {
            refundList = bean.result.getRefund_list();
            adapter.setNewData(refundList);

        } else {
            // A missing or empty page during load-more means there are no more rows, so the footer
            // is put into its end state instead of appending.
            if (bean.result.getRefund_list() == null || bean.result.getRefund_list().size() == 0) {
                adapter.loadMoreEnd();
            } else {
                // Appends the new rows below the existing ones rather than replacing them.
                adapter.addData(bean.result.getRefund_list());
                adapter.loadMoreComplete();//又回到初始状态了
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_list;
    }

    @Override
    public void initView() {
        // The adapter starts with the still-empty refundList; rows arrive later through
        // showRefundList.
        adapter = new AfterSalePriceListAdapter(R.layout.item_after_sale_list, refundList, AfterSalePriceListActivity.this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AfterSalePriceListActivity.this);
        recycler_complaint.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter shows this view whenever it has no rows, for example when the first page
        // comes back empty.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_search_empty);
        ((TextView) emptyView.findViewById(R.id.tv_empty_desc)).setText("没有找到相关记录");
        adapter.setEmptyView(emptyView);
        recycler_complaint.setAdapter(adapter);
        adapter.setOnRefundItemClickListener(new AfterSalePriceListAdapter.OnRefundItemClickListener() {
            @Override
            public void onRefundItemClick(int position, AfterSalePriceDataBean.RefundListBean bean) {
                // Only the tapped record's refund_id is passed to the details screen.
                Intent intent = new Intent(AfterSalePriceListActivity.this, AfterSalePriceDetailsActivity.class);
                intent.putExtra("refund_id", bean.getRefund_id());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, for example from 1 to 2, so the presenter
                // is asked for the next 15 rows.
                page++;
                loadingMore = true;
                presenter.getRefundList(page, pageSize);
            }
        }, recycler_complaint);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showCenterToast(msg);
        // Only load-more failures touch paging; a failed first load just shows the toast. For
        // example, page 2 drops back to 1 and the next onLoadMoreRequested raises it to 2 again.
        if (loadingMore) {
            // The failed page is asked for again when the footer's retry is tapped.
            page--;
            // Puts the footer into its failed state so the list is not left waiting on a request
            // that will never answer.
            adapter.loadMoreFail();
        }
    }

    @Override
    public AfterSalePriceListPresenter createPresenter() {
        return new AfterSalePriceListPresenter(this);
    }

    /**
     * The back arrow closes this screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
