/*
 * Binds rows of favourited goods: the name, the price with a yuan sign in front, and the goods
 * image loaded by Glide with 8 px rounded corners. Image loading uses the Context given to the
 * constructor.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.FavorGoodsListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FavorGoodsListAdapter extends BaseQuickAdapter<FavorGoodsListBean.FavoritesListBean, BaseViewHolder> {

    /**
     * Used for the Glide requests, which are tied to this context's lifecycle.
     */
    public Context context;

    public FavorGoodsListAdapter(int layoutResId, @Nullable List<FavorGoodsListBean.FavoritesListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FavorGoodsListBean.FavoritesListBean bean) {
        // Concatenating with "" makes each value a String, so a null name or price appears as
        // "null".
        helper.setText(R.id.text_name, bean.getGoods_name() + "");
        helper.setText(R.id.text_price, "￥" + bean.getGoods_price() + "");
        ImageView img_pic = helper.getView(R.id.img_pic);
        // The 8 px radius is in pixels, not dp.
        Glide.with(context).load(bean.getGoods_image_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(img_pic);
    }
}
