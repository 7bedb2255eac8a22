/*
 * Lists saved invoices and decides, per row, which tag and which pair of fields to show based on
 * invoice_state. Each row's delete and edit views are registered so that their taps reach the
 * adapter's child-click listener.
 */
package com.dalsatro.android.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.InvoiceBean;

import java.util.List;

public class InvoiceManageAdapter extends BaseQuickAdapter<InvoiceBean.InvoiceListBean, BaseViewHolder> {

    public InvoiceManageAdapter(@Nullable List<InvoiceBean.InvoiceListBean> data) {
        super(R.layout.item_invoice_manage, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, InvoiceBean.InvoiceListBean item) {
        // Only state 1 takes this branch, showing the ordinary tag with the title and code. Any
        // other value, for example 0 or 2, shows the VAT tag with the company name and company
        // code.
        if (item.getInvoice_state() == 1) {//普通发票
            //根据invoice_state判断 1是普通发票，否则是增值税发票 如果是普通发票，则invoice_title和税号是一组数据
            //否则，另外一组数据是
            ((ImageView) baseViewHolder.getView(R.id.iv_invoice_type)).setImageResource(R.drawable.tag_invoice_ordinary);

            baseViewHolder.setText(R.id.tv_title, item.getInvoice_title());
            baseViewHolder.setText(R.id.tv_taxpayer_num, item.getInvoice_code());
        } else {//增值发票
            ((ImageView) baseViewHolder.getView(R.id.iv_invoice_type)).setImageResource(R.drawable.tag_invoice_vat);
            baseViewHolder.setText(R.id.tv_title, item.getInvoice_company());
            baseViewHolder.setText(R.id.tv_taxpayer_num, item.getInvoice_company_code());
        }
        // Registering these child ids makes BaseQuickAdapter pass taps on them, with the row
        // position, to the OnItemChildClickListener set on the adapter. That listener decides what
        // delete and edit do.
        baseViewHolder.addOnClickListener(R.id.tv_delete);
        baseViewHolder.addOnClickListener(R.id.tv_edit);
    }


}
