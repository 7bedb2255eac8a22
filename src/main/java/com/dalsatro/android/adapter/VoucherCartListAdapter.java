/*
 * Fills each voucher row with its price, its minimum-spend condition, and its title, which is
 * blank when null. The adapter holds no selection and no click logic; what a tap does is left to
 * the screen's item click listener.
 */
package com.dalsatro.android.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.CartVoucherBean;

import java.util.List;

/**
 * A store's vouchers in the cart's voucher popup; tapping a row claims it (the screen's item click).
 */
public class VoucherCartListAdapter extends BaseQuickAdapter<CartVoucherBean, BaseViewHolder> {

    public Context context;

    public VoucherCartListAdapter(int layoutResId, @Nullable List<CartVoucherBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CartVoucherBean item) {
        helper.setText(R.id.text_voucher_price, "¥" + item.getVouchertemplate_price());
        // For example, a limit of 100 shows as 满100元可用.
        helper.setText(R.id.text_voucher_limit, "满" + item.getVouchertemplate_limit() + "元可用");
        helper.setText(R.id.text_voucher_title, item.getVouchertemplate_title() == null ? "" : item.getVouchertemplate_title());
    }
}
