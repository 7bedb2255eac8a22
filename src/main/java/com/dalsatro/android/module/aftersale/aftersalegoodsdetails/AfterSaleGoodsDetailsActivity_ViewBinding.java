/*
 * Binds the details activity's views by id and wires the back icon's clicks to onViewClicked.
 * Either constructor finds every view at once, looking them up in the view it is given. unbind
 * later clears the activity's fields and removes the click listener.
 */
package com.dalsatro.android.module.aftersale.aftersalegoodsdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

public class AfterSaleGoodsDetailsActivity_ViewBinding implements Unbinder {
  public AfterSaleGoodsDetailsActivity target;

  public View backView;

  @UiThread
  public AfterSaleGoodsDetailsActivity_ViewBinding(AfterSaleGoodsDetailsActivity target) {
    // With no view given, the lookup starts from the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleGoodsDetailsActivity_ViewBinding(final AfterSaleGoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can remove the listener from the same view.
    backView = view;
    // ButterKnife's debouncing listener ignores a repeat click while an earlier one is still
    // pending, so a double tap finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.text_order_no = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'text_order_no'", TextView.class);
    target.text_order_sn = Utils.findRequiredViewAsType(source, R.id.text_order_sn, "field 'text_order_sn'", TextView.class);
    target.text_order_reason = Utils.findRequiredViewAsType(source, R.id.text_order_reason, "field 'text_order_reason'", TextView.class);
    target.text_order_price = Utils.findRequiredViewAsType(source, R.id.text_order_price, "field 'text_order_price'", TextView.class);
    target.text_order_shuoming = Utils.findRequiredViewAsType(source, R.id.text_order_shuoming, "field 'text_order_shuoming'", TextView.class);
    target.text_order_beizhu = Utils.findRequiredViewAsType(source, R.id.text_order_beizhu, "field 'text_order_beizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleGoodsDetailsActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the guard above.
    this.target = null;

    target.iv_back = null;
    target.text_order_no = null;
    target.text_order_sn = null;
    target.text_order_reason = null;
    target.text_order_price = null;
    target.text_order_shuoming = null;
    target.text_order_beizhu = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
