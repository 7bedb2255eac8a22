package com.dalsatro.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import c.b.g0;
import c.b.h0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.android.R;
import com.dalsatro.android.bean.FavorStoreListBean;

import g.d.a.c_2;
import g.d.a.o.m.d.c0;
import g.d.a.s.g_2;

import java.util.List;

/**
 * Row for one favourited store, showing its name and avatar.
 */
public class FavorStoreListAdapter extends BaseQuickAdapter<FavorStoreListBean.FavoritesListBean, BaseViewHolder> {

    /**
     * Image requests use this constructor context, not the adapter's mContext.
     */
    public Context context;

    public FavorStoreListAdapter(int layoutResId, @h0 List<FavorStoreListBean.FavoritesListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@g0 BaseViewHolder helper, FavorStoreListBean.FavoritesListBean bean) {
        // Appending "" shows "null" for a missing store name.
        helper.setText(R.id.text_name, bean.getStore_name() + "");
        ImageView img_pic = helper.getView(R.id.img_pic);
        c_2.D(context).i(bean.getStore_avatar_url()).j(g_2.T0(new c0(8))).j1(img_pic);
    }
}
