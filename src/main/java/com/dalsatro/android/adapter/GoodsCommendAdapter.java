package com.dalsatro.android.adapter;

import android.widget.ImageView;

import c.b.g0;
import c.b.h0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.ProductDetailBean;

import g.d.a.c_2;
import g.d.a.o.m.d.c0;
import g.d.a.s.g_2;

import java.util.List;

/**
 * Recommended goods are shown as images only. No text or click handling is bound here.
 */
public class GoodsCommendAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsCommendListBean, BaseViewHolder> {

    public GoodsCommendAdapter( @h0 List<ProductDetailBean.GoodsCommendListBean> data) {
        // The row layout is always item_commend_goods.
        super(R.layout.item_commend_goods, data);
    }

    @Override
    public void convert(@g0 BaseViewHolder helper, ProductDetailBean.GoodsCommendListBean item) {
        ImageView iv_commend_goods = helper.getView(R.id.iv_commend_goods);
        c_2.D(mContext).i(item.getGoods_image_url())
                .j(g_2.T0(new c0(16)))
                .j1(iv_commend_goods);
    }
}
