/*
 * Binds each recharge record to a row with its order number, amount, creation time and payment
 * status. An unpaid record, payment state 0, gets a highlighted status button registered for child
 * clicks. Any other state gets a gray background without registration.
 */
package com.dalsatro.android.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.RechargeBean;
import com.dalsatro.android.util.TextViewUtils;

import java.util.List;

public class RechargeDetailAdapter extends BaseQuickAdapter<RechargeBean.ListBean,BaseViewHolder>{
    public RechargeDetailAdapter(@Nullable List<RechargeBean.ListBean> data) {
        super(R.layout.item_recharge_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RechargeBean.ListBean item) {
        helper.setText(R.id.tv_recharge_order_num,"充值单号："+item.getPdr_sn());
        // The amount is passed with its ¥ marker and a factor of 0.7f to TextViewUtils, which
        // handles that text's styling.
        TextViewUtils.setTextSizePro(helper.getView(R.id.tv_pay_amount),"¥ "+item.getPdr_amount(),"¥",0.7f);
        helper.setText(R.id.tv_create_time,"创建时间："+item.getPdr_addtime_text());

        // Both branches set the text and background, so a recycled row always shows the current
        // record's look. Only state 0 adds the child click.
        if (item.getPdr_payment_state()==0){
            helper.setText(R.id.tv_pay_status,item.getPdr_payment_state_text());
            helper.getView(R.id.tv_pay_status).setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_selected));
            helper.addOnClickListener(R.id.tv_pay_status);
        }else{
            helper.setText(R.id.tv_pay_status,item.getPdr_payment_state_text());
            helper.getView(R.id.tv_pay_status).setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_gray));
        }
    }
}
