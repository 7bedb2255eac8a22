/*
 * Connects IntegralActivity's iv_back and address_recyclerview fields to the views with matching
 * ids and sends back-button clicks to its onViewClicked. unbind reverses this and may run only
 * once.
 */
package com.dalsatro.android.module.integral;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View backView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // With no source view given, ids are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method and is used in the exception thrown when no view has
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that follow too quickly, so one tap cannot call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.address_recyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'address_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.address_recyclerview = null;

    // Removing the listener drops the view's reference to the target activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
