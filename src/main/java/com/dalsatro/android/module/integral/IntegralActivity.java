/*
 * Shows a paged list of log entries fetched through IntegralPresenter in a RecyclerView, with a
 * back button that closes the screen. loadData asks for page 1. The adapter's load-more listener
 * then advances page, sets loadingMore and asks for the next page. The presenter answers through
 * showIntegral, which either replaces the list or appends to it and updates the adapter's
 * load-more footer, or through showError, which rolls the page back.
 */
package com.dalsatro.android.module.integral;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.IntegralListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.IntegralBean;
import com.dalsatro.android.util.ToastUtil;

import app.integral.IntegralPresenter;
import app.integral.IntegralView;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity<IntegralPresenter> implements IntegralView{


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.address_recyclerview)
    RecyclerView address_recyclerview;

    private IntegralListAdapter adapter;
    /**
     * The page number starts at 1 and is only advanced by the load-more listener; showError moves
     * it back one step when a load-more fails.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<IntegralBean.LogListBean> logs= new ArrayList<>();
    /**
     * Lets showIntegral and showError tell a load-more response from the first-page response,
     * since both arrive through the same callbacks.
     */
    private boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void loadData() {
        presenter.loadIntegral(pageSize,page);
    }

    @Override
    public void initViews() {

        // The adapter starts on the logs list; showIntegral later swaps in the server's list with
        // setNewData.
        adapter = new IntegralListAdapter(R.layout.item_integral,logs,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        address_recyclerview.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        address_recyclerview.setAdapter(adapter);

        View contentView = View.inflate(this,R.layout.layout_empty, null);
        ImageView iv_empty = contentView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.icon_search_empty);
        // The adapter shows this empty-state view whenever its data list has no entries.
        adapter.setEmptyView(contentView);

        // Bound to the RecyclerView so the adapter can call this when the user scrolls to the last
        // item.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page +1;
                loadingMore = true;
                presenter.loadIntegral(pageSize,page);
            }
        },address_recyclerview);
    }

    @Override
    public IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }


    @Override
    public void showWarning(String errorMessage) {
        ToastUtil.showCenterToast(errorMessage);
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showCenterToast(errorMessage);
        // a failed next page is asked for again when the footer's retry is tapped
        if (loadingMore) {
            // Undoing the increment keeps a retry on the same page: if page 3 fails, page drops
            // back to 2 and the retry's increment asks for 3 again.
            page = page - 1;
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showIntegral(BaseBean<IntegralBean> result) {
        if(!loadingMore){
            logs = result.result.getLog_list();
            adapter.setNewData(logs);
            // If the first page does not fill the screen, load-more is switched off, so no request
            // for page 2 is ever made.
            adapter.disableLoadMoreIfNotFullPage();
        }else {
            // A null or empty page counts as the end of the data: loadMoreEnd shows the end footer
            // and stops further load-more calls.
            if(result.result.getLog_list() == null || result.result.getLog_list().size() == 0){
                adapter.loadMoreEnd();
            }else {
                adapter.addData(result.result.getLog_list());
                adapter.loadMoreComplete();
            }
        }
    }
}
