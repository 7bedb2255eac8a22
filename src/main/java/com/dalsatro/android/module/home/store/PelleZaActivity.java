/*
 * Shows the store categories in a two-column grid. initView sets the title and builds the grid
 * with its adapter, loadData asks the presenter for the categories, and the presenter answers
 * through showPelleZa or showError. showPelleZa uses the adapter made in initView, so it must be
 * called only after initView has run.
 */
package com.dalsatro.android.module.home.store;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.PelleZaAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PelleZaBean;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.GridSpacingItemDecoration;

import app.pelleza.PelleZaPresenter;
import app.pelleza.PelleZaView;

public class PelleZaActivity extends BaseActivity<PelleZaPresenter> implements PelleZaView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;//返回键
    @BindView(R.id.tv_title)
    public TextView tvTitle;//页面标题
    @BindView(R.id.recycler_classify)
    public RecyclerView recyclerClassify;//店铺分类列表

    public PelleZaAdapter classifyAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_classify;
    }

    @Override
    public void loadData() {
        presenter.loadPelleZa();
    }

    @Override
    public void initView() {
        tvTitle.setText("\u5e97\u94fa\u5206\u7c7b");
        // Two columns, and the same count is passed to the spacing decoration below, so both must
        // change together.
        recyclerClassify.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerClassify.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp_12), true));
        classifyAdapter = new PelleZaAdapter();
        recyclerClassify.setAdapter(classifyAdapter);
    }

    @Override
    public PelleZaPresenter createPresenter() {
        return new PelleZaPresenter(this);
    }

    @Override
    public void showError(String error) {
        ToastUtil.showCenterToast(error);
    }

    @Override
    public void showPelleZa(BaseBean<PelleZaBean> response) {
        // Replaces the whole list with the returned categories; there is no paging, so each
        // response is the full set.
        classifyAdapter.setNewData(response.result.getStore_class());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
