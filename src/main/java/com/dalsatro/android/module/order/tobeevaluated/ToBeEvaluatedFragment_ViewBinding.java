/*
 * Finds the fragment's list, refresh layout and mrlv_kb views in the inflated layout, assigns them
 * to its public fields and clears them again on unbind.
 */
package com.dalsatro.android.module.order.tobeevaluated;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class ToBeEvaluatedFragment_ViewBinding implements Unbinder {
  public ToBeEvaluatedFragment b;

  @UiThread
  public ToBeEvaluatedFragment_ViewBinding(ToBeEvaluatedFragment target, View source) {
    this.b = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all three.
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.mrefreshlayout = Utils.findRequiredViewAsType(source, R.id.mrefreshlayout, "field 'mrefreshlayout'", SwipeRefreshLayout.class);
    target.mrlv_kb = Utils.findRequiredViewAsType(source, R.id.mrlv_kb, "field 'mrlv_kb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeEvaluatedFragment target = this.b;
    // A second unbind throws because b is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;

    target.mrecyclerview = null;
    target.mrefreshlayout = null;
    target.mrlv_kb = null;
  }
}
