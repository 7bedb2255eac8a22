/*
 * Binds hot-product rows for a BaseQuickAdapter using the item_home_data_list layout. Each row
 * shows an image with rounded corners, the name, a browse count and a styled price. Tapping the
 * row opens ProductDetailActivity for that goods id.
 */
package com.dalsatro.android.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.HomeDataList;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.util.TextViewUtils;
import com.dalsatro.android.util.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class HomeDataListAdapter extends BaseQuickAdapter<HomeDataList.HotProductsBean, BaseViewHolder> {

    public HomeDataListAdapter() {
        super(R.layout.item_home_data_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, final HomeDataList.HotProductsBean item) {
        // Glide is tied to the application context rather than the row's context, so the load is
        // not cancelled with an activity's lifecycle. RoundedCorners(8) rounds the loaded bitmap
        // with a radius of 8.
        Glide.with(Util.getApplication()).load(item.getGoods_img_480()).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(((ImageView) baseViewHolder.getView(R.id.iv_img)));
        baseViewHolder.setText(R.id.tv_title, item.getGoods_name());
        // Example: goods_click 35 shows "35人已浏览".
        baseViewHolder.setText(R.id.tv_browse_num, item.getGoods_click() + "人已浏览");
        // The full text, "¥" plus the price, is passed together with the bare price and 1.2f. For
        // a price of 9.90 these are "¥9.90" and "9.90".
        TextViewUtils.setTextSizePro(((TextView) baseViewHolder.getView(R.id.tv_real_price)), "¥" + item.getGoods_price(), item.getGoods_price(), 1.2f);

        baseViewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            // Concatenating with "" makes the extra a String whatever the getter's type, so the
            // receiver reads goods_id as a string.
            intent.putExtra("goods_id", ""+item.getGoods_id());
            mContext.startActivity(intent);
        });
    }
}
