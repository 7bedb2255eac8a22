/*
 * Binds each voucher record to one row of item_voucher_list. It adds a currency sign to the value
 * and fixed text around the minimum spend and the end date. Values are concatenated as given, so a
 * null field shows as the text "null".
 */
package com.dalsatro.android.module.voucher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.VoucherBean;

import java.util.List;

/**
 * One voucher a row: value, title, minimum spend, store, end date and state.
 */
public class VoucherListAdapter extends BaseQuickAdapter<VoucherBean.VoucherListBean, BaseViewHolder> {

    public VoucherListAdapter(@Nullable List<VoucherBean.VoucherListBean> data) {
        super(R.layout.item_voucher_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VoucherBean.VoucherListBean item) {
        // Concatenation turns the value into text whatever its type; for example, a price of 10
        // shows as "¥10".
        helper.setText(R.id.tv_voucher_price, "¥" + item.getVoucher_price());
        helper.setText(R.id.tv_voucher_title, item.getVoucher_title());
        // The limit is placed between fixed text, so a limit of 100 shows 100 inside the
        // minimum-spend phrase.
        helper.setText(R.id.tv_voucher_limit, "满" + item.getVoucher_limit() + "元可用");
        helper.setText(R.id.tv_store_name, item.getStore_name());
        helper.setText(R.id.tv_voucher_date, "有效期至：" + item.getVoucher_end_date_text());
        helper.setText(R.id.tv_voucher_state, item.getVoucher_state_text());
    }
}
