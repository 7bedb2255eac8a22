/*
 * Binds the list activity's back icon, RecyclerView and layout by id, and routes back-icon clicks
 * to onViewClicked through a debouncing listener. unbind then undoes all of this.
 */
package com.dalsatro.android.module.aftersale.aftersalegoodslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class AfterSaleGoodsListActivity_ViewBinding implements Unbinder {
  public AfterSaleGoodsListActivity target;

  public View backView;

  @UiThread
  public AfterSaleGoodsListActivity_ViewBinding(AfterSaleGoodsListActivity target) {
    // Looks views up from the window's decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleGoodsListActivity_ViewBinding(final AfterSaleGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept only so unbind can detach the click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler_complaint = Utils.findRequiredViewAsType(source, R.id.recycler_complaint, "field 'recycler_complaint'", RecyclerView.class);
    target.mrlv_kb = Utils.findRequiredViewAsType(source, R.id.mrlv_kb, "field 'mrlv_kb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleGoodsListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeat call hits the guard above.
    this.target = null;

    target.iv_back = null;
    target.recycler_complaint = null;
    target.mrlv_kb = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
