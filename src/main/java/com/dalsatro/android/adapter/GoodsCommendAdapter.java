/*
 * Shows recommended goods from a product detail as image-only cells. Every cell uses
 * item_commend_goods and loads the goods image through Glide with 16 px rounded corners.
 */
package com.dalsatro.android.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ProductDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GoodsCommendAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsCommendListBean, BaseViewHolder> {

    public GoodsCommendAdapter( @Nullable List<ProductDetailBean.GoodsCommendListBean> data) {
        super(R.layout.item_commend_goods, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductDetailBean.GoodsCommendListBean item) {
        ImageView iv_commend_goods = helper.getView(R.id.iv_commend_goods);
        // mContext is the context BaseQuickAdapter takes from the RecyclerView, so no Context
        // parameter is needed here.
        Glide.with(mContext).load(item.getGoods_image_url())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                .into(iv_commend_goods);
    }
}
