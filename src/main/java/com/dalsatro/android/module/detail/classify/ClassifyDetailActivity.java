package com.dalsatro.android.module.detail.classify;

import com.dalsatro.android.module.detail.GoodsListActivity;

import java.util.Map;

/**
 * The goods of one goods class (extra "gc_id"), under the class's banner.
 */
public class ClassifyDetailActivity extends GoodsListActivity {

    @Override
    public String getPageTitle() {
        return "分类商品";
    }

    @Override
    public void putFilter(Map<String, String> params) {
        params.put("gc_id", getGcId());
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadBanners(getGcId());
    }

    private String getGcId() {
        String gcId = getIntent().getStringExtra("gc_id");
        return gcId != null ? gcId : "";
    }
}
