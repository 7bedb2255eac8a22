/*
 * Shows points log entries, filling the status, date and points texts of each row from one log
 * item.
 */
package com.dalsatro.android.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.IntegralBean;

import java.util.List;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralBean.LogListBean, BaseViewHolder> {
    public Context context;



    /**
     * The caller picks the layout, which must contain text_status, text_date and text_integral,
     * and may pass a null list.
     */
    public IntegralListAdapter(int layoutResId, @Nullable List<IntegralBean.LogListBean> data, Context mcontext) {
        super(layoutResId, data);
        context = mcontext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IntegralBean.LogListBean item) {
        // Appending "" turns any getter result into text, so null values display as "null". It
        // also keeps numeric values from being taken as string resource ids.
        holder.setText(R.id.text_status, item.getStagetext()+"");
        holder.setText(R.id.text_date,item.getAddtimetext()+"");
        holder.setText(R.id.text_integral,item.getPl_points()+"");
    }
}
