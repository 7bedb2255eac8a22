/*
 * Shows stores, each with its logo, name, goods count and a nested three-column grid of its goods.
 * Tapping the store row opens StoreActivity, and tapping a goods cell opens ProductDetailActivity
 * with that goods id. convert builds a new GoodsAdapter over item.getGoods() on every bind, so a
 * recycled row's grid always shows the current store.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ZenbeNia;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.module.store.StoreActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ZenbeNiaAdapter extends BaseQuickAdapter<ZenbeNia, BaseViewHolder> {

    public ZenbeNiaAdapter() {
        super(R.layout.item_join_business);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final ZenbeNia item) {
        Glide.with(mContext).load(item.getStore_logo()).into((ImageView) baseViewHolder.getView(R.id.iv_business_img));
        baseViewHolder.setText(R.id.tv_business_name, item.getStore_name());
        // Example: counts 12 shows "共12件商品".
        baseViewHolder.setText(R.id.tv_goods_num, "共" + item.getCounts() + "件商品");
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_goods_recommend);
        // Each bind sets a fresh GridLayoutManager and inner adapter, replacing those left by the
        // row's previous store. With 3 spans, 7 goods lay out in rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        GoodsAdapter adapter = new GoodsAdapter(item.getGoods());
        recyclerView.setAdapter(adapter);
        baseViewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StoreActivity.class);
            // The click handler captures this row's item, so the store id sent is the one bound
            // last to this row.
            intent.putExtra("store_id", item.getStore_id());
            mContext.startActivity(intent);
        });
    }

    /**
     * An inner class, but its mContext is the field it inherits itself, which holds the context of
     * the grid it serves.
     */
    public class GoodsAdapter extends BaseQuickAdapter<ZenbeNia.GoodsBean, BaseViewHolder> {

        public GoodsAdapter(@Nullable List<ZenbeNia.GoodsBean> data) {
            super(R.layout.item_store_classify_detail_goods, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, final ZenbeNia.GoodsBean item) {
            Glide.with(mContext).load(item.getGoods_image_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into((ImageView) baseViewHolder.getView(R.id.iv_goods_pic));
            // Example: price 12.50 shows "¥12.50".
            baseViewHolder.setText(R.id.tv_goods_price, "¥" + item.getGoods_price());
            baseViewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // goods_id is passed with whatever type its getter returns.
                intent.putExtra("goods_id", item.getGoods_id());
                mContext.startActivity(intent);
            });
        }
    }
}
