/*
 * Wires OrderPayActivity to its layout. The constructor finds four views by id and stores them in
 * the activity's fields. It also gives four clickable views debouncing listeners that forward to
 * onViewClicked, and keeps those views so the listeners can be removed later. unbind clears the
 * fields and listeners, and it throws if the bindings are already cleared.
 */
package com.dalsatro.android.module.order.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  public OrderPayActivity target;

  public View ivBackView;

  public View layoutAlipayView;

  public View layoutWechatPayView;

  public View btnToPayView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is missing from source. The quoted text names the
    // field or method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.tvTotalPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_money, "field 'tvTotalPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on pay leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onViewClicked'");
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat_pay, "method 'onViewClicked'");
    layoutWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "method 'onViewClicked'");
    btnToPayView = view;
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
    OrderPayActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.tvTotalPayMoney = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWechatPayView.setOnClickListener(null);
    layoutWechatPayView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
  }
}
