/*
 * Shows recommended home products with a plain RecyclerView.Adapter. Each ViewHolder gets its
 * views through ButterKnife. onBindViewHolder loads the product image into both image views, sets
 * the price and name, and opens ProductDetailActivity with the goods id on tap.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.HomeSelectBean;
import com.dalsatro.android.module.detail.ProductDetailActivity;
import com.dalsatro.android.util.TextViewUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeBusinessAdapter extends RecyclerView.Adapter<HomeBusinessAdapter.ViewHolder> {
    /**
     * The list is kept by reference, not copied, so callers who change it must notify the adapter.
     * It must not be null, because getItemCount reads its size.
     */
    public List<HomeSelectBean.RecommendProductsBean> products;
    public Context context;

    public HomeBusinessAdapter(Context context, List<HomeSelectBean.RecommendProductsBean> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        HomeSelectBean.RecommendProductsBean product = products.get(i);
        // A null entry skips all binding for that position.
        if (product != null) {
            // The same goods image URL is loaded into both the large and the small image view.
            Glide.with(context).load(product.getGoods_image())
                    .into(viewHolder.ivItemBusiness);
            Glide.with(context).load(product.getGoods_image())
                    .into(viewHolder.ivSmallPic);
            // TextViewUtils.setTextSizePro gets the full "¥"-prefixed label, the price substring
            // inside it, and the factor 1.2f.
            TextViewUtils.setTextSizePro(viewHolder.tvGoodsPrice, "¥" + product.getGoods_price(), product.getGoods_price(),1.2f);
            viewHolder.tvGoodsDesc.setText(product.getGoods_name());
            // The lambda captures this position's product, and rebinding replaces the listener.
            viewHolder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("goods_id", product.getGoods_id());
                context.startActivity(intent);
            });

        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_business, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Non-static inner holder whose annotated fields are filled by ButterKnife.bind at
     * construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_business)
        public RoundedImageView ivItemBusiness;
        @BindView(R.id.iv_small_pic)
        public RoundedImageView ivSmallPic;
        @BindView(R.id.tv_goods_price)
        public TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_desc)
        public TextView tvGoodsDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four fields from itemView; a view missing from the layout makes this
            // throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
