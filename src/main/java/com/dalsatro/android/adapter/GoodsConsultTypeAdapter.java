/*
 * Lists consultation type names as single-choice radio rows. The only checked row is the one whose
 * layout position equals selectedPosition.
 */
package com.dalsatro.android.adapter;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;

import java.util.List;

public class GoodsConsultTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row shows as checked before any selection is made.
     */
    public int selectedPosition;

    public GoodsConsultTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_consult_type, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_consult_name, item);
        // Both branches set the checked state, so recycled rows drop an earlier check.
        if (helper.getLayoutPosition() == selectedPosition) {
            RadioButton radioButton = helper.getView(R.id.rb_choose);
            radioButton.setChecked(true);
        } else {
            RadioButton radioButton = helper.getView(R.id.rb_choose);
            radioButton.setChecked(false);
        }
    }

    /**
     * This only stores the index. Rows redraw only after the caller notifies the adapter.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
