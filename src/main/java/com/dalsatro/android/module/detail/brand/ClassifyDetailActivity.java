package com.dalsatro.android.module.detail.brand;

import com.dalsatro.android.module.detail.GoodsListActivity;

import java.util.Map;

/**
 * The goods of one brand (int extra "b_id", as BrandAdapter puts it).
 */
public class ClassifyDetailActivity extends GoodsListActivity {

    @Override
    public String getPageTitle() {
        return "品牌商品";
    }

    @Override
    public void putFilter(Map<String, String> params) {
        params.put("b_id", String.valueOf(getIntent().getIntExtra("b_id", 0)));
    }
}
