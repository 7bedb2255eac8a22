package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import c.b.g0;
import c.b.h0;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ProsecuteDataBean;

import g.d.a.c_2;
import g.d.a.o.m.d.c0;
import g.d.a.s.g_2;

import java.util.List;

public class ProsecuteListAdapter extends BaseQuickAdapter<ProsecuteDataBean.InformListBean, BaseViewHolder> {

    public Context context;

    public ProsecuteListAdapter(int layoutResId, @h0 List<ProsecuteDataBean.InformListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@g0 BaseViewHolder holder, ProsecuteDataBean.InformListBean informListBean) {
        // A null type name is replaced with an empty string here. Plain concatenation would
        // display "null".
        if (informListBean.getInformsubject_type_name() == null) {
            holder.setText(R.id.text_name, "");
        } else {
            holder.setText(R.id.text_name, "" + informListBean.getInformsubject_type_name());
        }
        // There is no null check here, so a null content shows as "null".
        holder.setText(R.id.text_content, "" + informListBean.getInform_content());
        // The timestamp is in seconds and is scaled to milliseconds. For example, 1600000000
        // becomes 1600000000000 before formatting as yyyy-MM-dd.
        holder.setText(R.id.text_time, "举报于:" + TimeUtils.millis2String(informListBean.getInform_datetime() * 1000L, "yyyy-MM-dd"));

        c_2.D(context)
                .i(informListBean.getInform_goods_image_url())
                .j(g_2.T0(new c0(8)))
                .j1((ImageView) holder.getView(R.id.img_goods_pic));
        // Look and cancel clicks go to the adapter's item-child click listener and are told apart
        // by view id.
        holder.addOnClickListener(R.id.text_look);
        holder.addOnClickListener(R.id.text_cancle);
    }


}
