/*
 * Lists business entries in a vertical list. initViews prepares the list and its adapter,
 * hideLoading asks the presenter to load, and showZenbeNia fills the adapter with the values of
 * the returned map. Errors are shown as centred toasts.
 */
package com.dalsatro.android.module.home.business;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenbenia.ZenbeNiaPresenter;
import app.zenbenia.ZenbeNiaView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsatro.android.R;
import com.dalsatro.android.adapter.ZenbeNiaAdapter;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ZenbeNia;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZenbeNiaActivity extends BaseActivity<ZenbeNiaPresenter> implements ZenbeNiaView {

    @BindView(R.id.recycler_business)
    public RecyclerView recyclerBusiness;
    public ZenbeNiaAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_business;
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back)
            super.finish();
    }

    @Override
    public ZenbeNiaPresenter createPresenter() {
        return new ZenbeNiaPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @Override
    public void initViews() {
        // The adapter created here is the one showZenbeNia fills, so initViews has to run
        // before data arrives.
        recyclerBusiness.setLayoutManager(new LinearLayoutManager(this));
        // The dp_12 spacing is read in pixels from resources, so it scales with screen density.
        recyclerBusiness.addItemDecoration(new SpacesItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.dp_12), true));
        adapter = new ZenbeNiaAdapter();
        recyclerBusiness.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        presenter.loadZenbeNia();
    }

    @Override
    public void showZenbeNia(BaseBean<Map<String, ZenbeNia>> baseBean) {
        // Entries are gathered in the map's key iteration order, so the display order depends on
        // the map implementation behind result; a null result map would throw here.
        List<ZenbeNia> data = new ArrayList<>();
        for (String key : baseBean.result.keySet()){
            data.add(baseBean.result.get(key));
        }
        adapter.setNewData(data);
    }
}
