/*
 * Binds ToBeDeliveredFragment's three fields to views found by id under source, with no click
 * listeners. unbind nulls the fields and throws if it is called a second time.
 */
package com.dalsatro.android.module.order.tobedelivered;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class ToBeDeliveredFragment_ViewBinding implements Unbinder {
  public ToBeDeliveredFragment target;

  @UiThread
  public ToBeDeliveredFragment_ViewBinding(ToBeDeliveredFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.mrefreshlayout = Utils.findRequiredViewAsType(source, R.id.mrefreshlayout, "field 'mrefreshlayout'", SwipeRefreshLayout.class);
    target.mrlv_kb = Utils.findRequiredViewAsType(source, R.id.mrlv_kb, "field 'mrlv_kb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeDeliveredFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
    target.mrefreshlayout = null;
    target.mrlv_kb = null;
  }
}
