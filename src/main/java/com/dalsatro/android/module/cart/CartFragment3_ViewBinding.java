/*
 * Connects CartFragment3's view fields to the views with matching ids in the given layout, and
 * sends clicks on the title-bar right text and on text_go to onViewClicked through debouncing
 * listeners. The constructor must run after the layout is inflated, because each required lookup
 * throws when an id is missing or has the wrong type. unbind undoes this by nulling every bound
 * field and removing both click listeners.
 */
package com.dalsatro.android.module.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsatro.android.R;

public class CartFragment3_ViewBinding implements Unbinder {

  /**
   * Set to null at the start of unbind; a second unbind finds null and throws.
   */
  public CartFragment3 target;

  /**
   * Kept apart from the target's fields so that unbind can still remove the click listeners after
   * those fields have been cleared.
   */
  public View titlebarRightView;

  public View textGoView;

  /**
   * Runs on the UI thread. Each required lookup throws IllegalStateException naming the field or
   * method when its view is absent, so a layout without, for example, rela_invild fails here
   * rather than later.
   */
  @UiThread
  public CartFragment3_ViewBinding(final CartFragment3 target, View source) {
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
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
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
    target.rela_invild = Utils.findRequiredViewAsType(source, R.id.rela_invild, "field 'rela_invild'", RelativeLayout.class);
  }

  /**
   * Must be called only once; later calls throw instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarCenter = null;
    target.tvTitlebarRight = null;
    target.elvShoppingCar = null;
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
    target.rela_invild = null;

    // Removing the listeners drops their reference to the fragment, so the fragment is no longer
    // reachable through these views.
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    textGoView.setOnClickListener(null);
    textGoView = null;
  }
}
