/*
 * Shows a fixed set of ten category cells built from two parallel arrays, one label and one
 * drawable per index, and reports taps by index to an optional listener. No outside data is
 * involved. The item count is labels.length, and each position selects the same index in both
 * arrays.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;

import com.dalsatro.android.R;

import com.bumptech.glide.Glide;

public class HomeCatgoryAdapter extends RecyclerView.Adapter<HomeCatgoryAdapter.ViewHolder> {
    public Context context;

    /**
     * May be null. It can be set at any time through setClickListener and is read only when a tap
     * happens, so a listener set after binding still receives clicks.
     */
    public OnCategoryClickListener clickListener;

    /**
     * labels and icons are parallel: index i of each describes the same cell. getItemCount uses
     * labels.length, so icons needs at least as many entries, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] labels = {"零食", "衣服", "酒水", "电器", "箱包", "扶贫", "品牌", "订单", "帮助", "推广"};
    public int[] icons = {R.drawable.ic_home_snacks, R.drawable.ic_home_clothes, R.drawable.ic_home_drinks, R.drawable.ic_home_electric, R.drawable.ic_home_bags, R.drawable.ic_home_poverty, R.drawable.ic_home_brand, R.drawable.ic_home_order, R.drawable.ic_home_help, R.drawable.ic_home_personal};

    public HomeCatgoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_catgory, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Glide loads a drawable resource id here, not a URL.
        Glide.with(context).load(icons[position]).into(viewHolder.ivCatgory);
        viewHolder.tvCatgoryName.setText(labels[position]);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped silently while no listener is set.
                if (clickListener != null) {
                    // The index reported is the bind position. For example, tapping the third cell
                    // reports 2, which matches labels[2] and icons[2].
                    clickListener.onCategoryClick(position);
                }
            }
        });
    }

    public void setClickListener(OnCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_catgory)
        public ImageView ivCatgory;
        @BindView(R.id.tv_catgory_name)
        public TextView tvCatgoryName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCategoryClickListener {
        /**
         * 点击分类
         *
         * @param index 下标
         */
        void onCategoryClick(int index);
    }
}
