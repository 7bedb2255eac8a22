/*
 * Each order row shows the store name, blank when it is null, above a nested vertical list of that
 * order's goods. The nested list gets a new layout manager and a new GoodsAdapter on every bind,
 * so a recycled row never keeps the goods of the order it showed before. GoodsAdapter is an inner
 * class, so its image loads use the outer adapter's context.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.OrderDetailsDataBean;

import java.util.List;

/**
 * The order details' goods block: the store's name over the order's goods lines.
 */
public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailsDataBean.OrderInfoBean, BaseViewHolder> {

    public Context context;

    public OrderDetailsAdapter(int layoutResId, @Nullable List<OrderDetailsDataBean.OrderInfoBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderDetailsDataBean.OrderInfoBean item) {
        helper.setText(R.id.text_store_name, item.getStore_name() == null ? "" : item.getStore_name());
        RecyclerView goodsList = helper.getView(R.id.recycler_goods);
        goodsList.setLayoutManager(new LinearLayoutManager(context));
        goodsList.setAdapter(new GoodsAdapter(item.getGoods_list()));
    }

    /** One goods line of the order. */
    public class GoodsAdapter extends BaseQuickAdapter<OrderDetailsDataBean.OrderInfoBean.GoodsListBean, BaseViewHolder> {

        /**
         * Always uses the store goods row layout, the same one checkout uses; the outer convert
         * supplies the layout manager.
         */
        public GoodsAdapter(@Nullable List<OrderDetailsDataBean.OrderInfoBean.GoodsListBean> data) {
            super(R.layout.item_order_store_goods_list, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, OrderDetailsDataBean.OrderInfoBean.GoodsListBean goods) {
            holder.setText(R.id.tv_goods_name, goods.getGoods_name());
            holder.setText(R.id.tv_goods_price, "￥" + goods.getGoods_price());
            holder.setText(R.id.tv_goods_num, "X" + goods.getGoods_num());
            // This reads the outer adapter's context field, so that field must be set before any
            // nested row binds.
            Glide.with(context)
                    .load(goods.getGoods_image_url())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(12)))
                    .into((ImageView) holder.getView(R.id.iv_goods_pic));
        }
    }
}
