package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import c.b.g0;
import c.b.h0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.FavorGoodsListBean;

import g.d.a.c_2;
import g.d.a.o.m.d.c0;
import g.d.a.s.g_2;

import java.util.List;

/**
 * Row for one favourited goods item, showing its name, price and image.
 */
public class FavorGoodsListAdapter extends BaseQuickAdapter<FavorGoodsListBean.FavoritesListBean, BaseViewHolder> {

    /**
     * Image requests use this constructor context, not the adapter's mContext.
     */
    public Context context;

    public FavorGoodsListAdapter(int layoutResId, @h0 List<FavorGoodsListBean.FavoritesListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@g0 BaseViewHolder helper, FavorGoodsListBean.FavoritesListBean bean) {
        // Appending "" shows "null" for a missing name rather than passing null to setText.
        helper.setText(R.id.text_name, bean.getGoods_name() + "");
        helper.setText(R.id.text_price, "￥" + bean.getGoods_price() + "");
        ImageView img_pic = helper.getView(R.id.img_pic);
        c_2.D(context).i(bean.getGoods_image_url()).j(g_2.T0(new c0(8))).j1(img_pic);
    }
}
