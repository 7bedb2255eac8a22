/*
 * Shows refund orders as rows, each holding a nested list of the refunded goods, and colours each
 * row's status text by the seller-state string. A tap on the row background, or on any goods row
 * in its nested list, reports the same refund and parent position to the single
 * OnRefundItemClickListener. The inner adapter can read that listener because it is a non-static
 * inner class.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.AfterSalePriceDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AfterSalePriceListAdapter extends BaseQuickAdapter<AfterSalePriceDataBean.RefundListBean, BaseViewHolder> {

    public Context context;


    public AfterSalePriceListAdapter(int layoutResId, @Nullable List<AfterSalePriceDataBean.RefundListBean> data, Context mContext) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final AfterSalePriceDataBean.RefundListBean item) {
        // This is the same view whose text is set below; it is fetched so it can be recoloured.
        final TextView textView = helper.getView(R.id.text_order_status);

        helper.setText(R.id.text_order_no, "退款单号:" + item.getRefund_sn());
        helper.setText(R.id.text_order_status, "" + item.getSeller_state());
        helper.setText(R.id.text_price, "退款金额:" + item.getRefund_amount());
        // Pending review ("待审核") is shown in pink and completed ("交易完成") in grey; any other state
        // keeps the colour the recycled view already had.
        if ("待审核".equals(item.getSeller_state())) {
            textView.setTextColor(Color.parseColor("#E91A89"));
        } else if ("交易完成".equals(item.getSeller_state())) {
            textView.setTextColor(Color.parseColor("#999999"));
        }
        // The click listener is replaced on every bind so it captures the current item. The null
        // check runs at click time, so taps made before setOnRefundItemClickListener do nothing.
        helper.getView(R.id.linear_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefundItemClick(helper.getLayoutPosition(), item);
                }
            }
        });

        //嵌套列表
        AfterSalePriceListChildAdater childAdater = new AfterSalePriceListChildAdater(R.layout.item_after_sale_list_child, item.getGoods_list(), item);
        // Captures the parent's layout position at bind time, so goods-row taps report the refund
        // row's index rather than the goods row's index.
        childAdater.position = helper.getLayoutPosition();
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Each bind creates a new layout manager and child adapter, replacing whatever the
        // recycled view held.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(childAdater);


    }


    public class AfterSalePriceListChildAdater extends BaseQuickAdapter<AfterSalePriceDataBean.RefundListBean.GoodsListBean, BaseViewHolder> {

        /**
         * The refund that this goods list belongs to; it is passed back when a goods row is
         * tapped.
         */
        public AfterSalePriceDataBean.RefundListBean refundBean;

        public AfterSalePriceListChildAdater(int layoutResId, @Nullable List<AfterSalePriceDataBean.RefundListBean.GoodsListBean> data,
                                             AfterSalePriceDataBean.RefundListBean bean) {
            super(layoutResId, data);
            this.refundBean = bean;

        }

        public int position;

        @Override
        public void convert(@NonNull final BaseViewHolder helper, AfterSalePriceDataBean.RefundListBean.GoodsListBean item) {
            // Thumbnails load through the outer adapter's context, with corners rounded by 8
            // pixels.
            Glide.with(context).load(item.getGoods_img_480())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                    .into((ImageView) helper.getView(R.id.img_goods_pic));
            // A null or empty name explicitly clears the text, so a recycled row does not keep an
            // old name.
            if (!TextUtils.isEmpty(item.getGoods_name())) {
                helper.setText(R.id.text_goods_name, "" + item.getGoods_name());
            } else {
                helper.setText(R.id.text_goods_name, "");
            }
            helper.getView(R.id.linear_chlid_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRefundItemClick(position, refundBean);
                    }
                }
            });
        }

    }

    /**
     * Callback for taps on either a refund row or one of its goods rows; in both cases position is
     * the refund row's layout position.
     */
    public interface OnRefundItemClickListener {
        void onRefundItemClick(int position, AfterSalePriceDataBean.RefundListBean bean);
    }

    public OnRefundItemClickListener listener;

    public void setOnRefundItemClickListener(OnRefundItemClickListener listener) {
        this.listener = listener;
    }
}
