/*
 * Shows each complaint subject's text and checks the radio button only on the row whose layout
 * position equals selectedPosition. The selection lives in the adapter, not in the beans, so the
 * screen changes it through the setter and then redraws.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ComplaintBean;

import java.util.List;

/**
 * Complaint subjects as a radio list; the row at selectedPosition is checked.
 */
public class ComplaintListAdapter extends BaseQuickAdapter<ComplaintBean.SubjectListBean, BaseViewHolder> {

    /**
     * Left unset it is 0, so the first row shows as checked until the screen picks another.
     */
    public int selectedPosition;
    public Context context;

    public ComplaintListAdapter(int layoutResId, @Nullable List<ComplaintBean.SubjectListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ComplaintBean.SubjectListBean item) {
        // Both steps run on every bind, and the check is set to false as well as true, so a
        // recycled row loses the check it had for its old position.
        helper.setText(R.id.text_complaint_title, "" + item.getComplainsubject_content());
        ((RadioButton) helper.getView(R.id.radio_select)).setChecked(helper.getLayoutPosition() == selectedPosition);
    }

    /**
     * Only stores the value; the caller refreshes the list.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
