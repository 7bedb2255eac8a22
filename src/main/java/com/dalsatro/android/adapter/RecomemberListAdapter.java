/*
 * Shows each referred member as a row with name, registration time and avatar. The avatar is
 * loaded by Glide with the context given at construction, with no placeholder or transform.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.RecomemberBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecomemberListAdapter extends BaseQuickAdapter<RecomemberBean.ListBean, BaseViewHolder> {

    public Context context;

    public RecomemberListAdapter(int layoutResId, @Nullable List<RecomemberBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecomemberBean.ListBean bean) {
        // The empty-string prefix turns a null name into the text null instead of an exception.
        holder.setText(R.id.text_name, "" + bean.getMember_name());
        // member_addtime is printed exactly as returned, with no date conversion, unlike the
        // report list, which formats seconds.
        holder.setText(R.id.text_time, "注册时间:" + bean.getMember_addtime());

        Glide.with(context)
                .load(bean.getMember_avatar())
                .into((ImageView) holder.getView(R.id.img_pic));
    }



}
