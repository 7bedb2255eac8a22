/*
 * Connects OrderListActivity's annotated fields to views found by id under a root view and sends
 * back-arrow clicks to onViewClicked. unbind undoes this by clearing the target's fields and
 * removing the click listener. Calling unbind a second time throws, because the target reference
 * is cleared on the first call.
 */
package com.dalsatro.android.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.google.android.material.tabs.TabLayout;
import com.dalsatro.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderListActivity_ViewBinding implements Unbinder {
  public OrderListActivity target;

  /**
   * This field keeps the back-arrow view so that unbind can remove its click listener.
   */
  public View view7f0801b0;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The window's decor view serves as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The view is stored before the listener is attached so that unbind can later detach the same
    // view.
    view7f0801b0 = view;
    // A debouncing listener ignores a burst of taps after the first, so one quick double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mlinear = Utils.findRequiredViewAsType(source, R.id.mlinear, "field 'mlinear'", LinearLayout.class);
    target.order_tab_layout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'order_tab_layout'", TabLayout.class);
    target.order_viewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'order_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // The target is cleared first, so a second unbind call reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mlinear = null;
    target.order_tab_layout = null;
    target.order_viewpager = null;

    // Removing the listener stops later clicks from calling back into a finished activity.
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
  }
}
