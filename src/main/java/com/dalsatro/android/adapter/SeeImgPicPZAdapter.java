/*
 * Displays each string in the list as an image, loading it with Glide into image_pic using the
 * context given at construction.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class SeeImgPicPZAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;
    public List<String> images;

    public SeeImgPicPZAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,String item) {
        // No request options are applied, so the image loads with Glide's default settings and no
        // placeholder.
        Glide.with(context)
                .load(item)
                .into((ImageView) holder.getView(R.id.image_pic));
    }

}
