/*
 * Binds each advance log entry to a list row, showing its amount, its time text and its
 * description.
 */
package com.dalsatro.android.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.AdvanceListBean;

import java.util.List;

public class AdavnceListAdapter extends BaseQuickAdapter<AdvanceListBean.ListBean, BaseViewHolder> {

    public Context context;
    public AdavnceListAdapter(int layoutResId, @Nullable List<AdvanceListBean.ListBean> data,Context mContext) {
        super(layoutResId, data);
        this.context=mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AdvanceListBean.ListBean item) {

        // Prefixing an empty string turns non-string fields into text; a null field shows as the
        // literal "null".
        helper.setText(R.id.text_price,""+item.getLg_av_amount());
        helper.setText(R.id.text_time,""+item.getLg_addtime_text());
        helper.setText(R.id.text_content,""+item.getLg_desc());
    }
}
