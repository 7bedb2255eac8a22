/*
 * Shows the help center's article categories in a two-column grid. initView sets the title and
 * attaches an empty adapter. loadData asks the presenter for the categories, and the presenter
 * answers through showHelpCenter, which fills the adapter, or through showError, which shows a
 * centered toast.
 */
package com.dalsatro.android.module.home.help;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.HelpCenterAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HelpCenterBean;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.GridSpacingItemDecoration;
import app.helpcenter.HelpCenterPresenter;
import app.helpcenter.HelpCenterView;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<HelpCenterPresenter>
        implements HelpCenterView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recycler_help)
    public RecyclerView recyclerHelp;

    public HelpCenterAdapter helpAdapter;

    @Override
    public void loadData() {
        presenter.loadHelpCenter();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @Override
    public void initView() {
        tvTitle.setText("文章分类");
        // Two columns here match the span count passed to the spacing decoration below, so change
        // both together.
        recyclerHelp.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerHelp.addItemDecoration(new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen.dp_12), true));
        // showHelpCenter writes into this adapter, so it must exist before the presenter's reply
        // arrives.
        helpAdapter = new HelpCenterAdapter(R.layout.item_store_classify);
        recyclerHelp.setAdapter(helpAdapter);
    }

    @Override
    public HelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void showHelpCenter(BaseBean<HelpCenterBean> response) {
        // setNewData replaces the whole list rather than appending to it, and response.result must
        // be non-null here.
        helpAdapter.setNewData(response.result.getArticle_class());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
