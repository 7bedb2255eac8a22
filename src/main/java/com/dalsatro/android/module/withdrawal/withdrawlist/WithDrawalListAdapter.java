/*
 * Binds each withdrawal record to a row of item_withdrawal_list. It puts a fixed label before the
 * number and a currency sign before the amount, and joins the bank name and account number with
 * one space. Values are concatenated as given, so a null field shows as "null".
 */
package com.dalsatro.android.module.withdrawal.withdrawlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.WithDrawalBean;

import java.util.List;

/**
 * One withdrawal a row: number, amount, bank, time and state.
 */
public class WithDrawalListAdapter extends BaseQuickAdapter<WithDrawalBean.ListBean, BaseViewHolder> {

    public WithDrawalListAdapter(@Nullable List<WithDrawalBean.ListBean> data) {
        super(R.layout.item_withdrawal_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WithDrawalBean.ListBean item) {
        helper.setText(R.id.tv_pdc_sn, "提现单号：" + item.getPdc_sn());
        helper.setText(R.id.tv_pdc_amount, "¥" + item.getPdc_amount());
        // For example, bank name "ABC" and number "6222" show as "ABC 6222".
        helper.setText(R.id.tv_pdc_bank, item.getPdc_bank_name() + " " + item.getPdc_bank_no());
        // The time and state are shown as the server's ready-made text fields, with no formatting
        // here.
        helper.setText(R.id.tv_pdc_time, item.getPdc_addtime_text());
        helper.setText(R.id.tv_pdc_state, item.getPdc_payment_state_text());
    }
}
