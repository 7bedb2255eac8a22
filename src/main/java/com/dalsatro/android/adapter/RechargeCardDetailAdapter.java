/*
 * Binds each recharge-card log entry to the fixed item_recharge_card_detail row, writing three of
 * its values as plain text.
 */
package com.dalsatro.android.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.RechargeCardBean;

import java.util.List;

public class RechargeCardDetailAdapter extends BaseQuickAdapter<RechargeCardBean.LogListBean, BaseViewHolder> {
    public RechargeCardDetailAdapter(@Nullable List<RechargeCardBean.LogListBean> data) {
        super(R.layout.item_recharge_card_detail,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RechargeCardBean.LogListBean item) {
        // Each value is concatenated onto an empty string, so numbers and null become text, and a
        // null shows as the word null.
        holder.setText(R.id.tv_recharge_order_num,item.getAvailable_amount()+"");
        holder.setText(R.id.tv_pay_amount,item.getAdd_time_text()+"");
        holder.setText(R.id.tv_create_time,item.getRcblog_description()+"");
    }
}
