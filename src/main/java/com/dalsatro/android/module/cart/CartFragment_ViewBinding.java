/*
 * Connects CartFragment's view fields to views looked up by id in the given layout: title bar,
 * select-all row, order and delete buttons, total area, empty view, and a set of layouts and two
 * RecyclerViews. Clicks on the title-bar right text and on text_go go to the fragment's
 * onViewClicked through debouncing listeners. Every lookup is required, so the constructor throws
 * when any id is missing from the layout. unbind nulls each bound field and removes both click
 * listeners, and a second call throws.
 */
package com.dalsatro.android.module.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class CartFragment_ViewBinding implements Unbinder {

  /**
   * Holds the fragment until unbind clears it; a null value marks the bindings as already cleared.
   */
  public CartFragment target;

  /**
   * Kept apart from the target's fields so that unbind can still remove the click listeners after
   * those fields have been cleared.
   */
  public View titlebarRightView;

  public View textGoView;

  /**
   * Must run on the UI thread with a layout that contains every id below, including linear_cart,
   * recycler_manjian and recycler_no_active; any missing id throws IllegalStateException naming
   * the field.
   */
  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitlebarCenter = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight' and method 'onViewClicked'");
    target.tvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    titlebarRightView = view;
    // Debouncing means a second tap that arrives before the first one has been handled does not
    // call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'rlTotalPrice'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivNoContant = Utils.findRequiredViewAsType(source, R.id.iv_no_contant, "field 'ivNoContant'", ImageView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_go, "field 'text_go' and method 'onViewClicked'");
    target.text_go = Utils.castView(view, R.id.text_go, "field 'text_go'", TextView.class);
    textGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views are bound only as fields, with no click handlers; unbind nulls them too.
    target.linear_cart = Utils.findRequiredViewAsType(source, R.id.linear_cart, "field 'linear_cart'", LinearLayout.class);
    target.text_mj = Utils.findRequiredViewAsType(source, R.id.text_mj, "field 'text_mj'", TextView.class);
    target.linear_coudan = Utils.findRequiredViewAsType(source, R.id.linear_coudan, "field 'linear_coudan'", LinearLayout.class);
    target.recycler_manjian = Utils.findRequiredViewAsType(source, R.id.recycler_manjian, "field 'recycler_manjian'", RecyclerView.class);
    target.text_no_active = Utils.findRequiredViewAsType(source, R.id.text_no_active, "field 'text_no_active'", TextView.class);
    target.recycler_no_active = Utils.findRequiredViewAsType(source, R.id.recycler_no_active, "field 'recycler_no_active'", RecyclerView.class);
    target.linear_manjian = Utils.findRequiredViewAsType(source, R.id.linear_manjian, "field 'linear_manjian'", LinearLayout.class);
    target.linear_no_active = Utils.findRequiredViewAsType(source, R.id.linear_no_active, "field 'linear_no_active'", LinearLayout.class);
  }

  /**
   * Must be called only once; later calls throw instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarCenter = null;
    target.tvTitlebarRight = null;
    target.ivSelectAll = null;
    target.llSelectAll = null;
    target.btnOrder = null;
    target.btnDelete = null;
    target.tvTotalPrice = null;
    target.rlTotalPrice = null;
    target.rl = null;
    target.ivNoContant = null;
    target.rlNoContant = null;
    target.text_go = null;
    target.linear_cart = null;
    target.text_mj = null;
    target.linear_coudan = null;
    target.recycler_manjian = null;
    target.text_no_active = null;
    target.recycler_no_active = null;
    target.linear_manjian = null;
    target.linear_no_active = null;

    // Removing the listeners drops their reference to the fragment, so it is no longer reachable
    // through these two views.
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    textGoView.setOnClickListener(null);
    textGoView = null;
  }
}
