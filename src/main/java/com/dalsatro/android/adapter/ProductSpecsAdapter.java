/*
 * Shows one row per specification group: a title above a wrapping, left-aligned flexbox grid of
 * option chips. Each row builds its own SpecsAdapter, which marks one chip selected by position. A
 * tap moves that selection, redraws the grid, and reports the group's row position and the
 * option's id through SpecsClickListener.
 */
package com.dalsatro.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ProductSpecs;

import java.util.List;

public class ProductSpecsAdapter extends BaseQuickAdapter<ProductSpecs, BaseViewHolder> {
    /**
     * Null until setSpecsListener is called; chip taps still move the selection without it.
     */
    public SpecsClickListener specsListener;

    public ProductSpecsAdapter() {
        super(R.layout.item_product_choose_specs);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, final ProductSpecs item) {
        holder.setText(R.id.tv_title,item.getTitle());
        RecyclerView recyclerView = holder.getView(R.id.recycler_specs);
        // A fresh layout manager and SpecsAdapter on each bind, so selection lives only as long as
        // this binding; rebinding the row starts again at the first chip.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        final SpecsAdapter specsAdapter = new SpecsAdapter(item.getList());
        recyclerView.setAdapter(specsAdapter);
        specsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                specsAdapter.setSelectedPosition(position);
                // notifyDataSetChanged rebinds every chip, which clears the old selection as well
                // as marking the tapped one.
                specsAdapter.notifyDataSetChanged();
                if (specsListener!=null){
                    // The id comes from the same list handed to SpecsAdapter. For example, tapping
                    // the third chip of the second group reports row 1 and the third option's id.
                    specsListener.onSpecsClick(holder.getLayoutPosition(),item.getList().get(position).getId());
                }
            }
        });
    }

    public void setSpecsListener(SpecsClickListener specsListener) {
        this.specsListener = specsListener;
    }

    public interface SpecsClickListener{
        void onSpecsClick(int position, String specsId);
    }
    public class SpecsAdapter extends BaseQuickAdapter<ProductSpecs.SpecsBean,BaseViewHolder>{

        /**
         * Defaults to 0, so the first chip shows as selected before any tap.
         */
        public int selectedPosition;
        public SpecsAdapter(List<ProductSpecs.SpecsBean> data) {
            super(R.layout.item_product_specs, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ProductSpecs.SpecsBean specsBean) {
            holder.setText(R.id.tv_name,specsBean.getName());
            if (holder.getLayoutPosition()==selectedPosition){
                holder.getView(R.id.tv_name).setSelected(true);
            }else{
                holder.getView(R.id.tv_name).setSelected(false);
            }
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
