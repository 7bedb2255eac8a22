/*
 * Binds return orders to rows that show the refund number, seller status, goods picture, name and
 * quantity. Through the base adapter's child-click listener it also exposes the text_cui_fahuo
 * button whenever the order's state codes allow it.
 */
package com.dalsatro.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.AfterSaleGoodsDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AftersaleGoodsListAdapter extends BaseQuickAdapter<AfterSaleGoodsDataBean.ReturnListBean, BaseViewHolder> {

    public Context context;


    public AftersaleGoodsListAdapter(int layoutResId, @Nullable List<AfterSaleGoodsDataBean.ReturnListBean> data,Context mContext) {
        super(layoutResId, data);
        this.context=mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AfterSaleGoodsDataBean.ReturnListBean item) {
        TextView textView=helper.getView(R.id.text_order_status);
        TextView text_cuiFahuo=helper.getView(R.id.text_cui_fahuo);
        helper.setText(R.id.text_order_no,"退货单号:"+item.getRefund_sn());
        helper.setText(R.id.text_order_status,""+item.getSeller_state());


        // Pending review is shown in pink and completed in grey; any other status string keeps the
        // recycled view's colour.
        if ("待审核".equals(item.getSeller_state())){
            textView.setTextColor(Color.parseColor("#E91A89"));
        }else if ("交易完成".equals(item.getSeller_state())){
            textView.setTextColor(Color.parseColor("#999999"));
        }

        // text_cui_fahuo shows only when seller_state_v is 2 and goods_state_v is 1, so the pair 2
        // and 3 hides it. Every branch sets visibility, so recycled rows never keep a stale state.
        if (item.getSeller_state_v()==2){
            if (item.getGoods_state_v()==1){
                text_cuiFahuo.setVisibility(View.VISIBLE);

            }else {
                text_cuiFahuo.setVisibility(View.GONE);
            }
        }else {
            text_cuiFahuo.setVisibility(View.GONE);
        }


        // The 480 image URL loads with corners rounded by 8 pixels.
        Glide.with(context).load(item.getGoods_img_480())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                .into((ImageView) helper.getView(R.id.img_goods_pic));
        helper.setText(R.id.text_goods_name,""+item.getGoods_name());
        // The quantity goes into the price view with an "X" prefix, so 3 goods render as "X3".
        helper.setText(R.id.text_goods_price,"X"+item.getGoods_num());

        helper.addOnClickListener(R.id.text_cui_fahuo);

    }
}
