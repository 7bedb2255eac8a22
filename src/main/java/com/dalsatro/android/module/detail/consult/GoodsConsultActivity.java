/*
 * Lists the consultations of one goods item in pages and lets a logged-in user submit a new
 * question with a chosen type. initView wires the consult list with a load-more listener, a
 * two-column grid of type choices, and the submit button. GoodsConsultPresenter makes the requests
 * and answers through showConsults, showError, showSuccess and showHint. page and loadingMore are
 * shared between the listener and these callbacks; loadData resets both, so every reload starts
 * again from page 1.
 */
package com.dalsatro.android.module.detail.consult;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.GoodsConsultAdapter;
import com.dalsatro.android.adapter.GoodsConsultTypeAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.GoodsConsult;
import com.dalsatro.android.module.login.LoginActivity;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

import app.goods.consult.GoodsConsultPresenter;
import app.goods.consult.GoodsConsultView;

/**
 * The consultations of one goods item (extra "goods_id"), page by page, and a form to ask one
 * with a type (1 商品咨询, 2 支付问题, 3 发票及保修, 4 促销及赠品).
 */
public class GoodsConsultActivity extends BaseActivity<GoodsConsultPresenter> implements GoodsConsultView {

    public String goodsId;
    public GoodsConsultAdapter adapter;
    public GoodsConsultTypeAdapter typeAdapter;
    public EditText etContent;
    public int page = 1;
    public boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_consult;
    }

    @Override
    public GoodsConsultPresenter createPresenter() {
        return new GoodsConsultPresenter(this);
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra("goods_id");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("商品咨询");
        etContent = findViewById(R.id.et_consult_content);

        RecyclerView recyclerConsult = findViewById(R.id.recycler_consult);
        recyclerConsult.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsConsultAdapter();
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_desc)).setText("暂无咨询");
        adapter.setEmptyView(emptyView);
        recyclerConsult.setAdapter(adapter);
        // Each scroll to the end raises page first and then marks the request as a later page.
        // showConsults then appends instead of replacing, and showError steps page back if the
        // request fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadingMore = true;
            presenter.loadConsults(goodsId, page);
        }, recyclerConsult);

        // The order of these labels fixes the type id sent on submit. For example, 发票及保修 at
        // position 2 is sent as "3".
        List<String> types = Arrays.asList("商品咨询", "支付问题", "发票及保修", "促销及赠品");
        RecyclerView recyclerType = findViewById(R.id.recycler_consult_type);
        recyclerType.setLayoutManager(new GridLayoutManager(this, 2));
        typeAdapter = new GoodsConsultTypeAdapter(types);
        recyclerType.setAdapter(typeAdapter);
        // Tapping a type only moves the selection. The whole grid is rebound, so the row that lost
        // the selection is redrawn as well as the new one.
        typeAdapter.setOnItemClickListener((a, view, position) -> {
            typeAdapter.setSelectedPosition(position);
            typeAdapter.notifyDataSetChanged();
        });

        findViewById(R.id.btn_consult_submit).setOnClickListener(v -> {
            // Without the isLogin flag the user is sent to LoginActivity and nothing is submitted.
            if (!SpUtil.getBoolean("isLogin")) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // The type id is the row's position + 1.
            presenter.submitConsult(goodsId, etContent.getText().toString().trim(), String.valueOf(typeAdapter.selectedPosition + 1));
        });
    }

    @Override
    public void loadData() {
        // Resetting both fields here lets showSuccess reuse this method: after a question is
        // submitted, the list is fetched again from page 1 and replaced rather than appended.
        page = 1;
        loadingMore = false;
        presenter.loadConsults(goodsId, 1);
    }

    @Override
    public void showConsults(BaseBean<GoodsConsult> bean) {
        // The code check is made here, so a non-10000 code or a missing result takes the same path
        // as a network error.
        if (bean.code != 10000 || bean.result == null) {
            showError(bean.message);
            return;
        }
        List<GoodsConsult.ConsultListBean> list = bean.result.getConsult_list();
        if (!loadingMore) {
            adapter.setNewData(list);
            adapter.disableLoadMoreIfNotFullPage();
        } else if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showCenterToast(message);
        // A failed page is asked for again when the footer's retry is tapped.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * The question is saved: the form is cleared and the list reloaded from the first page.
     */
    @Override
    public void showSuccess(String message) {
        ToastUtil.showCenterToast(message);
        etContent.setText("");
        loadData();
    }

    /**
     * This only shows the message; unlike showSuccess it neither clears the form nor reloads the
     * list.
     */
    @Override
    public void showHint(String message) {
        ToastUtil.showCenterToast(message);
    }
}
