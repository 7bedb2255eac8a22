package com.dalsatro.android.module.detail.brand;

import com.dalsatro.android.module.detail.GoodsListActivity;

import java.util.Map;

/**
 * The goods of one brand (extra "b_id", from the brand list).
 */
public class ClassifyDetailActivity extends GoodsListActivity {

    @Override
    public String getPageTitle() {
        return "品牌商品";
    }

    @Override
    public void putFilter(Map<String, String> params) {
        String brandId = getIntent().getStringExtra("b_id");
        params.put("b_id", brandId != null ? brandId : "");
    }
}
