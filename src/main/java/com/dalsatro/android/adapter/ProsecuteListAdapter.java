/*
 * Binds each report entry to a row with its subject type, content, report date and goods image. It
 * also registers text_look and text_cancle as child-click targets for the hosting screen to
 * handle.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ProsecuteDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProsecuteListAdapter extends BaseQuickAdapter<ProsecuteDataBean.InformListBean, BaseViewHolder> {

    public Context context;

    public ProsecuteListAdapter(int layoutResId, @Nullable List<ProsecuteDataBean.InformListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProsecuteDataBean.InformListBean informListBean) {
        // A null subject type shows as empty text. text_content below does not get this check, so
        // a null there prints as null through string concatenation.
        if (informListBean.getInformsubject_type_name() == null) {
            holder.setText(R.id.text_name, "");
        } else {
            holder.setText(R.id.text_name, "" + informListBean.getInformsubject_type_name());
        }
        holder.setText(R.id.text_content, "" + informListBean.getInform_content());
        // inform_datetime is in seconds; multiplying by 1000L gives milliseconds as a long, so an
        // int value cannot overflow. For example, 1,700,000,000 becomes 1,700,000,000,000 before
        // it is formatted as year-month-day.
        holder.setText(R.id.text_time, "举报于:" + TimeUtils.millis2String(informListBean.getInform_datetime() * 1000L, "yyyy-MM-dd"));

        // Glide loads the goods image with an 8 px corner radius using the context passed at
        // construction.
        Glide.with(context)
                .load(informListBean.getInform_goods_image_url())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                .into((ImageView) holder.getView(R.id.img_goods_pic));
        holder.addOnClickListener(R.id.text_look);
        holder.addOnClickListener(R.id.text_cancle);
    }


}
