package com.dalsatro.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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
        // Only state 1 counts as ordinary. Any other value, 0 included, takes the VAT branch and
        // reads the company fields.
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
        // Delete and edit taps go to the adapter's child click listener. They are registered again
        // on every bind.
        baseViewHolder.addOnClickListener(R.id.tv_delete);
        baseViewHolder.addOnClickListener(R.id.tv_edit);
    }

    private static final int FOOTER_VIEW = -1000004;
    private View footerView;

    /**
     * One view shown below the rows, also when the list is empty.
     */
    public void setFooterView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (footerView != null && position == getItemCount() - 1) {
            return FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            if (footerView.getParent() != null) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(footerView);
        }
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (viewType == EMPTY_VIEW && footerView != null) {
            // The empty view would fill the list and hide the footer below it.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != FOOTER_VIEW) {
            super.onBindViewHolder(holder, position);
        }
    }


}
