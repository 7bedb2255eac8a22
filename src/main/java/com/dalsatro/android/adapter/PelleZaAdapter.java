/*
 * Lists store categories by name, using a fixed row layout and no initial data; the screen
 * supplies the list. Each row's click is set at bind time and captures that row's category, so a
 * tap starts the category detail screen with the category id under the cate_id extra.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.PelleZaBean;
import com.dalsatro.android.module.home.store.detail.PelleZaDetailActivity;

/**
 * Store categories. Tapping one opens the stores of that category.
 */
public class PelleZaAdapter extends BaseQuickAdapter<PelleZaBean.StoreClassBean, BaseViewHolder> {

    public PelleZaAdapter() {
        super(R.layout.item_store_classify);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PelleZaBean.StoreClassBean item) {
        helper.setText(R.id.tv_store_classify_name, item.getSc_name());
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PelleZaDetailActivity.class);
            intent.putExtra("cate_id", item.getSc_id());
            mContext.startActivity(intent);
        });
    }
}
