/*
 * Lets the member redeem a top-up card by its number and shows the card log in pages of ten. A
 * redeem is sent through presenter.redeemCard. onCardRedeemed clears the input and reloads the log
 * from page 1, while showRedeemMessage only shows a toast. showCardList and showCardRecords share
 * one display path. showError moves the page counter back when a follow-up page fails, so the
 * retry asks for the same page.
 */
package com.dalsatro.android.module.rechargecard;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.RechargeCardDetailAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RechargeCardBean;
import com.dalsatro.android.util.ToastUtil;

import g.w.a.k.recharge.RechargeCardPresenter;
import g.w.a.k.recharge.RechargeCardView;

/**
 * Top-up cards: redeem a card number into the balance, and the card log ten a page.
 */
public class RechargeCardDetailActivity extends BaseActivity<RechargeCardPresenter> implements RechargeCardView {

    public EditText etCardSn;
    public RecyclerView recyclerView;
    public RechargeCardDetailAdapter adapter;
    public int page = 1;
    public int pageSize = 10;
    public boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_card_detail;
    }

    @Override
    public RechargeCardPresenter createPresenter() {
        return new RechargeCardPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("充值卡");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        etCardSn = findViewById(R.id.et_card_sn);
        findViewById(R.id.tv_redeem).setOnClickListener(v -> {
            // The input is trimmed, so a number made only of spaces is refused here and never
            // sent.
            String sn = etCardSn.getText().toString().trim();
            if (TextUtils.isEmpty(sn)) {
                ToastUtil.showCenterToast("请输入充值卡卡号");
                return;
            }
            presenter.redeemCard(sn);
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeCardDetailAdapter(null);
        recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_search_empty);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(() -> {
            isLoadMore = true;
            // With page at 1 this requests page 2, and page stays at 2.
            presenter.loadCards(++page, pageSize);
        }, recyclerView);
    }

    @Override
    public void initData() {
        presenter.loadCards(page, pageSize);
    }

    @Override
    public void showCardList(BaseBean<RechargeCardBean> data) {
        if (!isLoadMore) {
            adapter.setNewData(data.result.getLog_list());
            // A first page too short to fill the screen turns load-more off.
            adapter.disableLoadMoreIfNotFullPage();
        } else if (data.result.getLog_list() == null || data.result.getLog_list().isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data.result.getLog_list());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showCardRecords(BaseBean<RechargeCardBean> data) {
        // Both callbacks carry the same bean type, so records are shown exactly like the card list
        // and follow the same isLoadMore rule.
        showCardList(data);
    }

    @Override
    public void onCardRedeemed() {
        etCardSn.setText("");
        // Clearing isLoadMore before the reload makes the fresh page replace the old rows.
        isLoadMore = false;
        page = 1;
        presenter.loadCards(page, pageSize);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // a failed next page is asked for again when the footer's retry is tapped
        if (adapter.isLoading()) {
            // Example: page 3 fails, so page goes back to 2 and the retry's pre-increment asks for
            // 3 again. An error while no follow-up fetch is loading leaves page unchanged.
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showRedeemMessage(String message) {
        ToastUtil.showCenterToast(message);
    }
}
