/*
 * Binds OrderConfirmActivity to its layout: it looks up each view by id, stores it in the matching
 * activity field, and sends clicks on six views to onViewClicked through debouncing listeners. The
 * click views are kept in fields so unbind can detach their listeners. unbind then clears the
 * activity's view fields. The bound target is cleared first, so a second call throws.
 */
package com.dalsatro.android.module.order.confirm;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a null target makes a second unbind throw.
   */
  public OrderConfirmActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  public View rbPrePayView;

  public View rbRechargeCardView;

  public View ivBackView;

  public View chooseAddressView;

  public View chooseInvoiceView;

  public View submitView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws, naming the field, when the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.tvConsigneeAddr = Utils.findRequiredViewAsType(source, R.id.tv_consignee_addr, "field 'tvConsigneeAddr'", TextView.class);
    target.tvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'", TextView.class);
    target.recyclerOrderDesc = Utils.findRequiredViewAsType(source, R.id.recycler_order_desc, "field 'recyclerOrderDesc'", RecyclerView.class);
    // Both checkboxes are a field and a click target, so each is found once, cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.rb_pre_pay, "field 'rbPrePay' and method 'onViewClicked'");
    target.rbPrePay = Utils.castView(view, R.id.rb_pre_pay, "field 'rbPrePay'", CheckBox.class);
    rbPrePayView = view;
    // The debouncing listener filters rapid repeat clicks; accepted ones go to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_recharge_card, "field 'rbRechargeCard' and method 'onViewClicked'");
    target.rbRechargeCard = Utils.castView(view, R.id.rb_recharge_card, "field 'rbRechargeCard'", CheckBox.class);
    rbRechargeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvThirdPartFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_third_part_freight_price, "field 'tvThirdPartFreightPrice'", TextView.class);
    target.layoutThirdPartFreightPrice = Utils.findRequiredViewAsType(source, R.id.layout_third_part_freight_price, "field 'layoutThirdPartFreightPrice'", RelativeLayout.class);
    // The back button, address row, invoice row and submit button are bound only for clicks and
    // get no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_address, "method 'onViewClicked'");
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_invoice, "method 'onViewClicked'");
    chooseInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local, clears the field, then throws IllegalStateException if the
    // bindings were already cleared.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they are not used after unbinding.
    target.tvTitle = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeAddr = null;
    target.tvInvoiceInfo = null;
    target.recyclerOrderDesc = null;
    target.rbPrePay = null;
    target.rbRechargeCard = null;
    target.tvThirdPartFreightPrice = null;
    target.layoutThirdPartFreightPrice = null;

    // Each listener is detached before its view reference is dropped, so the views stop calling
    // into the activity.
    rbPrePayView.setOnClickListener(null);
    rbPrePayView = null;
    rbRechargeCardView.setOnClickListener(null);
    rbRechargeCardView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    chooseInvoiceView.setOnClickListener(null);
    chooseInvoiceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
