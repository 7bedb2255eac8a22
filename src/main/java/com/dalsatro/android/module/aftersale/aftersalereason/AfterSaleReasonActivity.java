/*
 * Lists the reasons a buyer can pick for an after-sale request and hands the tapped one back to
 * the caller. initData reads the after-sale type, order id and rec id from the intent, and sets
 * the title to match the type. It then wires the list to an adapter backed by reasonList and asks
 * the presenter for reasons. showReasonList refills that shared list. A tap highlights the row,
 * returns the reason text and id under result code 1005, and closes the screen.
 */
package com.dalsatro.android.module.aftersale.aftersalereason;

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
import com.gyf.immersionbar.ImmersionBar;
import com.dalsatro.android.R;
import com.dalsatro.android.adapter.AfterSaleReasonListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AfterSaleReasonBean;
import com.dalsatro.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//退货原因
public class AfterSaleReasonActivity extends BaseActivity<AfterSaleReasonPresenter> implements AfterSaleReasonView {

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.recyclerview_complaint)
    public RecyclerView recyclerview_complaint;//退货原因列表

    @BindView(R.id.mrlv_kb)
    public RelativeLayout mrlv_kb;

    @BindView(R.id.text_after_reason)
    public TextView text_after_reason;

    public AfterSaleReasonListAdapter adapter;

    public int orderId;
    public int recId;
    public int afterType;

    /**
     * This same list object is given to the adapter in initData. showReasonList therefore clears
     * and refills it in place rather than replacing it.
     */
    public List<AfterSaleReasonBean.ReasonListBean> reasonList = new ArrayList<>();

    /**
     * One-based, so 1 means the first row. initData subtracts one before passing it to the
     * adapter, and a value of 0 or less highlights nothing.
     */
    public int selectedPosition = 1;//默认第一个

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_reason;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public AfterSaleReasonPresenter createPresenter() {
        return new AfterSaleReasonPresenter(this);
    }

    @Override
    public void initData() {
        // Type 1 titles the screen as a refund reason and type 2 as a return reason. Any other
        // value, including the default 0, keeps the layout's own title.
        afterType = getIntent().getIntExtra("after_type", 0);
        if (afterType == 1) {
            text_after_reason.setText("退款原因");
        } else if (afterType == 2) {
            text_after_reason.setText("退货原因");
        }
        orderId = getIntent().getIntExtra("order_id", 0);
        recId = getIntent().getIntExtra("rec_id", 0);
        adapter = new AfterSaleReasonListAdapter(R.layout.item_complaint_list, reasonList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview_complaint.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // With the default of 1 this gives 1 - 1 = 0, so row 0 is marked selected before any
        // reasons have loaded.
        if (selectedPosition - 1 >= 0) {
            adapter.setSelectedPosition(selectedPosition - 1);
        }
        recyclerview_complaint.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // "reson_id" carries the tapped reason's own id. The extra keys must match the
                // caller's reads exactly.
                adapter.setSelectedPosition(position);
                // Redraws every row so the old highlight clears. The screen closes right after
                // this.
                adapter.notifyDataSetChanged();

                Intent data = new Intent();
                data.putExtra("reson_info", "" + adapter.getItem(position).getReason_info());
                data.putExtra("reson_id", adapter.getItem(position).getReason_id());
                // The caller must check for result code 1005; this screen never returns RESULT_OK.
                setResult(1005, data);
                finish();
            }
        });

        // Passes rec id before order id. Both are 0 if their extras were absent.
        presenter.getReasonList(recId, orderId);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showReasonList(BaseBean<AfterSaleReasonBean> reasonData) {
        reasonList.clear();
        // An empty reason list makes the mrlv_kb layout visible. A non-empty list hides it and
        // copies the reasons into reasonList.
        if (reasonData.result.getReason_list().size() == 0) {
            mrlv_kb.setVisibility(View.VISIBLE);
        } else {
            mrlv_kb.setVisibility(View.GONE);
            reasonList.addAll(reasonData.result.getReason_list());
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
