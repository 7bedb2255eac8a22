/*
 * Lists the members the promoter invited, in pages of ten. initData loads page 1 and the adapter's
 * load-more listener loads each further page. showMemberList first rejects any reply whose code is
 * not 10000. It then uses isLoadMore to choose between replacing the rows, ending paging on an
 * empty page, and appending. isLoadMore is set by the first load-more and never cleared in this
 * screen, so every later reply is handled as a follow-up page.
 */
package com.dalsatro.android.module.recommend.recomember;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.RecomemberListAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RecomemberBean;
import com.dalsatro.android.util.ToastUtil;

import g.w.a.k.recommend.member.RecommendMemberPresenter;
import g.w.a.k.recommend.member.RecommendMemberView;

/**
 * The members the promoter invited, ten a page.
 */
public class RecommendMemberActivity extends BaseActivity<RecommendMemberPresenter> implements RecommendMemberView {

    public RecyclerView recyclerView;
    public RecomemberListAdapter adapter;
    public int page = 1;
    public int pageSize = 10;
    public boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_member;
    }

    @Override
    public RecommendMemberPresenter createPresenter() {
        return new RecommendMemberPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("推广成员");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecomemberListAdapter(R.layout.item_recomember_list, null, this);
        recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_search_empty);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(() -> {
            isLoadMore = true;
            // page is pre-incremented, so the first load-more asks for page 2.
            presenter.loadMembers(++page, pageSize);
        }, recyclerView);
    }

    @Override
    public void initData() {
        presenter.loadMembers(page, pageSize);
    }

    @Override
    public void showMemberList(BaseBean<RecomemberBean> data) {
        // Checked before result is touched, so result is read only from a code-10000 reply.
        if (data.code != 10000) {
            showError(data.message);
            return;
        }
        if (!isLoadMore) {
            adapter.setNewData(data.result.getList());
            // A first page that does not fill the screen switches load-more off.
            adapter.disableLoadMoreIfNotFullPage();
        } else if (data.result.getList() == null || data.result.getList().isEmpty()) {
            // Example: 14 members in pages of 10. Page 2 appends 4 rows, and paging ends when page
            // 3 comes back empty.
            adapter.loadMoreEnd();
        } else {
            adapter.addData(data.result.getList());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }

    @Override
    public void showMemberStats() {
    }
}
