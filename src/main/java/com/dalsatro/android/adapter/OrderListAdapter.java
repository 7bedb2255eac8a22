/*
 * Binds each order to a row showing its store, status text, freight, goods count and total, with a
 * nested list of that order's goods. The three action buttons are hidden first, then shown and
 * relabelled from state_desc and the order's boolean flags. Taps on the buttons and on the store
 * area go through the base adapter's child-click mechanism. Taps on the order body or on any goods
 * row call the single OrderClickListener held by the outer adapter, which the inner goods adapter
 * reads directly.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.OrderListDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListDataBean.OrderGroupListBean.OrderListBean, BaseViewHolder> {
    /**
     * Used by the nested lists' LinearLayoutManager and by Glide in the goods rows.
     */
    public Context context;
    private static final String TAG = "OrderListAdapter";
    /**
     * Null until setOrderClickListener is called; both click paths check for null, so taps on the
     * order body or on goods rows do nothing without a listener.
     */
    public OrderClickListener orderClickListener;

    public OrderListAdapter(int layoutResId, @Nullable List<OrderListDataBean.OrderGroupListBean.OrderListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, final OrderListDataBean.OrderGroupListBean.OrderListBean bean) {
        holder.setText(R.id.text_store_name, bean.getStore_name());
        holder.setText(R.id.text_order_status, bean.getState_desc());
        Log.i(TAG, "convert");
        // States are matched on the exact display text of state_desc. Any other text leaves the
        // action views hidden: a recycled row starts with none of another order's buttons.
        holder.getView(R.id.rela_order_status).setVisibility(View.VISIBLE);
        holder.getView(R.id.text_shouhuo).setVisibility(View.GONE);
        holder.getView(R.id.text_cui_fahuo).setVisibility(View.GONE);
        holder.getView(R.id.text_unclick).setVisibility(View.GONE);
        // 待付款 uses both buttons: text_shouhuo becomes 付款 and text_cui_fahuo becomes 取消订单. Labels
        // are set every time because the same two TextViews carry different labels in other
        // states.
        if ("待付款".equals(bean.getState_desc())) {
            holder.getView(R.id.rela_order_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.text_shouhuo).setVisibility(View.VISIBLE);
            holder.setText(R.id.text_shouhuo, "付款");
            holder.getView(R.id.text_cui_fahuo).setVisibility(View.VISIBLE);
            holder.setText(R.id.text_cui_fahuo, "取消订单");
            holder.getView(R.id.text_unclick).setVisibility(View.GONE);
        } else if ("待发货".equals(bean.getState_desc())) {
            holder.getView(R.id.rela_order_status).setVisibility(View.VISIBLE);
            // Without if_refund_cancel both buttons stay hidden from the reset, so an unlocked 待发货
            // order shows no action at all.
            if (bean.isIf_refund_cancel()) {
                holder.getView(R.id.text_shouhuo).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_shouhuo, "退款");
                holder.getView(R.id.text_cui_fahuo).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_cui_fahuo, "催发货");
                holder.getView(R.id.text_unclick).setVisibility(View.GONE);
            }
            // The lock check runs after the other flags and overrides them. For example,
            // if_refund_cancel true and if_lock true ends with only text_unclick visible, showing
            // 退款中.
            if (bean.isIf_lock()) {
                holder.getView(R.id.text_shouhuo).setVisibility(View.GONE);
                holder.getView(R.id.text_cui_fahuo).setVisibility(View.GONE);
                holder.getView(R.id.text_unclick).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_unclick, "退款中");
            }
        } else if ("待收货".equals(bean.getState_desc())) {
            holder.getView(R.id.rela_order_status).setVisibility(View.VISIBLE);

            // if_deliver and if_receive are checked independently, so a row can show one button,
            // both, or neither.
            if (bean.isIf_deliver()) {//物流跟踪
                holder.getView(R.id.text_cui_fahuo).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_cui_fahuo, "物流跟踪");
                holder.getView(R.id.text_unclick).setVisibility(View.GONE);
            }
            if (bean.isIf_receive()) {//收货
                holder.getView(R.id.text_shouhuo).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_shouhuo, "收货");
                holder.getView(R.id.text_unclick).setVisibility(View.GONE);
            }
            if (bean.isIf_lock()) {
                holder.getView(R.id.text_shouhuo).setVisibility(View.GONE);
                holder.getView(R.id.text_cui_fahuo).setVisibility(View.GONE);
                holder.getView(R.id.text_unclick).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_unclick, "退款中");
            }
        } else if ("交易完成".equals(bean.getState_desc())) {
            holder.getView(R.id.rela_order_status).setVisibility(View.VISIBLE);
            if (bean.isIf_deliver()) {
                holder.getView(R.id.text_cui_fahuo).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_cui_fahuo, "物流跟踪");
                holder.getView(R.id.text_unclick).setVisibility(View.GONE);
            }
            // text_shouhuo is registered under the same view id in every state (pay, refund,
            // receive, evaluate). A child-click handler cannot tell these actions apart by id
            // alone and has to look at the order's state.
            if (bean.isIf_evaluation()) {
                holder.getView(R.id.text_shouhuo).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_shouhuo, "评价");
                holder.getView(R.id.text_unclick).setVisibility(View.GONE);
            }

            if (bean.isIf_lock()) {
                holder.getView(R.id.text_shouhuo).setVisibility(View.GONE);
                holder.getView(R.id.text_cui_fahuo).setVisibility(View.GONE);
                holder.getView(R.id.text_unclick).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_unclick, "退款中");
            }
        } else if ("已取消".equals(bean.getState_desc())) {
            // 已取消 hides the whole action bar. The reset above makes it visible again when the row
            // is reused for another order.
            holder.getView(R.id.rela_order_status).setVisibility(View.GONE);
        }

        // Registered on every bind whatever the visibility; BaseQuickAdapter routes these taps to
        // its OnItemChildClickListener together with the row position.
        holder.addOnClickListener(R.id.text_cui_fahuo);
        holder.addOnClickListener(R.id.text_shouhuo);
        holder.addOnClickListener(R.id.text_unclick);
        holder.addOnClickListener(R.id.rela_store);
        //订单详情
        holder.getView(R.id.linear_order_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderClickListener != null) {
                    // getLayoutPosition is read when the tap happens, so it reports the row's
                    // current place.
                    orderClickListener.onOrderClick(holder.getLayoutPosition(), bean);
                }
            }
        });
        holder.setText(R.id.text_yunfei, "运费:￥" + bean.getShipping_fee());
        // Counts entries in extend_order_goods, that is goods lines, not the sum of quantities.
        // For example, two items with quantities 3 and 1 give 2. The list must be non-null here.
        holder.setText(R.id.text_goods_num, "共" + bean.getExtend_order_goods().size() + "种商品");
        holder.setText(R.id.text_heji, "合计:￥" + bean.getOrder_amount());
        // A new child adapter and layout manager are made on every bind, so the nested list always
        // shows the current order's goods, even in a recycled row.
        OrderChildListAdapter orderChildListAdapter = new OrderChildListAdapter(R.layout.item_order_store_goods_list, bean.getExtend_order_goods(), bean);
        // Captured once at bind time; goods-row taps report this value, while order-body taps read
        // the position at tap time.
        orderChildListAdapter.position = holder.getLayoutPosition();
        RecyclerView cartGoodsList = holder.getView(R.id.cart_goods_recyclerview);
        cartGoodsList.setLayoutManager(new LinearLayoutManager(context));
        cartGoodsList.setAdapter(orderChildListAdapter);

    }

    public void setOrderClickListener(OrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    /**
     * One callback serves both the order body and every goods row. bean is always the whole order,
     * never a single goods item.
     */
    public interface OrderClickListener {
        void onOrderClick(int position, OrderListDataBean.OrderGroupListBean.OrderListBean bean);
    }

    /**
     * A non-static inner class: it uses the outer adapter's context for Glide and its
     * orderClickListener, so it can only exist alongside an OrderListAdapter.
     */
    public class OrderChildListAdapter extends BaseQuickAdapter<OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean, BaseViewHolder> {
        /**
         * This value is passed as the position in onOrderClick: the parent row's position, set
         * when that row is bound.
         */
        public int position;
        /**
         * The order these goods belong to. It is passed to onOrderClick, so tapping a goods row
         * opens the same order as tapping the order body.
         */
        public OrderListDataBean.OrderGroupListBean.OrderListBean order;

        public OrderChildListAdapter(int layoutResId, @Nullable List<OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> data, OrderListDataBean.OrderGroupListBean.OrderListBean order) {
            super(layoutResId, data);
            this.order = order;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, final OrderListDataBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean bean) {
            holder.setText(R.id.tv_goods_name, bean.getGoods_name());
            holder.setText(R.id.tv_goods_price, "￥" + bean.getGoods_price());
            holder.setText(R.id.tv_goods_num, "X" + bean.getGoods_num());
            // The goods image is loaded with a 12 px corner radius applied as a bitmap transform,
            // using the outer adapter's context.
            Glide.with(context)
                    .load(bean.getGoods_image_url())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(12)))
                    .into((ImageView) holder.getView(R.id.iv_goods_pic));
            //商品订单详情
            holder.getView(R.id.rl_order_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderClickListener != null) {
                        orderClickListener.onOrderClick(position, order);
                    }
                }
            });
        }

    }
}
