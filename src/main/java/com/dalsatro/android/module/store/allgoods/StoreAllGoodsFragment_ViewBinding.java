/*
 * Sets the fragment's recyclerAllGoods from the inflated layout when constructed, failing at once
 * if the view is missing. unbind clears that field and the target again.
 */
package com.dalsatro.android.module.store.allgoods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

/**
 * Connects fragment_store_all_goods to the fragment's field. The header's views and clicks are
 * bound by StoreAllGoodsFragment$ViewHolder_ViewBinding.
 */
public class StoreAllGoodsFragment_ViewBinding implements Unbinder {
  public StoreAllGoodsFragment target;

  @UiThread
  public StoreAllGoodsFragment_ViewBinding(StoreAllGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, naming
    // the field in its message.
    target.recyclerAllGoods = Utils.findRequiredViewAsType(source, R.id.recycler_all_goods, "field 'recyclerAllGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAllGoodsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAllGoods = null;
  }
}
