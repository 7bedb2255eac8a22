/*
 * Shows a store's recommended goods in a fixed row layout: a picture with 8-pixel rounded corners,
 * the name, and the price with a currency sign. The list starts empty and the screen supplies it.
 * The click listener is set on every bind and captures that bind's item, so a recycled row always
 * opens the goods it currently shows, passing the goods id under the goods_id extra.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.StoreBean;
import com.dalsatro.android.module.detail.ProductDetailActivity;

/**
 * A store's hot or new goods: picture, name and price; a tap opens the goods.
 */
public class StoreHomeAdapter extends BaseQuickAdapter<StoreBean.RecGoodsListBean, BaseViewHolder> {

    public StoreHomeAdapter() {
        super(R.layout.item_store_home_goods);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final StoreBean.RecGoodsListBean item) {
        Glide.with(mContext).load(item.getGoods_image()).apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                .into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_price, "¥" + item.getGoods_price());
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("goods_id", item.getGoods_id());
            mContext.startActivity(intent);
        });
    }
}
