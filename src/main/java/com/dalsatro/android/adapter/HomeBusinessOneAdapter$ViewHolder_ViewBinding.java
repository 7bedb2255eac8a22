/*
 * Connects a HomeBusinessOneAdapter.ViewHolder to its one ImageView and releases it again, as a
 * ButterKnife Unbinder. The constructor finds iv_item_business_one in the row view and stores it
 * on the holder. unbind clears it and may run only once per binding.
 */
package com.dalsatro.android.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalsatro.android.R;

import butterknife.internal.Utils;

public class HomeBusinessOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeBusinessOneAdapter.ViewHolder target;

  @UiThread
  public HomeBusinessOneAdapter$ViewHolder_ViewBinding(HomeBusinessOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the layout has no view with this id, or the view is not an ImageView, the lookup fails
    // here with a message naming ivItemBusinessOne.
    target.ivItemBusinessOne = Utils.findRequiredViewAsType(source, R.id.iv_item_business_one, "field 'ivItemBusinessOne'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBusinessOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemBusinessOne = null;
  }
}
