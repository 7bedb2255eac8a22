/*
 * Binds rows of favourited stores: the store name and the store avatar. The avatar is loaded by
 * Glide with 8 px rounded corners through the Context given to the constructor.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.FavorStoreListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FavorStoreListAdapter extends BaseQuickAdapter<FavorStoreListBean.FavoritesListBean, BaseViewHolder> {

    /**
     * Used for the Glide request, which is tied to this context's lifecycle.
     */
    public Context context;

    public FavorStoreListAdapter(int layoutResId, @Nullable List<FavorStoreListBean.FavoritesListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FavorStoreListBean.FavoritesListBean bean) {
        // A null store name appears as the text "null" because of the "" concatenation.
        helper.setText(R.id.text_name, bean.getStore_name() + "");
        ImageView img_pic = helper.getView(R.id.img_pic);
        Glide.with(context).load(bean.getStore_avatar_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(img_pic);
    }
}
