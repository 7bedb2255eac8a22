/*
 * Wires AdvanceListActivity's views by id. The constructor looks up the list and the back button
 * inside the given root view and routes back-button clicks to onViewClicked; unbind reverses both
 * steps.
 */
package com.dalsatro.android.module.advancepayment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdvanceListActivity_ViewBinding implements Unbinder {
  public AdvanceListActivity target;

  public View backView;

  @UiThread
  public AdvanceListActivity_ViewBinding(AdvanceListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceListActivity_ViewBinding(final AdvanceListActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_recomember = Utils.findRequiredViewAsType(source, R.id.recycler_recomember, "field 'recycler_recomember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's field is cleared.
    backView = view;
    // Debounced listener that forwards clicks to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_recomember = null;
    target.iv_back = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
