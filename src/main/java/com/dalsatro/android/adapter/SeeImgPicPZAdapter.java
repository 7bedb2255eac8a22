package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import c.b.g0;
import c.b.h0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;

import g.d.a.c_2;

import java.util.List;

/**
 * Each item string is the image source for image_pic. The images field is not read in this
 * adapter.
 */
public class SeeImgPicPZAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;
    public List<String> images;

    public SeeImgPicPZAdapter(int layoutResId, @h0 List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@g0 BaseViewHolder holder,String item) {
        c_2.D(context)
                .i(item)
                .j1((ImageView) holder.getView(R.id.image_pic));
    }

}
