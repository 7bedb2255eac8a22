/*
 * Shows the after-sale returns as a paged list. pageIndex, pageSize and loadingMore are shared by
 * loadData, the load-more listener, onActivityResult and the result callbacks. A response that
 * arrives while loadingMore is false replaces the list. Otherwise it is appended, or it ends
 * paging when it is empty. Tapping a row opens its details, and tapping the child view
 * text_cui_fahuo opens ReturnGoodsActivity for a result. When that screen returns, the list
 * reloads from page 1.
 */
package com.dalsatro.android.module.aftersale.aftersalegoodslist;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.AftersaleGoodsListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleGoodsDataBean;
import com.dalsatro.android.module.aftersale.aftersalegoodsdetails.AfterSaleGoodsDetailsActivity;
import com.dalsatro.android.module.aftersale.returngoods.ReturnGoodsActivity;
import com.dalsatro.android.util.ToastUtil;

import app.client.core.module.aftersale.list.AfterSaleGoodsListPresenter;
import app.client.core.module.aftersale.list.AfterSaleGoodsListView;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleGoodsListActivity extends BaseActivity<AfterSaleGoodsListPresenter> implements AfterSaleGoodsListView {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.recycler_complaint)
    public RecyclerView recycler_complaint;
    @BindView(R.id.mrlv_kb)
    public RelativeLayout mrlv_kb;

    /**
     * Page numbers start at 1, the first request made by loadData.
     */
    public int pageIndex = 1;
    public int pageSize = 15;
    /**
     * Tells the result callbacks whether a response replaces the list or is added to it.
     */
    public boolean loadingMore;

    /**
     * Starts empty and is handed to the adapter; a replacing response swaps in the server's list
     * and the adapter data together.
     */
    public List<AfterSaleGoodsDataBean.ReturnListBean> returnList = new ArrayList<>();

    public AftersaleGoodsListAdapter adapter;

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            this.finish();
        }
    }


    @Override
    public void showErrorMessage(String message) {
        ToastUtil.showCenterToast(message);
        // Only load-more failures touch the pager; an error on the first page just shows the
        // toast.
        if (loadingMore) {
            // The failed page is asked for again when the footer's retry is tapped.
            pageIndex--;
            // If page 3 fails, pageIndex drops back to 2, and the next load-more raises it to 3
            // again.
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showWarningMessage(String message) {
        ToastUtil.showCenterToast(message);
    }


    @Override
    public void showReturnList(BaseBean<AfterSaleGoodsDataBean> data) {
        // Replace path: the first page, or a reload after returning from ReturnGoodsActivity.
        if (!loadingMore) {
            returnList = data.result.getReturn_list();
            adapter.setNewData(returnList);
        } else {
            // A null or empty page means there is no more data, so the adapter marks the end and
            // stops asking.
            if (data.result.getReturn_list() == null || data.result.getReturn_list().size() == 0) {
                adapter.loadMoreEnd();
            } else {
                // Appends to the adapter data, then re-arms loading so the next scroll to the
                // bottom can request another page.
                adapter.addData(data.result.getReturn_list());
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadData() {
        presenter.loadList(pageIndex, pageSize);
    }

    @Override
    public void initView() {
        adapter = new AftersaleGoodsListAdapter(R.layout.item_after_sale_goods_list, returnList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_complaint.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter shows this view whenever its data is empty.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.icon_search_empty);
        TextView tv_empty_desc = emptyView.findViewById(R.id.tv_empty_desc);
        tv_empty_desc.setText("没有找到相关记录");
        adapter.setEmptyView(emptyView);
        recycler_complaint.setAdapter(adapter);

        //点击详情，条目下面的块 
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(AfterSaleGoodsListActivity.this,AfterSaleGoodsDetailsActivity.class);
                // Reads the row from the adapter's data, which includes every appended page.
                intent.putExtra("refund_id",AfterSaleGoodsListActivity.this.adapter.getItem(position).getRefund_id());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.text_cui_fahuo) {
                    Intent intent=new Intent(AfterSaleGoodsListActivity.this,ReturnGoodsActivity.class);
                    intent.putExtra("refund_id",AfterSaleGoodsListActivity.this.adapter.getItem(position).getRefund_id());
                    // Request code 0 is the one onActivityResult checks before reloading.
                    startActivityForResult(intent,0);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page index advances before the request, so each load-more fetches the next
                // page: 2, then 3, and so on. A failed page steps it back.
                pageIndex = pageIndex + 1;
                loadingMore = true;
                presenter.loadList(pageIndex, pageSize);
            }
        }, recycler_complaint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_goods_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the reload, including a cancelled return screen.
        if (requestCode == 0) {
            // reload from the first page so the list is replaced, not appended to
            pageIndex = 1;
            loadingMore = false;
            presenter.loadList(pageIndex, pageSize);
        }
    }

    @Override
    public AfterSaleGoodsListPresenter createPresenter() {
        return new AfterSaleGoodsListPresenter(this);
    }
}
