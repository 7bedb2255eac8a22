/*
 * Keeps two maps keyed by store id, for the message typed to each store and the voucher price
 * picked for it, and convert reads both on every bind. A voucher tap records that store's data
 * index in couponPosition, then forwards the click to the item-child listener. setCouponPrice
 * files the price under the store recorded there, so it must follow that tap. Because the maps use
 * store ids rather than positions, their values survive row recycling and a reload with the same
 * stores.
 */
package com.dalsatro.android.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.CartGoodsBean;
import com.dalsatro.android.bean.OrderConfirm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout, one row per store: its goods, freight, voucher, a message to the store and the store's
 * total. A tap on the voucher row goes to the item-child click listener; the voucher price the
 * screen sets afterwards belongs to that store. Typed messages are kept per store across reloads.
 */
public class OrderConfirmAdapter extends BaseQuickAdapter<OrderConfirm.StoreCartBean, BaseViewHolder> {

    public interface OnMessageChangeListener {
        void onMessageChange(String storeId, String message);
    }

    private OnMessageChangeListener onMessageChangeListener;
    /**
     * Keyed by store id, so a message follows its store when rows are recycled or the list is
     * reloaded; two stores with the same id would share one message.
     */
    private final Map<String, String> messages = new HashMap<>();
    private final Map<String, String> couponPrices = new HashMap<>();
    /**
     * Data index of the store whose voucher row was tapped last; -1 until the first tap.
     */
    private int couponPosition = -1;

    public OrderConfirmAdapter() {
        super(R.layout.item_order_confirm, null);
    }

    public void setOnMessageChangeListener(OnMessageChangeListener listener) {
        this.onMessageChangeListener = listener;
    }

    /** The voucher price picked for the store whose voucher row was tapped last. */
    public void setCouponPrice(String price) {
        // couponPosition already has the header count taken off, so it indexes the data directly;
        // the null check skips the case where getItem finds no store at that index.
        OrderConfirm.StoreCartBean store = getItem(couponPosition);
        if (store != null) {
            couponPrices.put(store.getStore_id(), price);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderConfirm.StoreCartBean item) {
        helper.setText(R.id.tv_store_name, item.getStore_name());
        helper.setText(R.id.tv_store_freight, "运费：¥" + (item.store_freight_price == null ? "0.00" : item.store_freight_price));
        helper.setText(R.id.tv_store_total, "小计：¥" + (item.store_total_price == null ? "0.00" : item.store_total_price));
        helper.setText(R.id.tv_coupon_price, couponText(item));

        LinearLayout goodsLayout = helper.getView(R.id.ll_store_goods);
        // Cleared first because a recycled row still holds the goods views of the store it showed
        // before.
        goodsLayout.removeAllViews();
        List<CartGoodsBean> goodsList = item.getGoods_list();
        if (goodsList != null) {
            for (CartGoodsBean goods : goodsList) {
                View row = LayoutInflater.from(mContext).inflate(R.layout.item_order_store_goods_list, goodsLayout, false);
                ((TextView) row.findViewById(R.id.tv_goods_name)).setText(goods.getGoods_name());
                ((TextView) row.findViewById(R.id.tv_goods_price)).setText("￥" + goods.getGoods_price());
                ((TextView) row.findViewById(R.id.tv_goods_num)).setText("X" + goods.getGoods_num());
                Glide.with(mContext).load(goods.getGoods_image_url()).into((ImageView) row.findViewById(R.id.iv_goods_pic));
                goodsLayout.addView(row);
            }
        }

        helper.getView(R.id.layout_store_coupon).setOnClickListener(v -> {
            // The layout position counts header views, and taking them off gives the data index;
            // for example, layout position 3 with one header is store 2.
            couponPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, couponPosition);
            }
        });

        EditText etMessage = helper.getView(R.id.et_store_message);
        // The previous watcher was kept in the tag. It must be removed before setText, or
        // rebinding this reused field to another store would write the new store's text into the
        // old store's entry and report it to the listener.
        Object oldWatcher = etMessage.getTag();
        if (oldWatcher instanceof TextWatcher) {
            etMessage.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        String storeId = item.getStore_id();
        String message = messages.get(storeId);
        // No watcher is attached at this point, so restoring the saved text sends no message
        // change.
        etMessage.setText(message == null ? "" : message);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                messages.put(storeId, s.toString());
                if (onMessageChangeListener != null) {
                    onMessageChangeListener.onMessageChange(storeId, s.toString());
                }
            }
        };
        etMessage.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this view can find it and remove it.
        etMessage.setTag(watcher);
    }

    /** The picked voucher's price, else the store's default voucher, else whether any can be used. */
    private String couponText(OrderConfirm.StoreCartBean item) {
        // For example, a picked price of 5 shows as -¥5 even when the voucher info holds a
        // voucher_price of 10. With neither, a null or empty voucher list gets the no-voucher text
        // and a non-empty list gets the unused text.
        String picked = couponPrices.get(item.getStore_id());
        if (picked != null) {
            return "-¥" + picked;
        }
        if (item.getStore_voucher_info() instanceof Map) {
            Object price = ((Map<?, ?>) item.getStore_voucher_info()).get("voucher_price");
            if (price != null) {
                return "-¥" + price;
            }
        }
        return item.getStore_voucher_list() == null || item.getStore_voucher_list().isEmpty() ? "无可用优惠券" : "未使用";
    }
}
