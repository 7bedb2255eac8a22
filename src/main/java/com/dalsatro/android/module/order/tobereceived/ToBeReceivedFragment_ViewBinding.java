/*
 * Binds the fragment's three view fields to the views with matching ids in the inflated layout,
 * and clears those fields again on unbind.
 */
package com.dalsatro.android.module.order.tobereceived;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class ToBeReceivedFragment_ViewBinding implements Unbinder {
  public ToBeReceivedFragment target;

  @UiThread
  public ToBeReceivedFragment_ViewBinding(ToBeReceivedFragment target, View source) {
    this.target = target;

    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.mrefreshlayout = Utils.findRequiredViewAsType(source, R.id.mrefreshlayout, "field 'mrefreshlayout'", SwipeRefreshLayout.class);
    target.mrlv_kb = Utils.findRequiredViewAsType(source, R.id.mrlv_kb, "field 'mrlv_kb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeReceivedFragment target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
    target.mrefreshlayout = null;
    target.mrlv_kb = null;
  }
}
