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
 * Each item string is passed unchanged as the image source for img_pic. The list holds no other
 * data per row.
 */
public class RemitImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    public RemitImageAdapter(int layoutResId, @h0 List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@g0 BaseViewHolder holder, String item) {
        c_2.D(context).i(item).j1((ImageView) holder.getView(R.id.img_pic));

    }


}
