/*
 * Shows each store of one category with its avatar, its name, and one line joining its sales and
 * follower counts. The list starts empty and the screen fills it. The click is set at bind time
 * and captures the store, so a tap on a recycled row opens the store it currently shows, passing
 * its id under the store_id extra.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.PelleZaDetail;
import com.dalsatro.android.module.store.StoreActivity;

/**
 * The stores of one category. Tapping a store opens it.
 */
public class PelleZaDetailAdapter extends BaseQuickAdapter<PelleZaDetail.StoreListBean, BaseViewHolder> {

    public PelleZaDetailAdapter() {
        super(R.layout.item_store_classify_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PelleZaDetail.StoreListBean item) {
        // The default avatar is shown while the store's image loads.
        Glide.with(mContext).load(item.getStore_avatar())
                .placeholder(R.drawable.img_my_avatar_default)
                .into((ImageView) helper.getView(R.id.iv_store_img));
        helper.setText(R.id.tv_store_name, item.getStore_name());
        helper.setText(R.id.tv_store_desc, "销量 " + item.getStore_sales() + "  关注 " + item.getStore_collect());
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.putExtra("store_id", item.getStore_id());
            mContext.startActivity(intent);
        });
    }
}
