/*
 * Shows every comment of one goods item in a paged list. initView reads the id and builds the list
 * with an empty view and a load-more listener; loadData fetches page 1. Each scroll to the end
 * asks AllCommentPresenter for the next page. The fields page and loadingMore are shared between
 * the listener and the view callbacks. showComments replaces or appends according to loadingMore,
 * and showError steps page back after a failed later page.
 */
package com.dalsatro.android.module.detail.comment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.AllCommentAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.AllCommentBean;
import com.dalsatro.android.util.ToastUtil;

import java.util.List;

/**
 * All comments of one goods item (extra "goods_id"), page by page; a picture opens the preview.
 */
public class AllCommentActivity extends BaseActivity<AllCommentPresenter> implements AllCommentView {

    public String goodsId;
    public AllCommentAdapter adapter;
    public int page = 1;
    public boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    public AllCommentPresenter createPresenter() {
        return new AllCommentPresenter(this);
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra("goods_id");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("商品评价");
        RecyclerView recyclerView = findViewById(R.id.recycler_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllCommentAdapter();
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_desc)).setText("暂无评价");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // page is raised before the request, so the callbacks know which page was asked for.
        // loadingMore then stays true, so every later answer is appended instead of replacing the
        // list.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadingMore = true;
            presenter.loadComments(goodsId, 0, page);
        }, recyclerView);
    }

    @Override
    public void loadData() {
        presenter.loadComments(goodsId, 0, 1);
    }

    @Override
    public void showComments(BaseBean<AllCommentBean> bean) {
        // bean.result is never null here, because AllCommentPresenter calls showComments only when
        // the result is present.
        List<AllCommentBean.GoodsEvalListBean> list = bean.result.getGoods_eval_list();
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
    public void showError(String msg) {
        ToastUtil.showCenterToast(msg);
        // Only a failed later page is rolled back. With page at 3, a failure sets it back to 2, so
        // the next load-more attempt asks for page 3 again.
        if (loadingMore) {
            page--;
            adapter.loadMoreFail();
        }
    }
}
