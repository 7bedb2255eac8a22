/*
 * Binds one goods item per row: a picture with 8-pixel rounded corners, the name, the price with a
 * currency sign and the sales count, all read from the bean on every bind. The row click is set
 * inside convert and captures that bind's item, so a recycled row always opens the goods it now
 * shows, passing its id under the goods_id extra. The cart button only registers as a child click,
 * so nothing happens on it unless the screen sets an item-child listener.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ClassifyDetailTypeBean;
import com.dalsatro.android.module.detail.ProductDetailActivity;

import java.util.List;

/**
 * Goods rows in item_classify_linear or item_classify_grid. A tap opens the goods; the cart button
 * is a child click (iv_add_cart) that the screen handles.
 */
public class ClassifyDetailTypeAdapter extends BaseQuickAdapter<ClassifyDetailTypeBean.GoodsListBean, BaseViewHolder> {

    /**
     * The layout passed in must contain every view id that convert looks up.
     */
    public ClassifyDetailTypeAdapter(int layoutResId, @Nullable List<ClassifyDetailTypeBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final ClassifyDetailTypeBean.GoodsListBean item) {
        Glide.with(mContext).load(item.getGoods_image()).apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                .into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_price, "¥" + item.getGoods_price());
        helper.setText(R.id.tv_sale_num, "已售" + item.getGoods_salenum());
        helper.addOnClickListener(R.id.iv_add_cart);
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("goods_id", item.getGoods_id());
            mContext.startActivity(intent);
        });
    }
}
