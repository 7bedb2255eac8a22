package com.dalsatro.android.module.order.tobeevaluated;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import c.b.CallSuper;
import c.b.UiThread;

import com.dalsatro.android.R;

import d.c.Utils;

public class ToBeEvaluatedFragment_ViewBinding implements Unbinder {
  public ToBeEvaluatedFragment b;

  @UiThread
  public ToBeEvaluatedFragment_ViewBinding(ToBeEvaluatedFragment target, View source) {
    this.b = target;

    target.mrecyclerview = Utils.f(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.mrefreshlayout = Utils.f(source, R.id.mrefreshlayout, "field 'mrefreshlayout'", SwipeRefreshLayout.class);
    target.mrlv_kb = Utils.f(source, R.id.mrlv_kb, "field 'mrlv_kb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeEvaluatedFragment target = this.b;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated unbind fails at the check above.
    this.b = null;

    target.mrecyclerview = null;
    target.mrefreshlayout = null;
    target.mrlv_kb = null;
  }
}
