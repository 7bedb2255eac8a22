/*
 * Fills AllOrderFragment's recycler view, refresh layout and relative layout fields from views
 * found by id under a given root view. unbind clears those fields again. Each lookup fails if the
 * id is missing or the view has a different type. Calling unbind a second time throws, because the
 * target reference is cleared on the first call.
 */
package com.dalsatro.android.module.order.allorder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class AllOrderFragment_ViewBinding implements Unbinder {
  public AllOrderFragment target;

  /**
   * The caller supplies the root view, which has to contain all three ids.
   */
  @UiThread
  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.mrefreshlayout = Utils.findRequiredViewAsType(source, R.id.mrefreshlayout, "field 'mrefreshlayout'", SwipeRefreshLayout.class);
    target.mrlv_kb = Utils.findRequiredViewAsType(source, R.id.mrlv_kb, "field 'mrlv_kb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any repeated call fail at the check
    // above.
    this.target = null;

    target.mrecyclerview = null;
    target.mrefreshlayout = null;
    target.mrlv_kb = null;
  }
}
