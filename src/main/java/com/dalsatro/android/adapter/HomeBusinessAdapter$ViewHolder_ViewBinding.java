package com.dalsatro.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.v0;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalsatro.android.R;

import d.c.f_2;

/**
 * Fills the ViewHolder's four fields from the row view and clears them again in unbind.
 */
public class HomeBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeBusinessAdapter.ViewHolder target;

  @v0
  public HomeBusinessAdapter$ViewHolder_ViewBinding(HomeBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItemBusiness = f_2.f(source, R.id.iv_item_business, "field 'ivItemBusiness'", RoundedImageView.class);
    target.ivSmallPic = f_2.f(source, R.id.iv_small_pic, "field 'ivSmallPic'", RoundedImageView.class);
    target.tvGoodsPrice = f_2.f(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsDesc = f_2.f(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    HomeBusinessAdapter.ViewHolder target = this.target;
    // Unbinding may happen only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call is stopped by the check above.
    this.target = null;

    target.ivItemBusiness = null;
    target.ivSmallPic = null;
    target.tvGoodsPrice = null;
    target.tvGoodsDesc = null;
  }
}
