/*
 * Connects a HomeBusinessAdapter.ViewHolder to its views. The constructor looks up four views in
 * the row by id and stores them in the holder's fields with their expected types, and unbind
 * clears them again.
 */
package com.dalsatro.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class HomeBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  public HomeBusinessAdapter.ViewHolder target;

  @UiThread
  public HomeBusinessAdapter$ViewHolder_ViewBinding(HomeBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view is of another type.
    // The quoted field name appears in that error.
    target.ivItemBusiness = Utils.findRequiredViewAsType(source, R.id.iv_item_business, "field 'ivItemBusiness'", RoundedImageView.class);
    target.ivSmallPic = Utils.findRequiredViewAsType(source, R.id.iv_small_pic, "field 'ivSmallPic'", RoundedImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBusinessAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.ivItemBusiness = null;
    target.ivSmallPic = null;
    target.tvGoodsPrice = null;
    target.tvGoodsDesc = null;
  }
}
