/*
 * Binds each commission record to a row with remark, signed amount, order number and a validity
 * label.
 */
package com.dalsatro.android.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.RecommissionBean;

import java.util.List;

public class RecommissionListAdapter extends BaseQuickAdapter<RecommissionBean.ListBean, BaseViewHolder> {

    public Context context;

    public RecommissionListAdapter(int layoutResId, @Nullable List<RecommissionBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecommissionBean.ListBean bean) {
        holder.setText(R.id.text_content, "" + bean.getOrderinviter_remark());
        // The plus sign is always prepended; for example, 12.5 shows as +12.5.
        holder.setText(R.id.text_price, "+" + bean.getOrderinviter_money());
        holder.setText(R.id.text_mumber, "订单编号:" + bean.getOrderinviter_order_sn());
        // Only 1 (有效) and 0 (无效) set a label; any other value sets nothing in text_status during
        // this call.
        if (bean.getOrderinviter_valid() == 1) {
            holder.setText(R.id.text_status, "有效");
        } else if (bean.getOrderinviter_valid() == 0) {
            holder.setText(R.id.text_status, "无效");
        }
    }



}
