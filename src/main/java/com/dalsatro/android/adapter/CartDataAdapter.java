/*
 * Shows a cart as a list of shops, each row holding a nested list of that shop's goods. The outer
 * adapter works out each shop's select flag from its goods, lets the shop icon select or clear all
 * of them, and opens the store when the row is tapped. The inner adapter shows each good with its
 * own select icon. Both adapters change the same bean objects and then rebind the outer adapter,
 * which builds fresh inner adapters, so the shop flag is worked out again from the goods.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.CartDataBean;
import com.dalsatro.android.bean.CartGoodsBean;
import com.dalsatro.android.module.store.StoreActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartDataAdapter extends BaseQuickAdapter<CartDataBean.NewCartListBean.GoodsBean, BaseViewHolder> {


    /**
     * Set through setGoodsClickListener and read by every inner adapter; while null, tapping a
     * good does nothing.
     */
    public OnGoodsClickListener goodsClickListener;

    public CartDataAdapter(int resId, @Nullable List<CartDataBean.NewCartListBean.GoodsBean> data) {
        super(resId, data);
    }

    /**
     * Runs for each shop row on every rebind. If the goods map is empty, the loop below never
     * runs, so the shop flag keeps whatever value it already had.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, CartDataBean.NewCartListBean.GoodsBean goodsBean) {
        helper.setText(R.id.tv_store_name, goodsBean.getStoreName());
        RecyclerView recycler_goods = helper.getView(R.id.recyler_goods);
        Map<String, CartGoodsBean> goods_map = goodsBean.getGoods();
        List<CartGoodsBean> goods_list = new ArrayList<>();
        // Goods order follows the map's iteration order.
        for (Map.Entry<String, CartGoodsBean> entry : goods_map.entrySet()) {
            goods_list.add(entry.getValue());
        }
        // the shop's flag is set only when every goods is selected: the first unselected one
        // clears it and ends the loop
        for (int i = 0; i < goods_list.size(); i++) {
            CartGoodsBean good = goods_list.get(i);
            if (good.isSelect()) {
                goodsBean.setSelect_shop(true);
            } else {
                goodsBean.setSelect_shop(false);
                break;
            }
        }
        // Captured at bind time; the icon handler flips from this value, which stays correct only
        // because every tap triggers a full rebind.
        boolean selectShop = goodsBean.isSelect_shop();
        if (selectShop) {
            helper.setImageResource(R.id.iv_select, R.drawable.btn_shop_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.btn_shop_noselect);
        }
        // Every good is set to the opposite of the captured flag. For example, with two goods
        // where only one is selected, selectShop is false, so a tap selects both and the rebind
        // shows the shop as selected. The shop flag set inside the loop is replaced when convert
        // recomputes it.
        helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsBean.setSelect_shop(!selectShop);

                Map<String, CartGoodsBean> goods_map = goodsBean.getGoods();
                List<CartGoodsBean> goods_list = new ArrayList<>();
                for (Map.Entry<String, CartGoodsBean> entry : goods_map.entrySet()) {
                    goods_list.add(entry.getValue());
                }
                for (int i = 0; i < goods_list.size(); i++) {
                    CartGoodsBean good = goods_list.get(i);
                    if (good.isSelect()) {
                        goodsBean.setSelect_shop(true);
                    } else {
                        goodsBean.setSelect_shop(false);
                    }
                    good.setSelect(!selectShop);
                }
                notifyDataSetChanged();
            }
        });
        // The store id is sent to StoreActivity as a String extra under "store_id", built by
        // string concatenation.
        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StoreActivity.class);
                intent.putExtra("store_id", "" + goodsBean.getStoreId());
                mContext.startActivity(intent);
            }
        });
        // The child list holds the same bean objects as the shop's map, so selecting a good in the
        // child changes the map that convert reads.
        CartDataChildAdapter cartGoodsAdapter = new CartDataChildAdapter(R.layout.cart_child, goods_list, goodsBean);
        recycler_goods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler_goods.setAdapter(cartGoodsAdapter);

    }


    /**
     * A non-static inner class, so it can reach the outer listener and the outer
     * notifyDataSetChanged.
     */
    public class CartDataChildAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {

        public CartDataBean.NewCartListBean.GoodsBean shopGoods;
        /**
         * Holds the layout position of the most recently tapped good within this shop's list.
         */
        public int position;

        public CartDataChildAdapter(int resId, @Nullable List<CartGoodsBean> data, CartDataBean.NewCartListBean.GoodsBean shopGoods) {
            super(resId, data);
            this.shopGoods = shopGoods;
        }

        @Override
        public void convert(@NonNull BaseViewHolder viewHolder, CartGoodsBean good) {
            // Loads the product image into the photo view with corners rounded by 12 pixels.
            Glide.with(mContext).load(good.getGoods_image_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(12))).into((ImageView) viewHolder.getView(R.id.iv_photo));
            viewHolder.setText(R.id.tv_name, good.getGoods_name());
            viewHolder.setText(R.id.tv_price_value, good.getGoods_price());
            viewHolder.getView(R.id.linear_shape_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (goodsClickListener != null) {
                        // The position is read at tap time rather than bind time, so it matches
                        // the row as it is currently laid out.
                        position = viewHolder.getLayoutPosition();
                        goodsClickListener.onGoodsClick(position, good);
                    }
                }
            });
            // Like the shop flag, this captured value is the state the tap flips from.
            boolean isSelect = good.isSelect();
            Log.i("isSelect", "convert: "+isSelect);
            if (isSelect) {
                viewHolder.setImageResource(R.id.iv_select, R.drawable.btn_shop_select);
            } else {
                viewHolder.setImageResource(R.id.iv_select, R.drawable.btn_shop_noselect);
            }
            viewHolder.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    good.setSelect(!isSelect);
                    // Deselecting clears the shop flag at once; the parent rebind below recomputes
                    // it from the goods either way.
                    if (isSelect) {
                        shopGoods.setSelect_shop(false);
                    }
                    // Rebinds the shop rows, so the shop icon and its tap follow the goods.
                    CartDataAdapter.this.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Receives the good's position within its own shop's list, not its position in the whole cart,
     * together with the good itself.
     */
    public interface OnGoodsClickListener {
        void onGoodsClick(int position, CartGoodsBean good);
    }

    /**
     * Replaces any earlier listener; passing null turns off goods taps.
     */
    public void setGoodsClickListener(OnGoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }
}
