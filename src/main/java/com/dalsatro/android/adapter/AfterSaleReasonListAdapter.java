/*
 * Lists after-sale reasons as single-choice rows, checking the radio button only on the row whose
 * layout position equals selectedPosition.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.AfterSaleReasonBean;

import java.util.List;

public class AfterSaleReasonListAdapter extends BaseQuickAdapter<AfterSaleReasonBean.ReasonListBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is checked until a caller sets another position.
     */
    public  int selectedPosition ;
    public Context context;


    public AfterSaleReasonListAdapter(int layoutResId, @Nullable List<AfterSaleReasonBean.ReasonListBean> data, Context mContext) {
        super(layoutResId, data);
        this.context=mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AfterSaleReasonBean.ReasonListBean item) {

        helper.setText(R.id.text_complaint_title,""+item.getReason_info());

        if (helper.getLayoutPosition() == selectedPosition){
            ((RadioButton)helper.getView(R.id.radio_select)).setChecked(true);
        }else {
            ((RadioButton)helper.getView(R.id.radio_select)).setChecked(false);
        }

    }

    /**
     * Only stores the index, which convert reads at bind time; the radio buttons change only after
     * the caller refreshes the adapter, for example with notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
