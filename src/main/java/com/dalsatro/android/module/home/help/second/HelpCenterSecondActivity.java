/*
 * Lists the articles of one help category. loadData reads the screen title and category id from
 * the launching intent, shows the title, and asks the presenter for that category's articles with
 * a fixed second argument of 1. The reply reaches showHelpCenterDetail, which swaps the list into
 * the adapter made in initView, or showError, which shows a toast.
 */
package com.dalsatro.android.module.home.help.second;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.HelpCenterSecondAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterDetail;
import com.dalsatro.android.util.ToastUtil;
import app.helpcenter.detail.HelpCenterDetailPresenter;
import app.helpcenter.detail.HelpCenterDetailView;

/**
 * 帮助中心二级分类
 */
public class HelpCenterSecondActivity extends BaseActivity<HelpCenterDetailPresenter>
        implements HelpCenterDetailView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recycler_help)
    public RecyclerView recyclerHelp;

    public HelpCenterSecondAdapter adapter;
    /**
     * Starts empty, but getStringExtra yields null when the intent has no ac_id extra, and that
     * null is then what gets sent to the presenter.
     */
    public String acId = "";

    @Override
    public void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            // tvTitle is written here, so views must already be bound when loadData runs.
            tvTitle.setText(title);
            acId = intent.getStringExtra("ac_id");
        }

        // This call runs even without an intent, sending the default empty id.
        presenter.loadHelpCenterDetail(acId, 1);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @Override
    public void initView() {
        // A single vertical column of rows.
        recyclerHelp.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HelpCenterSecondAdapter(R.layout.item_help_center_second);
        recyclerHelp.setAdapter(adapter);
    }

    @Override
    public HelpCenterDetailPresenter createPresenter() {
        return new HelpCenterDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center_second;
    }

    @Override
    public void showHelpCenterDetail(BaseBean<HelpCenterDetail> response) {
        // Replaces the list contents, and the adapter must have been created in initView first.
        adapter.setNewData(response.result.getArticle_list());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
